/*
 * Applies a page content packet from the server by copying its support links and fast command list
 * into static fields of the support and fast commands pages. Each packet replaces the previous
 * content outright, and no reply is returned.
 */
package ru.talvatia.extabmenu.side.client.network.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ru.talvatia.extabmenu.core.network.message.UpdatePageContentS2CPacket;
import ru.talvatia.extabmenu.side.client.screen.pages.FastCommandsPage;
import ru.talvatia.extabmenu.side.client.screen.pages.SupportPage;

public class UpdatePage implements IMessageHandler<UpdatePageContentS2CPacket, IMessage> {
    @Override
    public IMessage onMessage(UpdatePageContentS2CPacket message, MessageContext ctx) {
        SupportPage.links = message.getSupportLinks();
        FastCommandsPage.fastCommands = message.getFastCommands();
        return null;
    }
}
