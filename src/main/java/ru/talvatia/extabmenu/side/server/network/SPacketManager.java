package ru.talvatia.extabmenu.side.server.network;

import cpw.mods.fml.relauncher.Side;

import ru.talvatia.extabmenu.core.network.PacketManager;
import ru.talvatia.extabmenu.core.network.message.ApiRequestC2SPacket;
import ru.talvatia.extabmenu.core.network.message.ApiResponseS2CPacket;
import ru.talvatia.extabmenu.core.network.message.UpdatePageContentS2CPacket;
import ru.talvatia.extabmenu.side.server.network.handlers.ApiRequest;
import ru.talvatia.extabmenu.side.server.network.handlers.ApiResponse;
import ru.talvatia.extabmenu.side.server.network.handlers.UpdatePage;

public class SPacketManager extends PacketManager {
    @Override
    public void init() {
        super.init();

        // The same packets in the same order as CPacketManager, so the discriminators match.
        int index = -1;

        // Discriminators are 0, 1 and 2 in this order. ClientLoadTest checks that each encoded
        // packet's first byte matches.
        getINSTANCE().registerMessage(ApiRequest.class, ApiRequestC2SPacket.class, ++index, Side.SERVER);
        // Registered on the server side to match the S2C packet ids, even though these handlers do
        // nothing.
        getINSTANCE().registerMessage(ApiResponse.class, ApiResponseS2CPacket.class, ++index, Side.SERVER);
        // Adding a packet means adding it at the same position on both sides, or every later id
        // shifts.
        getINSTANCE().registerMessage(UpdatePage.class, UpdatePageContentS2CPacket.class, ++index, Side.SERVER);
    }
}
