/*
 * Owns the mod's FML SimpleNetworkWrapper channel named "ExTabMenu"; getINSTANCE returns null
 * until init has run, which ExTabMenu does during preInit.
 */
package ru.talvatia.extabmenu.core.network;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class PacketManager {
    private SimpleNetworkWrapper INSTANCE;

    public void init() {
        INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("ExTabMenu");
    }

    public SimpleNetworkWrapper getINSTANCE() {
        return INSTANCE;
    }

}
