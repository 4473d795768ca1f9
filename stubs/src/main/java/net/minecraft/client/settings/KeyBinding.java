// Stand-in for Minecraft 1.7.10's key binding (not the real game): counts the presses of its key.
package net.minecraft.client.settings;

public class KeyBinding {
    private final int keyCode;
    private int presses;

    public KeyBinding(String description, int keyCode, String category) {
        // Description and category are dropped here; the game keeps both.
        this.keyCode = keyCode;
    }

    /** Takes one press, if there is one. */
    public boolean func_151468_f() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public int func_151463_i() {
        return keyCode;
    }

    /** Stand-in: the key was pressed once. */
    public void press() {
        presses++;
    }
}
