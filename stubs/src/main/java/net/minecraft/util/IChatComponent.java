// Stand-in for Minecraft 1.7.10's chat component (not the real game).
package net.minecraft.util;

public interface IChatComponent {
    /** The text of this component. */
    String func_150261_e();

    /** The text without formatting codes. */
    String func_150260_c();

    /** The text with its style's formatting codes. */
    String func_150254_d();

    IChatComponent func_150255_a(ChatStyle style);
}
