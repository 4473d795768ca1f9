// Stand-in for FML's network registry (Minecraft 1.7.10 host, not the real FML): keeps the channels by name
// and hands each packet that arrives to its channel.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.Link;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, SimpleNetworkWrapper> channels = new ConcurrentHashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.put(name, channel);
        return channel;
    }

    /** Stand-in delivery of a packet that arrived on a link; packets for unknown channels are dropped. */
    public void deliver(String channel, byte[] data, Side side, Link from) {
        SimpleNetworkWrapper wrapper = channels.get(channel);
        if (wrapper != null) {
            wrapper.receive(data, side, from);
        }
    }
}
