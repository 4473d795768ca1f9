/*
 * Listens for client ticks on the FML event bus and, the first time a player entity exists,
 * prepares a skin image for that player's display name. init must be called once to register the
 * singleton before any tick is handled.
 */
package ru.talvatia.extabmenu.side.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

import ru.talvatia.extabmenu.side.client.utils.ImageUtils;

@SideOnly(Side.CLIENT)
public enum ClientForgeHandler {
    INSTANCE;

    /**
     * Static and never reset here, so the skin image is prepared only once per game run, not once
     * per world join.
     */
    private static boolean wasInGame = false;

    public static void init() {
        FMLCommonHandler.instance().bus().register(INSTANCE);
    }

    @SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();

        // The flag is checked first; the null player check delays the work until the client player
        // entity exists.
        if (!wasInGame && event.phase == TickEvent.Phase.START && event.side == FMLCommonHandler.instance().getSide() && minecraft.field_71439_g != null) {
            wasInGame = true;
            ImageUtils.initSkinImage(minecraft.field_71439_g.getDisplayName());
        }
    }
}
