/*
 * Server handler for the page content packet. It does nothing with the message and returns null,
 * so registering the packet here sends no reply.
 */
package ru.talvatia.extabmenu.side.server.network.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ru.talvatia.extabmenu.core.network.message.UpdatePageContentS2CPacket;

public class UpdatePage implements IMessageHandler<UpdatePageContentS2CPacket, IMessage> {
    @Override
    public IMessage onMessage(UpdatePageContentS2CPacket message, MessageContext ctx) {
        return null;
    }
}
