// Stand-in for FML's IMessageHandler (Minecraft 1.7.10 host, not the real FML).
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
