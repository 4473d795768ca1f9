/*
 * Holds the shared layout and assets for the tab menu's pages, and gives them no-op hooks for
 * drawing and handling clicks. The texture locations and translation keys are built once, when the
 * class loads. The many public static int offsets start at zero and get values only when
 * calculateScaledCoordinates runs, which passes base numbers through the GuiUtils scaling helpers.
 * The same call also runs FontContainer.calculateScaledFont and picks between two offset sets
 * based on TabMenuScreen.isHighResEnabled. Nothing updates these values automatically, so
 * calculateScaledCoordinates must run again after the scale or the high-res flag changes, and
 * before any drawing reads them.
 */
package ru.talvatia.extabmenu.side.client.screen.pages;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ResourceLocation;

import ru.talvatia.extabmenu.side.client.font.TrueTypeFont;
import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.utils.FontContainer;

import static ru.talvatia.extabmenu.side.client.utils.GuiUtils.scaleTextXOffset;
import static ru.talvatia.extabmenu.side.client.utils.GuiUtils.scaleTextYOffset;
import static ru.talvatia.extabmenu.side.client.utils.GuiUtils.scaleUnit;

/**
 * Base type for the menu's pages: state lives in static fields shared by every page, and the
 * instance methods are empty defaults that each page may override.
 */
public abstract class Page {
    /**
     * Texture for the profile's skin section; like the other final ResourceLocations here, it is
     * built once when the class loads, under the extabmenu domain.
     */
    public static final ResourceLocation SKIN = new ResourceLocation("extabmenu", "textures/gui/skin.png");
    /**
     * Profile labels. These six are not final, unlike the settings and ad translations below, so
     * other code can replace them.
     */
    public static ChatComponentTranslation REGISTRATION_DATE = new ChatComponentTranslation("gui.extabmenu.profile.registration_date");
    public static ChatComponentTranslation BALANCE = new ChatComponentTranslation("gui.extabmenu.profile.balance");
    public static ChatComponentTranslation COINS = new ChatComponentTranslation("gui.extabmenu.profile.coins");
    public static ChatComponentTranslation MONTH_ONLINE = new ChatComponentTranslation("gui.extabmenu.profile.month_online");
    public static ChatComponentTranslation TOTAL_ONLINE = new ChatComponentTranslation("gui.extabmenu.profile.total_online");
    public static ChatComponentTranslation STATUS = new ChatComponentTranslation("gui.extabmenu.profile.status");


    /**
     * Profile skin panel geometry, in scaled pixels once calculateScaledCoordinates has run; read
     * as zero before that.
     */
    public static int SKIN_SECTION_X_OFFSET,SKIN_SECTION_Y_OFFSET,SKIN_SECTION_WIDTH,SKIN_SECTION_HEIGHT,SKIN_SECTION_HEADER_HEIGHT;
    public static int USERNAME_X_OFFSET,USERNAME_Y_OFFSET,SKIN_X_OFFSET,SKIN_Y_OFFSET,SKIN_ORIGINAL_WIDTH,SKIN_ORIGINAL_HEIGHT,SKIN_WIDTH,SKIN_HEIGHT;

    /**
     * Stats panel geometry, which sits beside the skin section at the same scaled y (base 46) and
     * height (base 128).
     */
    public static int STATS_SECTION_X_OFFSET,STATS_SECTION_Y_OFFSET,STATS_SECTION_WIDTH,STATS_SECTION_HEIGHT;
    public static int STATS_KEY_TEXT_X_OFFSET,STATS_KEY_TEXT_Y_OFFSET;
    public static int STATS_VALUE_TEXT_X_OFFSET,STATS_VALUE_TEXT_Y_OFFSET;
    /**
     * Stats row metrics: ROW_Y_OFFSET is the first row's base position (58), with ROW_HEIGHT 10
     * and ROW_GAP 9 before scaling; the two TEXT fields change with the high-res flag.
     */
    public static int STATS_ROW_Y_OFFSET,STATS_ROW_TEXT_Y_OFFSET,STATS_ROW_GAP,STATS_ROW_HEIGHT,STATS_ROW_TEXT_HEIGHT;

    public static final ResourceLocation RESET_LIGHT = new ResourceLocation("extabmenu", "textures/gui/reset.png");
    public static final ResourceLocation RESET_DARK = new ResourceLocation("extabmenu", "textures/gui/reset_dark.png");
    public static final ResourceLocation RESET_HOVER = new ResourceLocation("extabmenu", "textures/gui/reset_hover.png");
    /**
     * Mutable slot for the reset icon, separate from the three fixed reset textures above; it
     * stays null until some code assigns it.
     */
    public static ResourceLocation RESET;

