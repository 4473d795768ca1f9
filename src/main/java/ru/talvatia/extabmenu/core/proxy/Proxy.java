/*
 * Provides empty pre-initialization and initialization hooks that side-specific subclasses, such
 * as the client proxy, override.
 */
package ru.talvatia.extabmenu.core.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class Proxy {
    public void preInit(FMLPreInitializationEvent event) {

    }

    public void Init(FMLInitializationEvent event) {

    }
}
