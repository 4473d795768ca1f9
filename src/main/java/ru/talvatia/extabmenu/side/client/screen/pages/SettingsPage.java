/*
 * Draws four toggleable setting panels in a column and applies a click on a panel through a
 * per-index handler, which updates both CProxy and TabMenuScreen state. The Setting list is static
 * and takes its values from CProxy when the class loads. Handler keys are list positions, so the
 * order of the settings and of the handlers must match. drawScreen records the origin that
 * mouseClicked reuses for hit tests. The fourth panel (HD font) also gets an alarm icon with a
 * tooltip on its left and, while enabled, a button on its right that switches to page 5.
 */
package ru.talvatia.extabmenu.side.client.screen.pages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.talvatia.extabmenu.side.client.font.FontHelper;
import ru.talvatia.extabmenu.side.client.proxy.CProxy;
import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.screen.settings.Setting;
import ru.talvatia.extabmenu.side.client.screen.settings.SettingHandler;
import ru.talvatia.extabmenu.side.client.utils.GuiUtils;

public class SettingsPage extends Page {

    /**
     * Origin from the last drawScreen; it is zero until the first frame, and mouseClicked tests
     * against it.
     */
    private int topLeftX;
    private int topLeftY;

    /**
     * Shared by all instances; each Setting takes its initial value from CProxy once, at class
     * initialization.
     */
    private static final List<Setting<?>> settings = Stream.of(
            new Setting<>(DARK_MODE_TITLE, DARK_MODE_DESCRIPTION, CProxy.isDarkThemeEnabled),
            new Setting<>(ACTIVE_TAB_TITLE, ACTIVE_TAB_DESCRIPTION, CProxy.saveActiveTab),
            new Setting<>(GUI_SCALE_TITLE, GUI_SCALE_DESCRIPTION, CProxy.guiScale),
            new Setting<>(HD_MODE_TITLE, HD_MODE_DESCRIPTION, CProxy.isHighResFont)
    ).collect(Collectors.toList());

    /**
     * Keyed by index into settings. Index 2 expects an Integer and indexes 0, 1 and 3 a Boolean,
     * as the casts in the handlers require.
     */
    private final Map<Integer, SettingHandler> settingHandlers = new HashMap<>();

    public SettingsPage() {
        initializeSettingHandlers();
    }

