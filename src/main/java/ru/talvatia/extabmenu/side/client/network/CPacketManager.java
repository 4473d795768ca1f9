/*
 * Extends the shared packet manager's setup by registering three handlers on the channel instance,
 * each bound to one packet type with its own discriminator on the client side.
 */
package ru.talvatia.extabmenu.side.client.network;

import cpw.mods.fml.relauncher.Side;

import ru.talvatia.extabmenu.core.network.PacketManager;
import ru.talvatia.extabmenu.core.network.message.ApiRequestC2SPacket;
import ru.talvatia.extabmenu.core.network.message.ApiResponseS2CPacket;
import ru.talvatia.extabmenu.core.network.message.UpdatePageContentS2CPacket;
import ru.talvatia.extabmenu.side.client.network.handlers.ApiRequest;
import ru.talvatia.extabmenu.side.client.network.handlers.ApiResponse;
import ru.talvatia.extabmenu.side.client.network.handlers.UpdatePage;

public class CPacketManager extends PacketManager {
    @Override
    public void init() {
        super.init();

        // Starts at -1 so the pre-increment gives ids 0, 1 and 2. Reordering these calls changes
        // the ids, which must match the ids the server uses for the same packets.
        int index = -1;

        getINSTANCE().registerMessage(ApiRequest.class, ApiRequestC2SPacket.class, ++index, Side.CLIENT);
        getINSTANCE().registerMessage(ApiResponse.class, ApiResponseS2CPacket.class, ++index, Side.CLIENT);
        getINSTANCE().registerMessage(UpdatePage.class, UpdatePageContentS2CPacket.class, ++index, Side.CLIENT);
    }
}
