// Stand-in for Minecraft 1.7.10's styled chat component base (not the real game).
package net.minecraft.util;

public abstract class ChatComponentStyle implements IChatComponent {
    private ChatStyle style = new ChatStyle();

    @Override
    public String func_150260_c() {
        return func_150261_e();
    }

    @Override
    public String func_150254_d() {
        String code = style.formattingCode();
        return code.isEmpty() ? func_150261_e() : code + func_150261_e() + EnumChatFormatting.RESET;
    }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) {
        this.style = style;
        return this;
    }
}
