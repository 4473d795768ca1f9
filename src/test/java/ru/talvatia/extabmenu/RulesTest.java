/*
 * Tests that run without the client. They cover parsing the stats JSON into six display rows and a
 * colour, a missing key failing with NullPointerException, and both packets reading back what they
 * write. They also check word wrapping at spaces with long words cut.
 */
package ru.talvatia.extabmenu;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

import org.junit.Test;

import ru.talvatia.extabmenu.core.data.FastCommand;
import ru.talvatia.extabmenu.core.data.FastCommandConfig;
import ru.talvatia.extabmenu.core.data.PlayerStats;
import ru.talvatia.extabmenu.core.data.SupportPanelConfig;
import ru.talvatia.extabmenu.core.network.message.ApiRequestC2SPacket;
import ru.talvatia.extabmenu.core.network.message.UpdatePageContentS2CPacket;
import ru.talvatia.extabmenu.side.client.utils.StringUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RulesTest {
    private static final String STATS = "{\"reg_date\":\"2023-11-02T08:00:00\",\"rubles\":7,\"coins\":5,\"month_online\":3,"
            + "\"all_time_online\":12,\"status\":{\"title\":\"VIP\",\"color\":\"#FFAA00\"}}";

    @Test
    public void statsJsonGivesTheRowsInOrderAndTheStatusColour() {
        // The rows come in order: the date part of reg_date, rubles with " руб.", coins,
        // month_online, all_time_online and the status title; "#FFAA00" becomes 0xFFAA00.
        PlayerStats stats = PlayerStats.fromJson(STATS);
        String[] rows = new String[6];
        for (int i = 0; i < 6; i++) {
            rows[i] = stats.formComponents()[i].func_150260_c();
        }
        assertEquals(Arrays.asList("2023-11-02", "7 руб.", "5", "3", "12", "VIP"), Arrays.asList(rows));
        assertEquals(0xFFAA00, stats.getStatus().getColor());
    }

    @Test(expected = NullPointerException.class)
    public void statsJsonWithoutAKeyThrows() {
        // Dropping "coins":5 still leaves valid JSON, so the NullPointerException comes from the
        // missing key itself.
        PlayerStats.fromJson(STATS.replace("\"coins\":5,", ""));
    }

    @Test
    public void packetsReadBackWhatTheyWrite() {
        ByteBuf buf = Unpooled.buffer();
        // A Cyrillic name must survive the round trip, so the string is written in a form that
        // keeps non-ASCII characters.
        new ApiRequestC2SPacket("Стив").toBytes(buf);
        ApiRequestC2SPacket request = new ApiRequestC2SPacket();
        request.fromBytes(buf);
        assertEquals("Стив", request.getUsername());

        // The page content packet is written after the request in the same buffer. The request's
        // read has already consumed its own bytes, so this read starts at the right place.
        new UpdatePageContentS2CPacket(
                Arrays.asList(new SupportPanelConfig("Help", "Ask", "help.png", "https://www.game-server.example/help")),
                Arrays.asList(new FastCommandConfig("Kit", "kit.png", new String[] {"/kit a", "/kit b"}, false, new String[] {"Done."}))).toBytes(buf);
        UpdatePageContentS2CPacket update = new UpdatePageContentS2CPacket();
        update.fromBytes(buf);
        // No readable bytes left proves fromBytes reads exactly as much as toBytes wrote.
        assertFalse(buf.isReadable());
        assertEquals("https://www.game-server.example/help", update.getSupportLinks().get(0).getLink().toString());
        assertEquals("extabmenu:textures/gui/icons/help.png", update.getSupportLinks().get(0).getIcon().toString());
        FastCommand kit = update.getFastCommands().get(0);
        assertEquals(Arrays.asList("/kit a", "/kit b"), kit.getCommands());
        assertFalse(kit.ifHasTooltips());
        assertEquals(Arrays.asList("Done."), kit.getTooltips());
    }

    @Test
    public void descriptionsWrapAtSpacesAndCutLongWords() {
        // "Ask the staff about" is 19 characters, and adding " anything" would make 28 > 20, so a
        // new line starts. In the second case "go" ends its line, "abcdefgh" is cut into "abcde"
        // and "fgh", and "fgh now" would be 7 > 5.
        assertEquals(Arrays.asList("Ask the staff about", "anything"), StringUtils.splitIntoLines("Ask the staff about anything", 20));
        assertEquals(Arrays.asList("go", "abcde", "fgh", "now"), StringUtils.splitIntoLines("go abcdefgh now", 5));
    }
}
