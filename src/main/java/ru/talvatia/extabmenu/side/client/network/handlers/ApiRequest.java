/*
 * Client-side handler for the API request packet; it ignores the message and returns null, so no
 * reply is sent.
 */
package ru.talvatia.extabmenu.side.client.network.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ru.talvatia.extabmenu.core.network.message.ApiRequestC2SPacket;

public class ApiRequest implements IMessageHandler<ApiRequestC2SPacket, IMessage> {
    @Override
    public IMessage onMessage(ApiRequestC2SPacket message, MessageContext ctx) {
        return null;
    }
}
