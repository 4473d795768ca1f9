package ru.talvatia.extabmenu.side.client.font;

import org.lwjgl.opengl.GL11;

import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;

public class FontHelper {
    /**
     * The HD font's extra scale (client.cfg hd_scale); it applies only while the HD font is on.
     */
    public static float hdScale = 1;

    /**
     * Draws text with its top left at (x, y) in GUI coordinates. Colours are 0xRRGGBB or
     * 0xAARRGGBB, and alpha 0 counts as opaque, as in the palette's text colours.
     */
    public static void drawString(String text, float x, float y, int color, TrueTypeFont font) {
        // The unsigned shift keeps alpha in 0..255; a signed shift would make 0x80 and above
        // negative.
        int alpha = color >>> 24;
        GL11.glColor4f((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, alpha == 0 ? 1f : alpha / 255f);
        font.drawString(text, x, y, textScale(TabMenuScreen.scaleFactor));
        // Resets the tint to white so later textured draws are not coloured by this text.
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }

    /**
     * GUI coordinates per glyph pixel for the layout's scale factor.
     */
    public static float textScale(float scaleFactor) {
        // For example, scaleFactor 0.2 with hd_scale 1.5 gives 0.3 while HD is on, and stays 0.2
        // when it is off.
        return TabMenuScreen.isHighResEnabled ? scaleFactor * hdScale : scaleFactor;
    }
}
