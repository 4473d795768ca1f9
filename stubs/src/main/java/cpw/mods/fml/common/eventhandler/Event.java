// Stand-in for FML's event base class (Minecraft 1.7.10 host, not the real FML).
package cpw.mods.fml.common.eventhandler;

public class Event {
}
