// Stand-in for Minecraft 1.7.10's translated chat component (not the real game): its text is the key translated
// through the loaded language files, or the key itself when none has it.
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle {
    private final String key;

    public ChatComponentTranslation(String key) {
        this.key = key;
    }

    @Override
    public String func_150261_e() {
        return StatCollector.func_74838_a(key);
    }
}
