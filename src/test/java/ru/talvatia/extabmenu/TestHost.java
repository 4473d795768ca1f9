package ru.talvatia.extabmenu;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;

import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.utils.GuiUtils;

import standin.Client;
import standin.Fml;
import standin.Link;

/**
 * Joins the mod to the stand-in host as the client start does, with the player Steve on a link
 * whose outgoing frames are kept.
 */
public final class TestHost {
    /**
     * This stream is shared by every test in the JVM, so the client's sent frames pile up across
     * tests.
     */
    public static final ByteArrayOutputStream SENT = new ByteArrayOutputStream();
    public static File config;

    public static void loadClient() throws Exception {
        config = Files.createTempDirectory("extabmenu").toFile();
        Fml.load(ExTabMenu.class, Side.CLIENT, config);
        Minecraft mc = Minecraft.func_71410_x();
        // The empty input means nothing arrives on its own; all that the client sends goes to
        // SENT.
        mc.connection = new Link(new ByteArrayInputStream(new byte[0]), SENT);
        mc.field_71439_g = new EntityClientPlayerMP(mc, "Steve");
    }

    public static String clientCfg() throws IOException {
        return new String(Files.readAllBytes(new File(config, "ExTabMenu/client.cfg").toPath()), StandardCharsets.UTF_8);
    }

    /** The frames written to the link so far. */
    public static List<Link.Frame> frames(ByteArrayOutputStream out) {
        // This reads a copy of the bytes written so far, and the link needs no output because it
        // only reads.
        Link link = new Link(new ByteArrayInputStream(out.toByteArray()), null);
        List<Link.Frame> frames = new ArrayList<>();
        try {
            // The loop ends only through an IOException from read, which is taken as the end of
            // the frames.
            while (true) {
                frames.add(link.read());
            }
        } catch (IOException end) {
            return frames;
        }
    }

    /** A message from the server: written by toBytes and read by fromBytes into the client's handler. */
    public static void receive(IMessage message) {
        SimpleNetworkWrapper channel = ExTabMenu.getPacketManager().getINSTANCE();
        // The message is handled as arriving on the client, and any reply goes out through the
        // client's link into SENT.
        channel.receive(channel.encode(message), Side.CLIENT, Minecraft.func_71410_x().connection);
    }

    /** A click on the header tab whose text starts at these units. */
    public static void clickTab(int units) {
        // The y of topLeftY + 2 falls within the header; the +1 steps inside the tab's text start.
        Client.input("click " + (TabMenuScreen.topLeftX + GuiUtils.scaleTextXOffset(units) + 1) + " " + (TabMenuScreen.topLeftY + 2));
    }

    public static void clickSettingsIcon() {
        // The icon is found 25 scaled units left of the top-right corner and 7 units down.
        Client.input("click " + (TabMenuScreen.topRightX - GuiUtils.scaleUnit(25) + 1) + " " + (TabMenuScreen.topLeftY + GuiUtils.scaleUnit(7) + 1));
    }

    public static void draw() {
        // This draws with the mouse at 0, 0 and a partial tick of 0.
        Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0);
    }
}
