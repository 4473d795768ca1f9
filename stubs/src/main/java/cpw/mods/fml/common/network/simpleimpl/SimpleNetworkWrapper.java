// Stand-in for FML's SimpleNetworkWrapper (Minecraft 1.7.10 host, not the real FML): a message travels as its
// discriminator and the bytes its toBytes writes, and arrives through a new instance's fromBytes at the handler
// registered for the receiving side; a non-null reply goes back to the sender.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

import standin.Link;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        types.put(discriminator, requestMessageType);
        discriminators.put(requestMessageType, discriminator);
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>()).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) messageHandler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void sendToServer(IMessage message) {
        Minecraft.func_71410_x().connection.send(Link.PACKET, name, encode(message));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        player.connection.send(Link.PACKET, name, encode(message));
    }

    /** The discriminator, then the message's own bytes. */
    public byte[] encode(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        return data;
    }

    /** Decodes a message that arrived on the given side, runs its handler and sends a non-null reply back. */
    public void receive(byte[] data, Side side, Link from) {
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        Class<? extends IMessage> type = types.get((int) buf.readByte());
        // FML fails on an unregistered discriminator, but here an unknown one is dropped silently.
        IMessageHandler<IMessage, IMessage> handler = handlers.getOrDefault(side, new HashMap<>()).get(type);
        if (handler == null) {
            return;
        }
        try {
            IMessage message = type.newInstance();
            message.fromBytes(buf);
            IMessage reply = handler.onMessage(message, new MessageContext(side));
            if (reply != null) {
                from.send(Link.PACKET, name, encode(reply));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
