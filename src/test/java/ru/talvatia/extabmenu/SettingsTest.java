/*
 * Drives the client tab menu through text input commands and checks that each click on a setting
 * changes the live static value at once and is saved to client.cfg. The first test opens the menu
 * with key 62, opens the settings page through its icon, and clicks the setting rows. It then
 * opens the extra panel (page 5) and uses its plus, minus and reset toggles. Click points are
 * rebuilt from the same static layout fields the screen uses, so they follow scale changes. The
 * second test checks AdSetting bounds and the gui scale wrap on objects not tied to any screen.
 */
package ru.talvatia.extabmenu;

import net.minecraft.util.ChatComponentTranslation;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.talvatia.extabmenu.side.client.font.FontHelper;
import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.screen.pages.Page;
import ru.talvatia.extabmenu.side.client.screen.settings.AdSetting;
import ru.talvatia.extabmenu.side.client.screen.settings.Setting;
import ru.talvatia.extabmenu.side.client.utils.FontContainer;
import ru.talvatia.extabmenu.side.client.utils.GuiUtils;

import standin.Client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SettingsTest {
    @BeforeClass
    public static void load() throws Exception {
        TestHost.loadClient();
    }

    @Test
    public void settingClicksApplyAtOnceAndAreSaved() throws Exception {
        // draw() calls the open screen directly, so this key must have opened one.
        Client.input("key 62");
        TestHost.draw();
        TestHost.clickSettingsIcon();
        TestHost.draw();

        clickSetting(0);
        assertTrue(TabMenuScreen.IS_DARK_THEME_ENABLED);
        clickSetting(1);
        // Both flags appear on adjacent lines in this order, so the saved file is checked as a
        // single substring.
        assertTrue(TestHost.clientCfg().contains("dark_theme=true\nactive_tab=false\n"));

        // Saved before the scale changes: the first click reaches 3, then the second wraps to 1,
        // so the width ends below this value.
        int width = Page.PANEL_WIDTH_SETTING;
        clickSetting(2);
        assertTrue(TestHost.clientCfg().contains("gui_scale=3\n"));
        assertTrue(Page.PANEL_WIDTH_SETTING > width);
        clickSetting(2);
        assertTrue(TestHost.clientCfg().contains("gui_scale=1\n"));
        assertTrue(Page.PANEL_WIDTH_SETTING < width);

        clickSetting(3);
        assertTrue(TestHost.clientCfg().contains("font=true\n"));
        assertSame(FontContainer.INTER_REGULAR20, Page.regularFont);

        // Just right of the settings panel at the height of row 3, one unit past
        // AD_PANEL_OPEN_X_OFFSET.
        Client.input("click " + (TabMenuScreen.topLeftX + Page.PANEL_X_OFFSET_SETTING + Page.PANEL_WIDTH_SETTING + Page.AD_PANEL_OPEN_X_OFFSET + 1) + " " + settingY(3));
        assertTrue(TestHost.clientCfg().contains("page=5\n"));
        TestHost.draw();

        int textX = Page.TITLE_X_OFFSET;
        // Only the result of both clicks together is checked, so the step sizes of a shift-click
        // and a plain click are not pinned down separately.
        Client.input("shift click " + adToggleX(true) + " " + adToggleY(0));
        Client.input("click " + adToggleX(true) + " " + adToggleY(0));
        assertEquals(3, GuiUtils.yOffset);
        Client.input("click " + adToggleX(false) + " " + adToggleY(1));
        assertEquals(0, GuiUtils.xOffset);
        // Lowering the x offset also moves the title text left, so text layout follows the
        // setting.
        assertTrue(Page.TITLE_X_OFFSET < textX);
        Client.input("shift click " + adToggleX(true) + " " + adToggleY(2));
        assertEquals(1.1f, FontHelper.hdScale, 1e-6);
        assertTrue(TestHost.clientCfg().contains("y_offset=3\nx_offset=0\nhd_scale=1.1\n"));

        // The reset control sits right of the plus toggle, AD_RESET_X_OFFSET past the toggle's
        // width.
        Client.input("click " + (adToggleX(true) + Page.AD_PANEL_TOGGLE_WIDTH + Page.AD_RESET_X_OFFSET) + " " + adToggleY(2));
        assertEquals(1f, FontHelper.hdScale, 0);
        // The float default is written with Java's float formatting, as 1.0 rather than 1.
        assertTrue(TestHost.clientCfg().contains("hd_scale=1.0\n"));
    }

    @Test
    public void stepsPastABoundAreDroppedAndGuiScaleCyclesOneToThree() {
        AdSetting<Integer> offset = new AdSetting<>(null, null, 99, 1, 2, 0);
        // From 99, a step of 2 would pass the upper bound, and the whole step is dropped rather
        // than clamped; a step of 1 then reaches 100.
        offset.toggleValueUP(2);
        assertEquals(99, (int) offset.getValue());
        offset.toggleValueUP(1);
        assertEquals(100, (int) offset.getValue());

        AdSetting<Float> scale = new AdSetting<>(null, null, 0.15f, 0.05f, 0.1f, 1f);
        // 0.15 minus 0.1 would pass the lower bound, so the value stays 0.15.
        scale.toggleValueDown(0.1f);
        assertEquals(0.15f, scale.getValue(), 0);

        Setting<Integer> guiScale = new Setting<>(new ChatComponentTranslation("t"), null, 3);
        // A gui scale of 3 wraps to 1 instead of going to 4.
        guiScale.toggleValue();
        assertEquals(1, (int) guiScale.getValue());
    }

    private static void clickSetting(int index) {
        // One unit inside the left edge of the settings panel.
        Client.input("click " + (TabMenuScreen.topLeftX + Page.PANEL_X_OFFSET_SETTING + 1) + " " + settingY(index));
    }

    private static int settingY(int index) {
        // Each row sits a panel height plus a gap below the previous one; the +1 puts the point
        // inside the row's top edge, so row 2 lands at PANEL_Y_OFFSET_SETTING + 2 * (height + gap)
        // + 1.
        return TabMenuScreen.topLeftY + Page.PANEL_Y_OFFSET_SETTING + index * (Page.PANEL_HEIGHT_SETTING + Page.PANEL_GAP) + 1;
    }

    /** Inside the plus toggle right of the panel, or the minus toggle left of it. */
    private static int adToggleX(boolean plus) {
        // The plus toggle starts one toggle offset past the panel's right edge, and the minus
        // toggle ends the same offset before its left edge; both results are one unit inside the
        // toggle.
        int x = TabMenuScreen.topLeftX + Page.AD_PANEL_X_OFFSET_SETTING;
        return plus ? x + Page.AD_PANEL_TOGGLE_X_OFFSET + Page.AD_PANEL_WIDTH_SETTING + 1 : x - Page.AD_PANEL_TOGGLE_X_OFFSET - Page.AD_PANEL_TOGGLE_WIDTH + 1;
    }

    private static int adToggleY(int index) {
        // Rows of the extra panel are spaced by AD_PANEL_GAP plus AD_PANEL_HEIGHT_SETTING.
        return TabMenuScreen.topLeftY + Page.AD_PANEL_Y_OFFSET_SETTING + Page.AD_PANEL_TOGGLE_Y_OFFSET + index * (Page.AD_PANEL_GAP + Page.AD_PANEL_HEIGHT_SETTING) + 1;
    }
}
