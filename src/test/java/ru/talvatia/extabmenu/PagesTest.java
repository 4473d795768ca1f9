/*
 * Tests the pages with packets fed in through TestHost.receive and clicks sent through
 * Client.input. Opening the menu sends a stats request for the player's name, and the stats answer
 * fills ProfilePage. Support panels whose link cannot be parsed are dropped. Clicking a fast
 * command panel closes the menu: a single command is sent at once as chat, and a list of several
 * goes out over time.
 */
package ru.talvatia.extabmenu;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.talvatia.extabmenu.core.data.FastCommandConfig;
import ru.talvatia.extabmenu.core.data.PlayerStats;
import ru.talvatia.extabmenu.core.data.SupportPanelConfig;
import ru.talvatia.extabmenu.core.network.message.ApiResponseS2CPacket;
import ru.talvatia.extabmenu.core.network.message.UpdatePageContentS2CPacket;
import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.screen.pages.FastCommandsPage;
import ru.talvatia.extabmenu.side.client.screen.pages.Page;
import ru.talvatia.extabmenu.side.client.screen.pages.ProfilePage;
import ru.talvatia.extabmenu.side.client.screen.pages.SupportPage;

import standin.Client;
import standin.Link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PagesTest {
    @BeforeClass
    public static void load() throws Exception {
        TestHost.loadClient();
    }

    @Test
    public void profileAsksForStatsAndDrawsTheAnswer() {
        Client.input("key 62");
        // The first frame sent after opening is the stats request. Its payload starts with one
        // byte, skipped here, and then "Steve" as a UTF-8 string.
        Link.Frame request = TestHost.frames(TestHost.SENT).get(0);
        assertEquals(Link.PACKET, request.kind);
        assertEquals("Steve", ByteBufUtils.readUTF8String(Unpooled.wrappedBuffer(request.payload, 1, request.payload.length - 1)));
        TestHost.draw();

        // The answer must turn "#55FF55" into 0x55FF55. It must also cut reg_date at the "T" and
        // add the " руб." suffix to rubles.
        TestHost.receive(new ApiResponseS2CPacket("{\"reg_date\":\"2021-03-14T12:30:00\",\"rubles\":150,\"coins\":42,\"month_online\":37,"
                + "\"all_time_online\":512,\"status\":{\"title\":\"Player\",\"color\":\"#55FF55\"}}"));
        TestHost.draw();

        assertEquals(0x55FF55, ProfilePage.PLAYER_STATS.getStatus().getColor());
        assertEquals("2021-03-14", PlayerStats.getComponentTexts()[0].func_150260_c());
        assertEquals("150 руб.", PlayerStats.getComponentTexts()[1].func_150260_c());
        Client.input("key 1");
    }

    @Test
    public void supportPanelsArriveWithoutTheBadUrlAndOpenOnClick() {
        TestHost.receive(new UpdatePageContentS2CPacket(Arrays.asList(
                new SupportPanelConfig("Help", "Ask the staff", "help.png", "https://www.game-server.example/help"),
                new SupportPanelConfig("Broken", "Bad link", "x.png", "https://bad host/"),
                new SupportPanelConfig("Rules", "Read the rules", "rules.png", "https://www.game-server.example/rules")),
                Arrays.asList(new FastCommandConfig("Home", "home.png", new String[] {"/home"}, true, new String[] {"Home."}))));

        assertEquals(2, SupportPage.links.size());
        assertEquals("Rules", SupportPage.links.get(1).getTitle());
        // A bare icon file name resolves into the mod's textures/gui/icons folder.
        assertEquals("extabmenu:textures/gui/icons/home.png", FastCommandsPage.fastCommands.get(0).getIcon().toString());

        Client.input("key 62");
        TestHost.clickTab(137);
        TestHost.draw();
        // Clicking a support panel opens its link, and the menu stays open.
        clickPanel(1);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof TabMenuScreen);
        Client.input("key 1");
    }

    @Test
    public void fastCommandsCloseTheMenuAndSendOneAtOnceOrSeveralOverTime() throws Exception {
        TestHost.receive(new UpdatePageContentS2CPacket(Arrays.<SupportPanelConfig>asList(), Arrays.asList(
                new FastCommandConfig("Home", "home.png", new String[] {"/home"}, true, new String[] {"You are home."}),
                new FastCommandConfig("Kit", "kit.png", new String[] {"/kit daily", "/kit food"}, false, new String[] {"Kits taken."}))));
        // System.out is captured because chat lines appear there as "[CHAT] ..."; it is restored
        // in finally, so later tests print normally.
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(chat, true, "UTF-8"));
        try {
            openFastCommands();
            clickPanel(0);
            assertNull(Minecraft.func_71410_x().field_71462_r);
            List<Link.Frame> frames = TestHost.frames(TestHost.SENT);
            // A one-command panel sends its command as a single CHAT frame, and its text line is
            // printed to chat.
            assertEquals("/home", frames.get(frames.size() - 1).text);
            assertEquals(Link.CHAT, frames.get(frames.size() - 1).kind);
            assertTrue(chat.toString("UTF-8").contains("[CHAT] You are home."));

            openFastCommands();
            clickPanel(1);
            // A panel with two commands first prints a notice about a 3-second interval.
            assertTrue(chat.toString("UTF-8").contains("\u00a76Команды будут выполнятся каждые 3 секунды"));
            int sent = TestHost.frames(TestHost.SENT).size();
            Thread.sleep(1500);
            frames = TestHost.frames(TestHost.SENT);
            // Exactly one new frame within 1.5 s: the first command goes out before the first
            // interval ends, and the second does not.
            assertEquals(sent + 1, frames.size());
            assertEquals("/kit daily", frames.get(sent).text);
        } finally {
            System.setOut(out);
        }
    }

    private static void openFastCommands() {
        Client.input("key 62");
        TestHost.clickTab(187);
        TestHost.draw();
    }

    private static void clickPanel(int index) {
        // Panels sit in two columns: index % 2 picks the column and index / 2 the row. The +1 puts
        // the click one pixel inside the top left corner. For example, index 1 is column 1, row 0,
        // at topLeftX + PANEL_X_OFFSET + PANEL_WIDTH + GAP + 1.
        int x = TabMenuScreen.topLeftX + Page.PANEL_X_OFFSET + index % 2 * (Page.PANEL_WIDTH + Page.GAP) + 1;
        int y = TabMenuScreen.topLeftY + Page.PANEL_Y_OFFSET + index / 2 * (Page.PANEL_HEIGHT + Page.GAP) + 1;
        Client.input("click " + x + " " + y);
    }
}
