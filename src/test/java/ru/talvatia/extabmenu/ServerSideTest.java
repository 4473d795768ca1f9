/*
 * Loads the mod on the server side with a temporary config folder and a local HTTP endpoint, then
 * checks what the mod writes back to a player's link. On login it should send a page-content
 * packet built from the two JSON lists. A stats request should get the endpoint's body as a reply
 * only when the login is known. Outgoing bytes are caught in a ByteArrayOutputStream behind a
 * Link, and TestHost.frames splits them into frames. The class setup writes every config file
 * before Fml.load runs, and the last test runs SProxy.preInit again, which leaves the static lists
 * empty.
 */
package ru.talvatia.extabmenu;

import com.sun.net.httpserver.HttpServer;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.talvatia.extabmenu.core.network.message.ApiRequestC2SPacket;
import ru.talvatia.extabmenu.core.network.message.UpdatePageContentS2CPacket;
import ru.talvatia.extabmenu.side.server.proxy.SProxy;

import standin.Fml;
import standin.Link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ServerSideTest {
    private static HttpServer api;

    @BeforeClass
    public static void load() throws Exception {
        // Port 0 lets the system pick a free port; getAddress().getPort() then gives the real port
        // for the config URL.
        api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        api.createContext("/stats", exchange -> {
            byte[] body = "{\"coins\":5}".getBytes(StandardCharsets.UTF_8);
            // getQuery returns the decoded query, so a percent-encoded Cyrillic name still
            // compares equal to login=Стив.
            boolean known = exchange.getRequestURI().getQuery().equals("login=Стив");
            // A length of -1 tells HttpServer that no body follows, so unknown logins get a bare
            // 404.
            exchange.sendResponseHeaders(known ? 200 : 404, known ? body.length : -1);
            exchange.getResponseBody().write(known ? body : new byte[0]);
            exchange.close();
        });
        api.start();

        File config = Files.createTempDirectory("extabmenu").toFile();
        File folder = new File(config, "ExTabMenu");
        folder.mkdirs();
        // The URL ends in "login=", and the handler only answers a query of exactly login=Стив, so
        // the known-user case passes only if the name is appended right after this prefix.
        write(new File(folder, "server.cfg"), "[settings]\napi_url=http://127.0.0.1:" + api.getAddress().getPort() + "/stats?login=\n");
        // Order matters: the login test expects the second entry, Rules, at index 1.
        write(new File(folder, "support_panels.json"), "[{\"title\":\"Help\",\"description\":\"Ask\",\"icon\":\"help.png\",\"link\":\"https://www.game-server.example/help\"},"
                + "{\"title\":\"Rules\",\"description\":\"Read\",\"icon\":\"rules.png\",\"link\":\"https://www.game-server.example/rules\"}]");
        // The second command carries three commands so the test can read index 2; only the first
        // has a tooltip.
        write(new File(folder, "fast_commands.json"), "[{\"title\":\"Home\",\"icon\":\"home.png\",\"commands\":[\"/home\"],\"showTooltip\":true,\"tooltips\":[\"Home.\"]},"
                + "{\"title\":\"Kit\",\"icon\":\"kit.png\",\"commands\":[\"/kit a\",\"/kit b\",\"/kit c\"],\"showTooltip\":false,\"tooltips\":[]}]");
        Fml.load(ExTabMenu.class, Side.SERVER, config);
    }

    @Test
    public void loginSendsTheConfiguredPanelsAndCommands() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The Link is given no input stream because only its output is read back.
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(new EntityPlayerMP("Steve", new Link(null, out))));

        Link.Frame frame = TestHost.frames(out).get(0);
        ByteBuf buf = Unpooled.wrappedBuffer(frame.payload);
        // SimpleNetworkWrapper.encode writes the discriminator as the first byte, and 2 is the one
        // the page-content packet arrives with.
        assertEquals(2, buf.readByte());
        UpdatePageContentS2CPacket update = new UpdatePageContentS2CPacket();
        // fromBytes reads the rest of the buffer, after the discriminator byte.
        update.fromBytes(buf);
        assertEquals("Rules", update.getSupportLinks().get(1).getTitle());
        assertEquals("/kit c", update.getFastCommands().get(1).getCommands().get(2));
        assertEquals("Home.", update.getFastCommands().get(0).getTooltips().get(0));
    }

    @Test
    public void statsRequestIsAnsweredWithTheApiBodyAndAFailureWithNothing() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Link client = new Link(new ByteArrayInputStream(new byte[0]), out);
        // The client Link is passed as the sender, so any non-null reply from the server handler
        // is written to out.
        ExTabMenu.getPacketManager().getINSTANCE().receive(ExTabMenu.getPacketManager().getINSTANCE().encode(new ApiRequestC2SPacket("Стив")), Side.SERVER, client);
        ExTabMenu.getPacketManager().getINSTANCE().receive(ExTabMenu.getPacketManager().getINSTANCE().encode(new ApiRequestC2SPacket("Nobody")), Side.SERVER, client);

        List<Link.Frame> replies = TestHost.frames(out);
        // Two requests but one frame: the Nobody request gets a 404, and nothing is sent for it.
        assertEquals(1, replies.size());
        ByteBuf buf = Unpooled.wrappedBuffer(replies.get(0).payload);
        assertEquals(1, buf.readByte());
        // The reply carries the body as a length followed by its UTF-8 bytes, the layout
        // ByteBufUtils reads.
        assertEquals("{\"coins\":5}", ByteBufUtils.readUTF8String(buf));
    }

    @Test
    public void missingListFilesGiveEmptyLists() throws Exception {
        SProxy proxy = new SProxy();
        // The new temporary folder has no ExTabMenu subfolder, so neither JSON list file exists.
        proxy.preInit(new FMLPreInitializationEvent("extabmenu", Files.createTempDirectory("empty").toFile()));
        assertTrue(SProxy.supportPanels.isEmpty());
        assertTrue(SProxy.fastCommands.isEmpty());
    }

    /**
     * Files.write creates the file or truncates an existing one.
     */
    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