    public static final ResourceLocation ALARM = new ResourceLocation("extabmenu", "textures/gui/alarm.png");
    public static final ResourceLocation ALARM_HOVER = new ResourceLocation("extabmenu", "textures/gui/alarm_hover.png");

    public static final ChatComponentTranslation DARK_MODE_TITLE = new ChatComponentTranslation("gui.extabmenu.settings.dark_mode.title");
    public static final ChatComponentTranslation DARK_MODE_DESCRIPTION = new ChatComponentTranslation("gui.extabmenu.settings.dark_mode.description");
    public static final ChatComponentTranslation ACTIVE_TAB_TITLE = new ChatComponentTranslation("gui.extabmenu.settings.active_tab.title");
    public static final ChatComponentTranslation ACTIVE_TAB_DESCRIPTION = new ChatComponentTranslation("gui.extabmenu.settings.active_tab.description");
    public static final ChatComponentTranslation GUI_SCALE_TITLE = new ChatComponentTranslation("gui.extabmenu.settings.gui_scale.title");
    public static final ChatComponentTranslation GUI_SCALE_DESCRIPTION = new ChatComponentTranslation("gui.extabmenu.settings.gui_scale.description");
    public static final ChatComponentTranslation HD_MODE_TITLE = new ChatComponentTranslation("gui.extabmenu.settings.hd_mode.title");
    public static final ChatComponentTranslation HD_MODE_DESCRIPTION = new ChatComponentTranslation("gui.extabmenu.settings.hd_mode.description");

    public static final ChatComponentTranslation AD_SETTINGS_TITLE = new ChatComponentTranslation("gui.extabmenu.settings.ad_settings.title");
    public static final ChatComponentTranslation AD_SETTINGS_DESCRIPTION = new ChatComponentTranslation("gui.extabmenu.settings.ad_settings.description");

    public static final ChatComponentTranslation AD_TITLE = new ChatComponentTranslation("gui.extabmenu.ad_settings.title");
    public static final ChatComponentTranslation AD_DESC = new ChatComponentTranslation("gui.extabmenu.ad_settings.description");
    public static final ChatComponentTranslation Y_OFFSET_TITLE = new ChatComponentTranslation("gui.extabmenu.ad_settings.y_offset.title");
    public static final ChatComponentTranslation Y_OFFSET_DESCRIPTION = new ChatComponentTranslation("gui.extabmenu.ad_settings.y_offset.description");
    public static final ChatComponentTranslation X_OFFSET_TITLE = new ChatComponentTranslation("gui.extabmenu.ad_settings.x_offset.title");
    public static final ChatComponentTranslation X_OFFSET_DESCRIPTION = new ChatComponentTranslation("gui.extabmenu.ad_settings.x_offset.description");
    public static final ChatComponentTranslation HD_SCALE_TITLE = new ChatComponentTranslation("gui.extabmenu.ad_settings.hd_scale.title");
    public static final ChatComponentTranslation HD_SCALE_DESCRIPTION = new ChatComponentTranslation("gui.extabmenu.ad_settings.hd_scale.description");
    public static final ChatComponentTranslation HD_SCALE_ALARM = new ChatComponentTranslation("gui.extabmenu.ad_settings.hd_scale.alarm");
    public static final ChatComponentTranslation HD_SCALE_ALARM2 = new ChatComponentTranslation("gui.extabmenu.ad_settings.hd_scale.alarm2");
    public static final ChatComponentTranslation AD_RESET_TEXT = new ChatComponentTranslation("gui.extabmenu.ad_settings.reset");

    /**
     * Checkbox geometry for settings panels; the mark is a smaller square (base 4) set inside the
     * base-8 box, at base x 141 against the box's 135.
     */
    public static int CHECKBOX_X_OFFSET,CHECKBOX_Y_OFFSET,CHECKBOX_SIZE,CHECKBOX_MARK_X_OFFSET,CHECKBOX_MARK_Y_OFFSET,CHECKBOX_MARK_SIZE,CHECKBOX_TEXT_X_OFFSET,CHECKBOX_TEXT_Y_OFFSET;
    public static int TITLE_X_OFFSET_SETTING,TITLE_Y_OFFSET_SETTING,DESCRIPTION_X_OFFSET_SETTING,DESCRIPTION_Y_OFFSET_SETTING;
    public static int PANEL_X_OFFSET_SETTING,PANEL_Y_OFFSET_SETTING,PANEL_GAP,PANEL_WIDTH_SETTING,PANEL_HEIGHT_SETTING;

