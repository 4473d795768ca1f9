// Stand-in for Minecraft 1.7.10's sound handler (not the real game): there is no sound device, so nothing plays.
package net.minecraft.client.audio;

public class SoundHandler {
    public void func_147682_a(PositionedSoundRecord sound) {
    }
}