    @Override
    public void drawScreen(int topLeftX, int topLeftY, int mouseX, int mouseY) {
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;

        int x = this.topLeftX + PANEL_X_OFFSET_SETTING;
        int y = this.topLeftY + PANEL_Y_OFFSET_SETTING;

        for (Setting<?> setting : settings) {
            // Panels stack by height plus gap: with height 30 and gap 5, index 2 sits at y + 70.
            int panelY = y + (settings.indexOf(setting) * (PANEL_HEIGHT_SETTING + PANEL_GAP));
            drawSettingPanel(x, panelY, setting, mouseX, mouseY, x, panelY);

            // Index 3 is the HD font setting; its value must be a Boolean for the cast below.
            if (settings.indexOf(setting) == 3) {

                if ((boolean) setting.getValue())
                    drawAdSettingPanel(x + PANEL_WIDTH_SETTING + AD_PANEL_OPEN_X_OFFSET, panelY, mouseX, mouseY, x + PANEL_WIDTH_SETTING + AD_PANEL_OPEN_X_OFFSET, panelY);

                // The alarm is drawn to the left of the panel whether the setting is on or off.
                drawAlarm(x - ALARM_SIZE - ALARM_X_OFFSET, panelY, mouseX, mouseY);
            }
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int x = topLeftX + PANEL_X_OFFSET_SETTING;
        int y = topLeftY + PANEL_Y_OFFSET_SETTING;

        for (Setting<?> setting : settings) {
            int index = settings.indexOf(setting);
            int panelY = y + (index * (PANEL_HEIGHT_SETTING + PANEL_GAP));
            // Uses the same position formula as drawScreen, so the hit boxes match the drawn
            // panels.
            if (GuiUtils.isMouseOverRect(mouseX, mouseY, x, panelY, PANEL_WIDTH_SETTING, PANEL_HEIGHT_SETTING)) {
                setting.toggleValue();
                settings.set(index, setting);
                playClickSound();

                // Indices without a handler fall back to a no-op lambda.
                settingHandlers.getOrDefault(index, value -> {
                }).handle(setting.getValue());
                // Returning stops after one toggle and skips the ad-panel check below.
                return;
            }
        }

        // The hit box sits at row 3's y, to the right of the panels. Requiring
        // CProxy.isHighResFont ties it to the drawn button, since handler 3 sets that field to the
        // setting's value on each toggle.
        if (GuiUtils.isMouseOverRect(mouseX, mouseY, x + PANEL_WIDTH_SETTING + AD_PANEL_OPEN_X_OFFSET, y + (3 * (PANEL_HEIGHT_SETTING + PANEL_GAP)), AD_PANEL_OPEN_WIDTH, AD_PANEL_OPEN_HEIGHT) && CProxy.isHighResFont) {

            TabMenuScreen.isAdSettingsOpen = true;
            // The page field is set and changePage is called, both with 5, and then the screen
            // coordinates are recalculated for the new page.
            CProxy.page = 5;
            CProxy.changePage(5);
            TabMenuScreen.calculateScaledCoordinates();
            playClickSound();
        }

    }

    private void initializeSettingHandlers() {
        // Each handler copies the new value into CProxy and TabMenuScreen, then calls the matching
        // CProxy change method last.
        settingHandlers.put(0, value -> {
            CProxy.isDarkThemeEnabled = (boolean) value;
            TabMenuScreen.IS_DARK_THEME_ENABLED = (boolean) value;
            CProxy.changeDarkTheme((boolean) value);
        });
        settingHandlers.put(1, value -> {
            CProxy.saveActiveTab = (boolean) value;
            TabMenuScreen.SAVE_ACTIVE_TAB = (boolean) value;
            CProxy.changeActiveTab((boolean) value);
        });
        // The scale settings first rebuild the scale, then recompute the screen's coordinates and
        // this page's inherited ones before calling CProxy.
        settingHandlers.put(2, value -> {
            CProxy.guiScale = (int) value;
            TabMenuScreen.GUI_SCALE_MODIFIER = (int) value;
            GuiUtils.setupScale();
            TabMenuScreen.calculateScaledCoordinates();
            calculateScaledCoordinates();
            CProxy.changeGuiScale((int) value);
        });
        settingHandlers.put(3, value -> {
            CProxy.isHighResFont = (boolean) value;
            TabMenuScreen.isHighResEnabled = (boolean) value;
            GuiUtils.setupScale();
            TabMenuScreen.calculateScaledCoordinates();
            calculateScaledCoordinates();
            CProxy.changeHDFont((boolean) value);
        });
    }

    /**
     * rectX and rectY define the hover box; both callers pass the same values as x and y.
     */
    private void drawSettingPanel(int x, int y, Setting<?> setting, int mouseX, int mouseY, int rectX, int rectY) {
        int hoverColor = getHoverColor(mouseX, mouseY, rectX, rectY);
        Gui.func_73734_a(x, y, x + PANEL_WIDTH_SETTING, y + PANEL_HEIGHT_SETTING, hoverColor);
        drawCheckBox(x, y, setting);
        drawText(setting.getTitle(), setting.getDescription(), x, y);
    }

    /**
     * The title and description are each centered on AD_OPEN_NAME_X_OFFSET by subtracting half
     * their width in boldNameFont.
     */
    private void drawAdSettingPanel(int x, int y, int mouseX, int mouseY, int rectX, int rectY) {
        int hoverColor = getAdHoverColor(mouseX, mouseY, rectX, rectY);
        Gui.func_73734_a(x, y, x + AD_PANEL_OPEN_WIDTH, y + AD_PANEL_OPEN_HEIGHT, hoverColor);

        FontHelper.drawString(
                AD_SETTINGS_TITLE.func_150260_c(),
                x + AD_OPEN_NAME_X_OFFSET - boldNameFont.getStringWidth(AD_SETTINGS_TITLE.func_150260_c(), scaleFactor) / 2f,
                y + TITLE_Y_OFFSET_SETTING,
                TabMenuScreen.FONT_PRIMARY,
                boldNameFont
        );

        FontHelper.drawString(
                AD_SETTINGS_DESCRIPTION.func_150260_c(),
                x + AD_OPEN_NAME_X_OFFSET - boldNameFont.getStringWidth(AD_SETTINGS_DESCRIPTION.func_150260_c(), scaleFactor) / 2f,
                y + DESCRIPTION_Y_OFFSET_SETTING,
                TabMenuScreen.FONT_PRIMARY,
                boldNameFont
        );
    }


    /**
     * On hover, the icon texture changes to the hover version, the fill turns darker, and a
     * two-line tooltip appears over the icon's square.
     */
    public void drawAlarm(int x, int y, int mouseX, int mouseY) {

        ResourceLocation alarm = ALARM;
        int color = TabMenuScreen.BACKGROUND_60;

        if (GuiUtils.isMouseOverRect(mouseX, mouseY, x, y + ALARM_Y_OFFSET, ALARM_SIZE, ALARM_SIZE)) {
            alarm = ALARM_HOVER;
            color = TabMenuScreen.BACKGROUND_80;

            GuiUtils.drawAreaTooltip(
                    x, y + ALARM_Y_OFFSET,
                    HD_SCALE_ALARM.func_150260_c(),
                    HD_SCALE_ALARM2.func_150260_c(),
                    x,
                    y + ALARM_Y_OFFSET,
                    x + ALARM_SIZE,
                    y + ALARM_Y_OFFSET + ALARM_SIZE,
                    regularDescFont
            );
        }

        Gui.func_73734_a(x, y + ALARM_Y_OFFSET, x + ALARM_SIZE, y + ALARM_SIZE + ALARM_Y_OFFSET, color);


        // Resetting the color keeps a color left by an earlier draw from tinting the icon texture.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(alarm);

        GuiUtils.drawScaledCustomSizeModalRect(
                x, y + ALARM_Y_OFFSET,
                0, 0,
                ALARM_SIZE, ALARM_SIZE,
                ALARM_SIZE, ALARM_SIZE,
                ALARM_SIZE, ALARM_SIZE
        );
    }


    private int getHoverColor(int mouseX, int mouseY, int rectX, int rectY) {
        return GuiUtils.isMouseOverRect(mouseX, mouseY, rectX, rectY, PANEL_WIDTH_SETTING, PANEL_HEIGHT_SETTING)
                ? TabMenuScreen.BACKGROUND_80
                : TabMenuScreen.BACKGROUND_60;
    }

    private int getAdHoverColor(int mouseX, int mouseY, int rectX, int rectY) {
        return GuiUtils.isMouseOverRect(mouseX, mouseY, rectX, rectY, AD_PANEL_OPEN_WIDTH, AD_PANEL_OPEN_HEIGHT)
                ? TabMenuScreen.BACKGROUND_80
                : TabMenuScreen.BACKGROUND_60;
    }

    /**
     * A Boolean setting shows a check mark only when true and an empty box when false. An Integer
     * setting shows its number instead.
     */
    private void drawCheckBox(int x, int y, Setting<?> setting) {
        Gui.func_73734_a(x + CHECKBOX_X_OFFSET, y + CHECKBOX_Y_OFFSET, x + CHECKBOX_X_OFFSET + CHECKBOX_SIZE, y + CHECKBOX_Y_OFFSET + CHECKBOX_SIZE, TabMenuScreen.INVERSE_BACKGROUND_25);

        if (setting.getValue() instanceof Boolean && (boolean) setting.getValue()) {
            // Right-aligned, so the mark ends at CHECKBOX_MARK_X_OFFSET.
            FontHelper.drawString("✓", x + CHECKBOX_MARK_X_OFFSET - boldFont.getStringWidth("✓", scaleFactor), y + CHECKBOX_TEXT_Y_OFFSET, TabMenuScreen.BACKGROUND_100, boldFont);
        } else if (setting.getValue() instanceof Integer) {
            String guiScale = setting.getValue().toString();
            // The number is right-aligned at CHECKBOX_TEXT_X_OFFSET and moved 2 to the right for
            // any value except 1: a value of 2 gets shift 2, a value of 1 gets 0.
            int shift = (int) setting.getValue() == 1 ? 0 : 2;
            FontHelper.drawString(guiScale, x + CHECKBOX_TEXT_X_OFFSET - boldFont.getStringWidth(guiScale, scaleFactor) + shift, y + CHECKBOX_TEXT_Y_OFFSET, TabMenuScreen.BACKGROUND_100, boldFont);
        }
    }

    /**
     * The title is drawn in the bold name font and the description in the regular description
     * font, each at its own offset.
     */
    private void drawText(ChatComponentTranslation title, ChatComponentTranslation description, int x, int y) {
        FontHelper.drawString(title.func_150260_c(), x + TITLE_X_OFFSET_SETTING, y + TITLE_Y_OFFSET_SETTING, TabMenuScreen.FONT_PRIMARY, boldNameFont);
        FontHelper.drawString(description.func_150260_c(), x + DESCRIPTION_X_OFFSET_SETTING, y + DESCRIPTION_Y_OFFSET_SETTING, TabMenuScreen.FONT_PRIMARY, regularDescFont);
    }

}
