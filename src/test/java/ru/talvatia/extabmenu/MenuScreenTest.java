/*
 * Drives the menu through Client.input events and checks the result. Key 62 opens TabMenuScreen
 * and clears field_74330_P. Clicking a tab or the settings icon switches pages and writes the page
 * number to client.cfg, and reopening the menu shows the last page. Resizing the window moves the
 * panel on the next draw, while its width stays 350 units.
 */
package ru.talvatia.extabmenu;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.screen.pages.SupportPage;
import ru.talvatia.extabmenu.side.client.utils.GuiUtils;

import standin.Client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MenuScreenTest {
    private final Minecraft mc = Minecraft.func_71410_x();

    @BeforeClass
    public static void load() throws Exception {
        TestHost.loadClient();
    }

    @Test
    public void keyOpensTabsSwitchAndSaveTheirPageAndKeyOrEscapeCloses() throws Exception {
        // This is set to true first, so the assertFalse that follows proves that opening the menu
        // resets it.
        mc.field_71474_y.field_74330_P = true;
        Client.input("key 62");
        assertTrue(mc.field_71462_r instanceof TabMenuScreen);
        assertFalse(mc.field_71474_y.field_74330_P);
        TestHost.draw();

        TestHost.clickTab(137);
        assertTrue(currentPage() instanceof SupportPage);
        assertTrue(TestHost.clientCfg().contains("page=2\n"));
        TestHost.clickTab(187);
        assertTrue(TestHost.clientCfg().contains("page=3\n"));
        TestHost.clickSettingsIcon();
        assertTrue(TestHost.clientCfg().contains("page=4\n"));
        // The test returns to the support tab before closing, so the SupportPage seen after
        // reopening proves the last page chosen is restored.
        TestHost.clickTab(137);

        Client.input("key 62");
        assertNull(mc.field_71462_r);
        Client.input("key 62");
        assertTrue(currentPage() instanceof SupportPage);
        Client.input("key 1");
        assertNull(mc.field_71462_r);
    }

    @Test
    public void resizeRecentresThePanelOnTheNextFrame() {
        Client.input("key 62");
        TestHost.draw();
        int left = TabMenuScreen.topLeftX;
        Client.input("size 1920 1080");
        TestHost.draw();
        assertNotEquals(left, TabMenuScreen.topLeftX);
        // The delta of 1 allows for the rounding in the scaled corner positions.
        assertEquals(TabMenuScreen.topRightX - TabMenuScreen.topLeftX, GuiUtils.scaleUnit(350), 1);
        Client.input("key 1");
    }

    private static Object currentPage() throws ReflectiveOperationException {
        // currentPage is private, so it is read by reflection; get(null) works because the field
        // is static.
        Field field = TabMenuScreen.class.getDeclaredField("currentPage");
        field.setAccessible(true);
        return field.get(null);
    }
}
