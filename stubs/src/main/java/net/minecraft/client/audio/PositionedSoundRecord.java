// Stand-in for Minecraft 1.7.10's positioned sound (not the real game).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord {
    public final ResourceLocation sound;
    public final float pitch;

    private PositionedSoundRecord(ResourceLocation sound, float pitch) {
        this.sound = sound;
        this.pitch = pitch;
    }

    /** A GUI sound at the given pitch. */
    public static PositionedSoundRecord func_147674_a(ResourceLocation sound, float pitch) {
        return new PositionedSoundRecord(sound, pitch);
    }
}
