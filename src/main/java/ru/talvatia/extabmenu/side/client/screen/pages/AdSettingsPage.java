/*
 * Renders a settings page with one row per adjustable value (Y offset, X offset, HD scale) and
 * applies clicks on each row's minus, plus and reset controls. drawScreen records the page origin
 * and draws the heading, then the panels; mouseClicked rebuilds the same geometry from that stored
 * origin, so a click is only mapped correctly after at least one draw. The static settings list
 * and the settingHandlers map share positions: the handler stored under key N is run for the
 * setting at list index N after every change. Each handler pushes the new value into CProxy and
 * the font/GUI helpers, then recomputes scaled coordinates.
 */
package ru.talvatia.extabmenu.side.client.screen.pages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.talvatia.extabmenu.side.client.font.FontHelper;
import ru.talvatia.extabmenu.side.client.proxy.CProxy;
import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.screen.settings.AdSetting;
import ru.talvatia.extabmenu.side.client.screen.settings.AdSettingHandler;
import ru.talvatia.extabmenu.side.client.utils.GuiUtils;

public class AdSettingsPage extends Page {

	/**
	 * Origin from the latest drawScreen call, reused by mouseClicked to rebuild the hit areas.
	 */
	private int topLeftX;
	private int topLeftY;

	/**
	 * Keyed by index in settings; an index with no entry gets a no-op handler in mouseClicked.
	 */
	private final Map<Integer, AdSettingHandler> settingHandlers = new HashMap<>();
	
	/**
	 * Static, so every page instance reads and changes the same AdSetting objects. List order
	 * fixes both the drawing order and the handler keys, so reordering entries here means rekeying
	 * initializeSettingHandlers. The first two are built from ints and the third from floats,
	 * which the casts in the handlers depend on.
	 */
	private static final List<AdSetting<?>> settings = Stream.of(
			new AdSetting<>(
					Y_OFFSET_TITLE,
					Y_OFFSET_DESCRIPTION,
					CProxy.textY,
					1, 2, 0
			),
			new AdSetting<>(
					X_OFFSET_TITLE,
					X_OFFSET_DESCRIPTION,
					CProxy.textX,
					1, 2, 0
			),
			new AdSetting<>(
					HD_SCALE_TITLE,
					HD_SCALE_DESCRIPTION,
					CProxy.hdScale,
					0.05f, 0.1f, 1f
			)
	)
			.collect(Collectors.toList());
	
	/**
	 * Handlers must exist before the first click, since mouseClicked looks them up by index.
	 */
	public AdSettingsPage() {
		initializeSettingHandlers();
	}
	
	@Override
	public void drawScreen(int topLeftX, int topLeftY, int mouseX, int mouseY) {
		this.topLeftX = topLeftX;
		this.topLeftY = topLeftY;
		
		int x = this.topLeftX + AD_TITLE_TEXT_X_OFFSET;
		int y = this.topLeftY + AD_TITLE_TEXT_Y_OFFSET;
		drawDesc(x, y);
		
		x = this.topLeftX + AD_PANEL_X_OFFSET_SETTING;
		y = this.topLeftY + AD_PANEL_Y_OFFSET_SETTING;
		for (AdSetting<?> setting : settings) {
			// Rows stack downward by height plus gap; with, say, a height of 30 and a gap of 5,
			// index 2 starts 70 pixels below y.
			int panelY = y + settings.indexOf(setting) * (AD_PANEL_HEIGHT_SETTING + AD_PANEL_GAP);
			// The panel's own corner doubles as the hover rectangle origin.
			drawSettingPanel(x, panelY, setting, mouseX, mouseY, x, panelY);
		}
	}
	
	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		int x = topLeftX + AD_PANEL_X_OFFSET_SETTING;
		int y = topLeftY + AD_PANEL_Y_OFFSET_SETTING;

		// Same left and right toggle x positions that drawToggles computes, so clicks land on what
		// was drawn.
		int leftX =  x - AD_PANEL_TOGGLE_WIDTH - AD_PANEL_TOGGLE_X_OFFSET;
		int rightX = x + AD_PANEL_TOGGLE_X_OFFSET + AD_PANEL_WIDTH_SETTING;

