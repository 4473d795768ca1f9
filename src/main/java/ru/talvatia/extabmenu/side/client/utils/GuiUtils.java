package ru.talvatia.extabmenu.side.client.utils;

import java.awt.Desktop;
import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

import ru.talvatia.extabmenu.ExTabMenu;
import ru.talvatia.extabmenu.side.client.font.FontHelper;
import ru.talvatia.extabmenu.side.client.font.TrueTypeFont;
import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.screen.pages.Page;

/**
 * Layout scaling and drawing helpers for the menu. The layout is designed in units of a 350 by 198
 * panel; the scale helpers turn units into GUI coordinates.
 */
public class GuiUtils {
    /**
     * The user's text offsets in units, added to every text position.
     */
    public static int xOffset;
    /**
     * Like xOffset, this is in units, so its effect grows with the scale.
     */
    public static int yOffset;

    /**
     * GUI coordinates per unit. It is 1 until the first setupScale, when TabMenuScreen's static
     * layout fields are built.
     */
    private static float scale = 1;

    /**
     * Fits the panel to the display: GUI scale modifier 1, 2 and 3 give it half, three quarters and
     * all of the room. Regular text is about 6 units high: 24 px glyphs at a quarter unit each, or
     * the HD glyphs, which grow 20, 30, 40 px with the modifier.
     */
    public static void setupScale() {
        Minecraft minecraft = Minecraft.func_71410_x();
        ScaledResolution resolution = new ScaledResolution(minecraft, minecraft.field_71443_c, minecraft.field_71440_d);
        // The panel fits whichever side is tighter. For a scaled 480 by 270 GUI, min(1.371, 1.364)
        // is 1.364, and modifier 2 multiplies it by 3/4, giving about 1.02.
        scale = Math.min(resolution.func_78326_a() / 350f, resolution.func_78328_b() / 198f) * (TabMenuScreen.GUI_SCALE_MODIFIER + 1) / 4f;
        // With HD at modifier 1, each glyph pixel is 0.6/2 = 0.3 units, so a 20 px glyph is 6
        // units tall. Regular text uses a quarter unit per pixel.
        TabMenuScreen.scaleFactor = scale * (TabMenuScreen.isHighResEnabled ? 0.6f / (TabMenuScreen.GUI_SCALE_MODIFIER + 1) : 0.25f);
        // Page keeps its own copy, so it must be set again after every rescale.
        Page.scaleFactor = TabMenuScreen.scaleFactor;
    }

    public static int scaleUnit(int units) {
        // Rounds to the nearest pixel. For example, 350 units at scale 1.02 is 357.
        return Math.round(units * scale);
    }

    public static int scaleTextXOffset(int units) {
        // The offset is added before scaling, so an offset of 1 moves text by one unit, not one
        // pixel.
        return Math.round((units + xOffset) * scale);
    }

    public static int scaleTextYOffset(int units) {
        return Math.round((units + yOffset) * scale);
    }

    public static boolean isMouseOverRect(int mouseX, int mouseY, int x, int y, int width, int height) {
        // The left and top edges count as inside and the right and bottom edges do not, so two
        // rects that touch never both match.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * Draws the region of the bound texture scaled into the rectangle.
     */
    public static void drawScaledCustomSizeModalRect(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
        Gui.func_152125_a(x, y, u, v, uWidth, vHeight, width, height, tileWidth, tileHeight);
    }

    /**
     * Opens the link in the system browser; a failure is only logged.
     */
    public static void openUri(URI uri) {
        try {
            // getDesktop throws where no desktop is supported; catching Exception keeps that out
            // of the caller too.
            Desktop.getDesktop().browse(uri);
        } catch (Exception e) {
            ExTabMenu.getLogger().error("Could not open " + uri + ": " + e);
        }
    }

    /**
     * Draws a box with line1 and, when not null, line2 to the right of the hovered area left..right,
     * top..bottom, starting level with y.
     */
    public static void drawAreaTooltip(int x, int y, String line1, String line2, int left, int top, int right, int bottom, TrueTypeFont font) {
        int padding = scaleUnit(2);
        // Page.scaleFactor is the value setupScale copies from TabMenuScreen, so this width
        // matches what drawString covers.
        float width = font.getStringWidth(line1, Page.scaleFactor);
        if (line2 != null) {
            width = Math.max(width, font.getStringWidth(line2, Page.scaleFactor));
        }
        int boxX = right + padding;
        int lineHeight = Page.DESCRIPTION_LINE_SPACING;
        // The height is padding above and below plus one or two line heights. The width is the
        // rounded text width plus padding on both sides.
        Gui.func_73734_a(boxX, y, boxX + Math.round(width) + 2 * padding, y + 2 * padding + lineHeight * (line2 == null ? 1 : 2), TabMenuScreen.BACKGROUND_100);
        FontHelper.drawString(line1, boxX + padding, y + padding, TabMenuScreen.FONT_PRIMARY, font);
        if (line2 != null) {
            FontHelper.drawString(line2, boxX + padding, y + padding + lineHeight, TabMenuScreen.FONT_PRIMARY, font);
        }
    }
}
