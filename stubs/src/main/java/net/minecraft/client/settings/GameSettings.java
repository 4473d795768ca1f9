// Stand-in for Minecraft 1.7.10's game settings (not the real game).
package net.minecraft.client.settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameSettings {
    /** Whether the debug overlay shows. */
    public boolean field_74330_P;
    /** The key bindings the game reads presses for. */
    public final List<KeyBinding> keyBindings = new CopyOnWriteArrayList<>();
}
