// Stand-in for Minecraft 1.7.10's screen (not the real game): Escape closes it; typeKey and click are how the
// client stand-in hands it the player's input.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    /** Stand-in: whether Shift is held, set by the client stand-in around a shift click. */
    public static boolean shiftDown;

    public Minecraft field_146297_k;

    /** Called when the screen is shown, with the GUI width and height. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        // Ignores width and height here; the game stores both and initialises the screen.
        field_146297_k = mc;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
    }

    /** Tints the background; nothing is drawn without a GL device. */
    public void func_146270_b(int tint) {
    }

    public static boolean func_146272_n() {
        return shiftDown;
    }

    /** Stand-in: a key press while this screen is open. */
    public void typeKey(char typedChar, int keyCode) {
        func_73869_a(typedChar, keyCode);
    }

    /** Stand-in: a mouse click at GUI coordinates. */
    public void click(int mouseX, int mouseY, int mouseButton) {
        func_73864_a(mouseX, mouseY, mouseButton);
    }
}
