/*
 * Server handler for the stats response packet. It ignores the message and returns null, so the
 * packet can be registered on this side and nothing is ever sent back.
 */
package ru.talvatia.extabmenu.side.server.network.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ru.talvatia.extabmenu.core.network.message.ApiResponseS2CPacket;

public class ApiResponse implements IMessageHandler<ApiResponseS2CPacket, IMessage> {
    @Override
    public IMessage onMessage(ApiResponseS2CPacket message, MessageContext ctx) {
        return null;
    }
}
