/*
 * FML mod entry point whose client or server Proxy and PacketManager are injected through
 * @SidedProxy and then driven by the lifecycle events. In preInit the proxy runs first, then the
 * network channel is created, and only then is the logger stored, so getLogger returns null until
 * preInit has finished.
 */
package ru.talvatia.extabmenu;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

import ru.talvatia.extabmenu.core.network.PacketManager;
import ru.talvatia.extabmenu.core.proxy.Proxy;

@Mod(modid = ExTabMenu.MODID, name = "Excalibur Tab Menu", version = "1.0", useMetadata = true)
public class ExTabMenu
{
    public static final String MODID = "extabmenu";

    /**
     * FML instantiates the class named for the running side and assigns it here before any event
     * handler runs.
     */
    @SidedProxy(clientSide = "ru.talvatia.extabmenu.side.client.proxy.CProxy", serverSide = "ru.talvatia.extabmenu.side.server.proxy.SProxy")
    private static Proxy proxy;

    @SidedProxy(clientSide = "ru.talvatia.extabmenu.side.client.network.CPacketManager", serverSide = "ru.talvatia.extabmenu.side.server.network.SPacketManager")
    private static PacketManager packetManager;

    private static Logger logger;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
        packetManager.init();
        logger = event.getModLog();

    }

    @Mod.EventHandler
    public void Init(FMLInitializationEvent event) {
        proxy.Init(event);
    }

    public static Logger getLogger() {
        return logger;
    }

    public static PacketManager getPacketManager() {
        return packetManager;
    }
}
