/*
 * Registers a key binding that opens the tab menu screen, and listens on the FML input bus for it.
 * init both registers the binding with the client and subscribes the singleton; on each press the
 * debug overlay is turned off before the menu screen is shown.
 */
package ru.talvatia.extabmenu.side.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;

@SideOnly(Side.CLIENT)
public enum Keybindings {
    INSTANCE;

    /**
     * The name and category are passed as shown, with 62 as the default key code.
     */
    public static final KeyBinding tabMenu = new KeyBinding("key.extabmenu.open_menu", 62, "ExTabMenu");

    public static void init() {
        ClientRegistry.registerKeyBinding(tabMenu);
        FMLCommonHandler.instance().bus().register(INSTANCE);
    }

    @SubscribeEvent
    public void keyClicked(InputEvent.KeyInputEvent event) {
        // Runs on every key input event; the menu opens only while this binding reports a press.
        if (tabMenu.func_151468_f()) {
            // hide the debug overlay before opening the menu
            if (Minecraft.func_71410_x().field_71474_y.field_74330_P) {
                Minecraft.func_71410_x().field_71474_y.field_74330_P = false;
            }

            Minecraft.func_71410_x().func_147108_a(new TabMenuScreen());
        }
    }

}
