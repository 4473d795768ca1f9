package ru.talvatia.extabmenu.side.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.talvatia.extabmenu.ExTabMenu;
import ru.talvatia.extabmenu.core.network.message.UpdatePageContentS2CPacket;
import ru.talvatia.extabmenu.side.server.proxy.SProxy;

/**
 * This class loads only on the dedicated server side.
 */
@SideOnly(Side.SERVER)
public enum ServerForgeHandler {
    INSTANCE;

    /**
     * Registers the singleton on the FML bus so playerLoggedIn receives login events.
     */
    public static void init() {
        FMLCommonHandler.instance().bus().register(INSTANCE);
    }

    /**
     * Sends every player who logs in the server's support panels and fast commands.
     */
    @SubscribeEvent
    public void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The cast holds because login events on the server carry EntityPlayerMP. Every player
        // gets the lists exactly as preInit read them.
        ExTabMenu.getPacketManager().getINSTANCE().sendTo(new UpdatePageContentS2CPacket(SProxy.supportPanels, SProxy.fastCommands), (EntityPlayerMP) event.player);
    }
}