    /**
     * Ad-settings panel metrics, which use the same base values as the general settings panel
     * except for height (22 instead of 23).
     */
    public static int AD_PANEL_X_OFFSET_SETTING,AD_PANEL_Y_OFFSET_SETTING,AD_PANEL_GAP,AD_PANEL_WIDTH_SETTING,AD_PANEL_HEIGHT_SETTING;
    public static int AD_TITLE_X_OFFSET_SETTING,AD_TITLE_Y_OFFSET_SETTING,AD_DESCRIPTION_X_OFFSET_SETTING,AD_DESCRIPTION_Y_OFFSET_SETTING;
    public static int AD_PANEL_OPEN_X_OFFSET,AD_PANEL_OPEN_WIDTH,AD_PANEL_OPEN_HEIGHT;
    /**
     * Toggle, toggle-text and checkbox sizes inside an ad-settings panel; the text offsets here go
     * through scaleUnit rather than the text scaling helpers.
     */
    public static int AD_PANEL_TOGGLE_X_OFFSET,AD_PANEL_TOGGLE_WIDTH,AD_PANEL_TOGGLE_HEIGHT, AD_PANEL_TOGGLE_Y_OFFSET,AD_PANEL_TOGGLE_TEXT_X_OFFSET,AD_PANEL_TOGGLE_TEXT_Y_OFFSET,AD_PANEL_CHECKBOX_X_OFFSET,AD_PANEL_CHECKBOX_Y_OFFSET,AD_PANEL_CHECKBOX_WIDTH,AD_PANEL_CHECKBOX_HEIGHT;
    public static int AD_OPEN_NAME_X_OFFSET;
    public static int AD_TITLE_TEXT_X_OFFSET, AD_TITLE_TEXT_Y_OFFSET, AD_DESC_TEXT_Y_OFFSET;
    public static int AD_RESET_X_OFFSET, AD_RESET_SIZE;
    public static int ALARM_X_OFFSET,ALARM_Y_OFFSET,ALARM_SIZE;

    /**
     * Geometry for the link list: circle and icon sizes, panel size and gap, and the element and
     * text offsets used inside each panel.
     */
    public static int CIRCLE_WIDTH,CIRCLE_HEIGHT,ICON_WIDTH,ICON_HEIGHT;
    public static int PANEL_WIDTH,PANEL_HEIGHT,PANEL_X_OFFSET,PANEL_Y_OFFSET,GAP,MAX_LINKS;
    public static int ELEMENT_X_OFFSET,ELEMENT_Y_OFFSET,ELEMENT_SIZE,ICON_X_OFFSET,ICON_Y_OFFSET,ICON_BG_XY;
    public static int TITLE_X_OFFSET,TITLE_Y_OFFSET,DESCRIPTION_Y_OFFSET,DESCRIPTION_LINE_SPACING,DESCRIPTION_MAX_WIDTH;
    /**
     * Title offsets for the "fast" layout; the x value matches TITLE_X_OFFSET, while the y value
     * comes from the high-res branch of calculateScaledCoordinates.
     */
    public static int TITLE_X_OFFSET_FAST;
    public static int TITLE_Y_OFFSET_FAST;

    /**
     * Shared TrueTypeFont instances for all pages; this class declares them but never assigns
     * them.
     */
    public static TrueTypeFont regularFont,regularDescFont,mediumFont,boldFont,boldNameFont;
    /**
     * Shared scale value; this class declares it but never reads or writes it.
     */
    public static float scaleFactor;



