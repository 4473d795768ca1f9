/*
 * Server handler for the stats request packet. It appends the URL-encoded username to
 * SProxy.apiUrl and reads the whole response body as UTF-8 text. It then returns that text in an
 * ApiResponseS2CPacket, which goes back to the player who asked.
 */
package ru.talvatia.extabmenu.side.server.network.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import ru.talvatia.extabmenu.ExTabMenu;
import ru.talvatia.extabmenu.core.network.message.ApiRequestC2SPacket;
import ru.talvatia.extabmenu.core.network.message.ApiResponseS2CPacket;
import ru.talvatia.extabmenu.side.server.proxy.SProxy;

public class ApiRequest implements IMessageHandler<ApiRequestC2SPacket, IMessage> {
    /**
     * Answers with the stats API's response body for the username; a failed call is logged and
     * nothing is sent.
     */
    @Override
    public IMessage onMessage(ApiRequestC2SPacket message, MessageContext ctx) {
        // URLEncoder.encode turns spaces into "+" and non-ASCII letters into percent-escaped UTF-8
        // bytes, so a name such as "Стив" stays one query value.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(SProxy.apiUrl + URLEncoder.encode(message.getUsername(), "UTF-8")).openStream(), StandardCharsets.UTF_8))) {
            // The lines are joined with "\n", so the reply has no trailing newline and any "\r\n"
            // line endings become "\n".
            return new ApiResponseS2CPacket(reader.lines().collect(Collectors.joining("\n")));
        } catch (IOException e) {
            ExTabMenu.getLogger().error("Stats request for " + message.getUsername() + " failed: " + e);
            // A null reply means the client gets no answer at all for this request.
            return null;
        }
    }
}
