/*
 * Parses each API response packet's data into player stats and stores them in the profile page's
 * static field, replacing earlier stats. Returning null sends no reply.
 */
package ru.talvatia.extabmenu.side.client.network.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ru.talvatia.extabmenu.core.data.PlayerStats;
import ru.talvatia.extabmenu.core.network.message.ApiResponseS2CPacket;
import ru.talvatia.extabmenu.side.client.screen.pages.ProfilePage;

public class ApiResponse implements IMessageHandler<ApiResponseS2CPacket, IMessage> {
    @Override
    public IMessage onMessage(ApiResponseS2CPacket message, MessageContext ctx) {
        // Whatever fromJson returns is stored as is, overwriting the old value.
        ProfilePage.PLAYER_STATS = PlayerStats.fromJson(message.getResponseData());
        return null;
    }
}
