// Stand-in for Minecraft 1.7.10's chat formatting codes (not the real game): the ones in use.
package net.minecraft.util;

public enum EnumChatFormatting {
    GOLD('6'), RESET('r');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