    /**
     * Recomputes every layout field from fixed base numbers. Shapes go through scaleUnit, while
     * text positions go through scaleTextXOffset or scaleTextYOffset, so each field changes with
     * whatever those helpers read. A new layout field must be assigned here, or it stays at zero.
     */
    public static void calculateScaledCoordinates() {
        SKIN_SECTION_X_OFFSET = scaleUnit(19);
        SKIN_SECTION_Y_OFFSET = scaleUnit(46);
        SKIN_SECTION_WIDTH = scaleUnit(63);
        SKIN_SECTION_HEIGHT = scaleUnit(128);
        SKIN_SECTION_HEADER_HEIGHT = scaleUnit(10);

        // The username x uses the text helper, even though it sits inside the skin section, whose
        // box uses scaleUnit.
        USERNAME_X_OFFSET = scaleTextXOffset(50);

        SKIN_X_OFFSET = scaleUnit(26);
        SKIN_Y_OFFSET = scaleUnit(63);
        // The skin texture's source size (129 by 261) and its drawn size (50 by 102) have nearly
        // the same aspect ratio, so the rendered skin is only slightly stretched.
        SKIN_ORIGINAL_WIDTH = scaleUnit(129);
        SKIN_ORIGINAL_HEIGHT = scaleUnit(261);
        SKIN_WIDTH = scaleUnit(50);
        SKIN_HEIGHT = scaleUnit(102);

        // Key and value columns of a stats row: keys start at text x 109 and values at 323, both
        // nudged down by one text unit.
        STATS_KEY_TEXT_X_OFFSET = scaleTextXOffset(109);
        STATS_KEY_TEXT_Y_OFFSET = scaleTextYOffset(1);
        STATS_VALUE_TEXT_X_OFFSET = scaleTextXOffset(323);
        STATS_VALUE_TEXT_Y_OFFSET = scaleTextYOffset(1);
        STATS_SECTION_X_OFFSET = scaleUnit(100);
        STATS_SECTION_Y_OFFSET = scaleUnit(46);
        STATS_SECTION_WIDTH = scaleUnit(231);
        STATS_SECTION_HEIGHT = scaleUnit(128);
        STATS_ROW_Y_OFFSET = scaleUnit(58);
        STATS_ROW_HEIGHT = scaleUnit(10);
        STATS_ROW_GAP = scaleUnit(9);

        // Settings checkbox, placed at base x 135 inside a panel that is 150 wide, so an 8-wide
        // box ends at 143, seven units from the right edge.
        CHECKBOX_X_OFFSET = scaleUnit(135);
        CHECKBOX_Y_OFFSET = scaleUnit(8);
        CHECKBOX_SIZE = scaleUnit(8);
        CHECKBOX_MARK_X_OFFSET = scaleUnit(141);
        CHECKBOX_MARK_Y_OFFSET = scaleUnit(10);
        CHECKBOX_MARK_SIZE = scaleUnit(4);

        TITLE_X_OFFSET_SETTING = scaleTextXOffset(8);
        TITLE_Y_OFFSET_SETTING = scaleTextYOffset(3);
        DESCRIPTION_X_OFFSET_SETTING = scaleTextXOffset(8);
        DESCRIPTION_Y_OFFSET_SETTING = scaleTextYOffset(12);
        PANEL_X_OFFSET_SETTING = scaleUnit(100);
        PANEL_Y_OFFSET_SETTING = scaleUnit(50);
        PANEL_GAP = scaleUnit(8);
        PANEL_WIDTH_SETTING = scaleUnit(150);
        PANEL_HEIGHT_SETTING = scaleUnit(23);

        // Layout of the ad-settings opener panel and of the title and description text on that
        // page.
        AD_PANEL_OPEN_X_OFFSET = scaleUnit(5);
        AD_PANEL_OPEN_WIDTH = scaleUnit(50);
        AD_PANEL_OPEN_HEIGHT = scaleUnit(23);
        AD_OPEN_NAME_X_OFFSET = scaleTextXOffset(25);
        AD_TITLE_TEXT_X_OFFSET = scaleTextXOffset(175);
        AD_TITLE_TEXT_Y_OFFSET = scaleTextYOffset(25);
        AD_DESC_TEXT_Y_OFFSET = scaleTextYOffset(10);

        AD_PANEL_X_OFFSET_SETTING = scaleUnit(100);
        AD_PANEL_Y_OFFSET_SETTING = scaleUnit(50);
        AD_PANEL_GAP = scaleUnit(8);
        AD_PANEL_WIDTH_SETTING = scaleUnit(150);
        AD_PANEL_HEIGHT_SETTING = scaleUnit(22);
        AD_PANEL_TOGGLE_X_OFFSET = scaleUnit(5);
        AD_PANEL_TOGGLE_WIDTH = scaleUnit(25);
        AD_PANEL_TOGGLE_HEIGHT = scaleUnit(14);
        AD_PANEL_TOGGLE_Y_OFFSET = scaleUnit(4);
        AD_PANEL_TOGGLE_TEXT_Y_OFFSET = scaleUnit(6);
        AD_PANEL_TOGGLE_TEXT_X_OFFSET = scaleUnit(12);
        // Reset button inside an ad-settings panel, with a square side of base 14.
        AD_RESET_X_OFFSET = scaleUnit(6);
        AD_RESET_SIZE = scaleUnit(14);

        AD_TITLE_X_OFFSET_SETTING = scaleTextXOffset(8);
        AD_TITLE_Y_OFFSET_SETTING = scaleTextYOffset(3);
        AD_DESCRIPTION_X_OFFSET_SETTING = scaleTextXOffset(8);
        AD_DESCRIPTION_Y_OFFSET_SETTING = scaleTextYOffset(12);
        AD_PANEL_CHECKBOX_X_OFFSET = scaleUnit(125);
        AD_PANEL_CHECKBOX_Y_OFFSET = scaleUnit(8);
        AD_PANEL_CHECKBOX_WIDTH = scaleUnit(20);
        AD_PANEL_CHECKBOX_HEIGHT = scaleUnit(10);

        // Warning icon position and size, for drawing either the ALARM or the ALARM_HOVER texture.
        ALARM_X_OFFSET = scaleUnit(5);
        ALARM_Y_OFFSET = scaleUnit(6);
        ALARM_SIZE = scaleUnit(12);

        // Link-list geometry: each panel is 150 by 38 base units, with 12 between panels, starting
        // at the same 19,46 origin as the profile skin section.
        CIRCLE_WIDTH = scaleUnit(29);
        CIRCLE_HEIGHT = scaleUnit(29);
        ICON_WIDTH = scaleUnit(15);
        ICON_HEIGHT = scaleUnit(15);
        PANEL_WIDTH = scaleUnit(150);
        PANEL_HEIGHT = scaleUnit(38);
        PANEL_X_OFFSET = scaleUnit(19);
        PANEL_Y_OFFSET = scaleUnit(46);
        GAP = scaleUnit(12);
        // A plain count of link panels, not a pixel value, so it is not scaled.
        MAX_LINKS = 6;
        ELEMENT_X_OFFSET = scaleUnit(8);
        ELEMENT_Y_OFFSET = scaleUnit(4);
        ELEMENT_SIZE = scaleUnit(117);
        ICON_X_OFFSET = scaleUnit(15);
        ICON_Y_OFFSET = scaleUnit(11);
        ICON_BG_XY = scaleUnit(60);
        TITLE_X_OFFSET = scaleTextXOffset(43);
        TITLE_Y_OFFSET = scaleTextYOffset(5);
        DESCRIPTION_Y_OFFSET = scaleTextYOffset(15);
        DESCRIPTION_LINE_SPACING = scaleUnit(7);
        TITLE_X_OFFSET_FAST = scaleTextXOffset(43);

        // Fonts are rescaled here, in the same pass as the offsets, before the branch that sets
        // the text offsets.
        FontContainer.calculateScaledFont();

        // Only text-related values differ by mode. The high-res set moves the username, the stats
        // text and the checkbox text slightly lower.
        if(TabMenuScreen.isHighResEnabled){
            USERNAME_Y_OFFSET = scaleTextYOffset(47);
            STATS_ROW_TEXT_HEIGHT = scaleUnit(10);
            STATS_ROW_TEXT_Y_OFFSET = scaleTextYOffset(58);
            // Raw value, not passed through any scaling helper: 35 when high-res is on, 25
            // otherwise.
            DESCRIPTION_MAX_WIDTH = 35;
            // Same x in both branches; only the checkbox text's y differs (8 against 6).
            CHECKBOX_TEXT_X_OFFSET = scaleTextXOffset(139);
            CHECKBOX_TEXT_Y_OFFSET = scaleTextYOffset(8);

            TITLE_Y_OFFSET_FAST = scaleTextYOffset(16);
        } else {
            USERNAME_Y_OFFSET = scaleTextYOffset(46);
            STATS_ROW_TEXT_HEIGHT = scaleUnit(10);
            STATS_ROW_TEXT_Y_OFFSET = scaleTextYOffset(55);
            DESCRIPTION_MAX_WIDTH = 25;
            CHECKBOX_TEXT_X_OFFSET = scaleTextXOffset(139);
            CHECKBOX_TEXT_Y_OFFSET = scaleTextYOffset(6);

            TITLE_Y_OFFSET_FAST = scaleTextYOffset(13);
        }
    }

    /**
     * Default draw hook, which does nothing; topLeftX and topLeftY are the page origin that the
     * static offsets above are measured from.
     */
    public void drawScreen(int topLeftX, int topLeftY, int mouseX, int mouseY) {}
    /**
     * Static, so a click sound can be played without a page instance; it fetches the client
     * instance and plays a sound record built from the gui.button.press resource with a value of
     * 1.
     */
    public static void playClickSound() {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1));
    }
    /**
     * Default click hook, which ignores all input; a page that does not override it reacts to no
     * clicks.
     */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {}
}