		for (AdSetting<?> setting : settings) {
			int index = settings.indexOf(setting);
			// The toggle row sits AD_PANEL_TOGGLE_Y_OFFSET below each panel's top, stepping by the
			// same stride as drawScreen.
			int toggleY = y + AD_PANEL_TOGGLE_Y_OFFSET + index * (AD_PANEL_GAP + AD_PANEL_HEIGHT_SETTING);
			int resetX = rightX + AD_PANEL_TOGGLE_WIDTH + AD_RESET_X_OFFSET;

			if (GuiUtils.isMouseOverRect(mouseX, mouseY, leftX, toggleY, AD_PANEL_TOGGLE_WIDTH, AD_PANEL_TOGGLE_HEIGHT)) {
				// When GuiScreen.func_146272_n() is true the ChangeShift step is used instead of
				// the normal step; drawToggleText shows the same choice.
				if (GuiScreen.func_146272_n()) {
					setting.toggleValueDown(setting.getChangeShiftValue());
				} else {
					setting.toggleValueDown(setting.getChangeValue());
				}

				// Writes the same object back into its slot; the change itself was already made in
				// place.
				settings.set(index, setting);
				// Propagates the new value to CProxy and the helpers, then the early return stops
				// at the first control hit.
				settingHandlers.getOrDefault(index, value -> {}).handle(setting.getValue());

				playClickSound();
				return;
			}
			else if (GuiUtils.isMouseOverRect(mouseX, mouseY, rightX, toggleY, AD_PANEL_TOGGLE_WIDTH, AD_PANEL_TOGGLE_HEIGHT)) {
				if (GuiScreen.func_146272_n()) {
					setting.toggleValueUP(setting.getChangeShiftValue());
				} else {
					setting.toggleValueUP(setting.getChangeValue());
				}

				settings.set(index, setting);
				settingHandlers.getOrDefault(index, value -> {}).handle(setting.getValue());

				playClickSound();
				return;
			}
			else if (GuiUtils.isMouseOverRect(mouseX, mouseY, resetX, toggleY, AD_RESET_SIZE, AD_RESET_SIZE)) {
				// The reset square sits to the right of the plus toggle; it restores the setting's
				// default and runs the same handler as the toggles.
				setting.setDefault(setting.getDefaultValue());
				settings.set(index, setting);
				settingHandlers.getOrDefault(index, value -> {}).handle(setting.getValue());

				playClickSound();
				return;
			}
		}
	}
	
	/**
	 * Both strings are centred on x by moving left by half their measured width at scaleFactor.
	 */
	public void drawDesc(int x, int y) {
		String title = AD_TITLE.func_150260_c();
		String desc = AD_DESC.func_150260_c();
		FontHelper.drawString(title, (x - (boldNameFont.getStringWidth(title, scaleFactor) / 2F)), y, TabMenuScreen.FONT_PRIMARY, boldNameFont);
		FontHelper.drawString(desc, (x - (regularDescFont.getStringWidth(desc, scaleFactor) / 2F)), y + AD_DESC_TEXT_Y_OFFSET, TabMenuScreen.FONT_PRIMARY, regularDescFont);
	}

	/**
	 * Draws back to front: hover-tinted panel fill, value box, toggles with reset, then title and
	 * description on top.
	 */
	public void drawSettingPanel(int x, int y, AdSetting<?> setting, int mouseX, int mouseY, int rectX, int rectY) {
		int hoverColor = getHoverColor(mouseX, mouseY, rectX, rectY);
		Gui.func_73734_a(x, y, x + AD_PANEL_WIDTH_SETTING, y + AD_PANEL_HEIGHT_SETTING, hoverColor);
		drawBox(x, y, setting);
		drawToggles(x, y, mouseX, mouseY, setting);
		drawText(setting.getTitle(), setting.getDescription(), x, y);
	}

	public void drawBox(int x, int y, AdSetting<?> setting) {
		Gui.func_73734_a(x + AD_PANEL_CHECKBOX_X_OFFSET, y + AD_PANEL_CHECKBOX_Y_OFFSET, x + AD_PANEL_CHECKBOX_X_OFFSET + AD_PANEL_CHECKBOX_WIDTH,
				y + AD_PANEL_CHECKBOX_Y_OFFSET + AD_PANEL_CHECKBOX_HEIGHT, TabMenuScreen.INVERSE_BACKGROUND_25);

		// The shown value is cut to four characters, so 0.95000005 reads "0.95" and a value such
		// as 12345 reads "1234".
		String text = setting.getValue().toString();
		if (text.length() > 4) {
			text = text.substring(0, 4);
		}

		FontHelper.drawString(text, x + AD_PANEL_CHECKBOX_X_OFFSET, y + AD_PANEL_CHECKBOX_Y_OFFSET,
				TabMenuScreen.BACKGROUND_100, boldFont);
	}
	
	private void drawText(ChatComponentTranslation title, ChatComponentTranslation description, int x, int y) {
		FontHelper.drawString(title.func_150260_c(), x + AD_TITLE_X_OFFSET_SETTING, y + AD_TITLE_Y_OFFSET_SETTING,
				TabMenuScreen.FONT_PRIMARY, boldNameFont);
		FontHelper.drawString(description.func_150260_c(), x + AD_DESCRIPTION_X_OFFSET_SETTING, y + AD_DESCRIPTION_Y_OFFSET_SETTING,
				TabMenuScreen.FONT_PRIMARY, regularDescFont);
	}

	private void drawToggles(int x, int y, int mouseX, int mouseY, AdSetting<?> setting) {
		// Left toggle spans AD_PANEL_TOGGLE_WIDTH ending AD_PANEL_TOGGLE_X_OFFSET before the
		// panel; the right toggle mirrors it past the panel's right edge.
		int leftLeftX =  x - AD_PANEL_TOGGLE_WIDTH - AD_PANEL_TOGGLE_X_OFFSET;
		int leftRightX = x - AD_PANEL_TOGGLE_X_OFFSET;
		int upY =  y + AD_PANEL_TOGGLE_Y_OFFSET;
		int botY = y + AD_PANEL_TOGGLE_HEIGHT + AD_PANEL_TOGGLE_Y_OFFSET;
		int rightLeftX = x + AD_PANEL_TOGGLE_X_OFFSET + AD_PANEL_WIDTH_SETTING;
		int rightRightX = x + AD_PANEL_TOGGLE_X_OFFSET + AD_PANEL_TOGGLE_WIDTH + AD_PANEL_WIDTH_SETTING;

		int hoverColor = getToggleHoverColor(mouseX, mouseY, leftLeftX, upY);
		Gui.func_73734_a(leftLeftX, upY, leftRightX, botY, hoverColor);
		drawToggleText(false, leftLeftX, y, setting);

		hoverColor = getToggleHoverColor(mouseX, mouseY, rightLeftX, upY);
		Gui.func_73734_a(rightLeftX, upY, rightRightX, botY, hoverColor);
		drawToggleText(true, rightLeftX, y, setting);

		// rightLeftX + AD_RESET_X_OFFSET + AD_PANEL_TOGGLE_WIDTH equals rightRightX +
		// AD_RESET_X_OFFSET, so the hover test covers the drawn reset square.
		hoverColor = getResetHoverColor(mouseX, mouseY, rightLeftX + AD_RESET_X_OFFSET + AD_PANEL_TOGGLE_WIDTH, upY);
		Gui.func_73734_a(rightRightX + AD_RESET_X_OFFSET, upY, rightRightX + AD_RESET_X_OFFSET + AD_RESET_SIZE, botY, hoverColor);
		ResourceLocation reset = GuiUtils.isMouseOverRect(mouseX, mouseY, rightRightX + AD_RESET_X_OFFSET, upY, AD_RESET_SIZE, AD_RESET_SIZE) ? RESET_HOVER : RESET;

		// Colour is reset to white so the reset texture is drawn untinted; the hovered variant is
		// bound when the cursor is over the square.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(reset);
		GuiUtils.drawScaledCustomSizeModalRect(rightRightX + AD_RESET_X_OFFSET, upY, 0.0F, 0.0F, AD_RESET_SIZE, AD_RESET_SIZE, AD_RESET_SIZE, AD_RESET_SIZE, AD_RESET_SIZE, AD_RESET_SIZE);

		if(GuiUtils.isMouseOverRect(mouseX, mouseY, rightRightX + AD_RESET_X_OFFSET, upY, AD_RESET_SIZE, AD_RESET_SIZE)) {
			GuiUtils.drawAreaTooltip(rightRightX + AD_RESET_X_OFFSET, upY, AD_RESET_TEXT.func_150260_c(),
					null, rightRightX + AD_RESET_X_OFFSET, upY, rightRightX + AD_RESET_X_OFFSET + AD_RESET_SIZE, upY + ALARM_SIZE, regularDescFont);
		}
	}

	/**
	 * Builds labels such as "+1" or "-0.05", centred at x plus AD_PANEL_TOGGLE_TEXT_X_OFFSET using
	 * half the string width.
	 */
	public void drawToggleText(boolean isAdd, int x, int y, AdSetting<?> setting) {
		String type = isAdd ? "+" : "-";
		String value = GuiScreen.func_146272_n() ? setting.getChangeShiftValue().toString() : setting.getChangeValue().toString();
		FontHelper.drawString(type + value,
				(x + AD_PANEL_TOGGLE_TEXT_X_OFFSET) - (boldFont.getStringWidth(type + value, scaleFactor) / 2F),
				y + AD_PANEL_TOGGLE_TEXT_Y_OFFSET, TabMenuScreen.FONT_PRIMARY, boldFont);
	}
	
	private void initializeSettingHandlers() {
		// Index 0 is the Y offset; the (int) cast unboxes an Integer, matching the int-built
		// AdSetting at that index.
		settingHandlers.put(0, value -> {
			CProxy.textY = (int) value;
			GuiUtils.yOffset = (int) value;

			CProxy.changeOffsetY((int) value);

			// Both the main screen and this page recompute scaled coordinates so later draws use
			// the new offset.
			TabMenuScreen.calculateScaledCoordinates();
			calculateScaledCoordinates();
		});

		settingHandlers.put(1, value -> {
			CProxy.textX = (int) value;
			GuiUtils.xOffset = (int) value;

			CProxy.changeOffsetX((int) value);

			TabMenuScreen.calculateScaledCoordinates();
			calculateScaledCoordinates();
		});

		// Index 2 is the HD scale, built from floats, so the value arrives as a Float and also
		// updates FontHelper.hdScale.
		settingHandlers.put(2, value -> {
			CProxy.hdScale = (float) value;

			FontHelper.hdScale = (float) value;
			CProxy.changeHdScale((float) value);

			TabMenuScreen.calculateScaledCoordinates();
			calculateScaledCoordinates();
		});
	}

	/**
	 * Each hover helper returns BACKGROUND_80 while the cursor is inside its rectangle and
	 * BACKGROUND_60 otherwise.
	 */
	private int getToggleHoverColor(int mouseX, int mouseY, int rectX, int rectY) {
		return GuiUtils.isMouseOverRect(mouseX, mouseY, rectX, rectY, AD_PANEL_TOGGLE_WIDTH, AD_PANEL_TOGGLE_HEIGHT) ? TabMenuScreen.BACKGROUND_80 : TabMenuScreen.BACKGROUND_60;
	}

	private int getResetHoverColor(int mouseX, int mouseY, int rectX, int rectY) {
		return GuiUtils.isMouseOverRect(mouseX, mouseY, rectX, rectY, AD_RESET_SIZE, AD_RESET_SIZE) ? TabMenuScreen.BACKGROUND_80 : TabMenuScreen.BACKGROUND_60;
	}

	private int getHoverColor(int mouseX, int mouseY, int rectX, int rectY) {
		return GuiUtils.isMouseOverRect(mouseX, mouseY, rectX, rectY, AD_PANEL_WIDTH_SETTING, AD_PANEL_HEIGHT_SETTING) ?
				TabMenuScreen.BACKGROUND_80 : TabMenuScreen.BACKGROUND_60;
	}
	
}
