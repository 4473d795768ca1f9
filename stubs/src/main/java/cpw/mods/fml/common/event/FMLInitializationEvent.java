// Stand-in for FML's init event (Minecraft 1.7.10 host, not the real FML).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
