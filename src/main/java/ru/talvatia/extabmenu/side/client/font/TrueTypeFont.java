package ru.talvatia.extabmenu.side.client.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.talvatia.extabmenu.ExTabMenu;

/**
 * A font drawn from a texture atlas: every glyph it can draw, printable ASCII and Latin-1 plus the
 * additional chars, is rendered once in white and uploaded as one texture, and text is drawn as one
 * textured quad a character, tinted by the current colour.
 */
public class TrueTypeFont {
    private static final int ATLAS_WIDTH = 1024;
    /**
     * This counter gives each font its own texture name: font_atlas_0, font_atlas_1, and so on.
     */
    private static int atlasCount;

    /**
     * Each glyph's x and y in the atlas and its advance width, in pixels.
     */
    private final Map<Character, int[]> glyphs = new LinkedHashMap<>();
    private final ResourceLocation atlas;
    private final int atlasHeight;
    private final int height;

    public TrueTypeFont(Font font, boolean antiAlias, char[] additionalChars) {
        StringBuilder chars = new StringBuilder();
        // Covers printable ASCII 32..126 and Latin-1 160..255, and skips the control chars
        // 127..159.
        for (char c = 32; c < 256; c++) {
            if (c < 127 || c >= 160) {
                chars.append(c);
            }
        }
        chars.append(additionalChars);

        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
        height = metrics.getHeight();
        int x = 0;
        int y = 0;
        for (char c : chars.toString().toCharArray()) {
            // A char the font cannot display gets no glyph, so it is skipped when drawing and
            // measuring. A char that appears twice keeps its first slot.
            if (!font.canDisplay(c) || glyphs.containsKey(c)) {
                continue;
            }
            int width = metrics.charWidth(c);
            // Glyphs are kept two pixels apart so an overhang does not bleed into the next one.
            if (x + width > ATLAS_WIDTH) {
                x = 0;
                y += height;
            }
            glyphs.put(c, new int[] {x, y, width});
            x += width + 2;
        }
        // The atlas is only as tall as the rows it uses, so v coordinates are divided by
        // atlasHeight.
        atlasHeight = y + height;

        BufferedImage image = new BufferedImage(ATLAS_WIDTH, atlasHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setFont(font);
        graphics.setColor(Color.WHITE);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        for (Map.Entry<Character, int[]> glyph : glyphs.entrySet()) {
            // Graphics2D draws at the baseline, so adding the ascent puts the glyph's top at its
            // row's y.
            graphics.drawString(String.valueOf(glyph.getKey()), glyph.getValue()[0], glyph.getValue()[1] + metrics.getAscent());
        }
        graphics.dispose();

        atlas = new ResourceLocation(ExTabMenu.MODID, "font_atlas_" + atlasCount++);
        Minecraft.func_71410_x().func_110434_K().func_110579_a(atlas, new DynamicTexture(image));
    }

    /**
     * The width, in GUI coordinates, that FontHelper.drawString covers when it draws the text at
     * this scale factor; characters the font has no glyph for take no room.
     */
    public float getStringWidth(String text, float scaleFactor) {
        int width = 0;
        for (char c : text.toCharArray()) {
            int[] glyph = glyphs.get(c);
            // Only the advance is summed; the 2 px atlas gap is never part of the width.
            width += glyph == null ? 0 : glyph[2];
        }
        return width * FontHelper.textScale(scaleFactor);
    }

    /**
     * Draws the text with its top left at (x, y), each glyph pixel scale GUI coordinates wide.
     */
    public void drawString(String text, float x, float y, float scale) {
        // The texture is bound before glBegin, because OpenGL does not allow binding between
        // glBegin and glEnd.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(atlas);
        GL11.glBegin(GL11.GL_QUADS);
        for (char c : text.toCharArray()) {
            int[] glyph = glyphs.get(c);
            if (glyph == null) {
                continue;
            }
            float u0 = glyph[0] / (float) ATLAS_WIDTH;
            float v0 = glyph[1] / (float) atlasHeight;
            float u1 = (glyph[0] + glyph[2]) / (float) ATLAS_WIDTH;
            float v1 = (glyph[1] + height) / (float) atlasHeight;
            // Each quad is the glyph's width by the line height, both times scale. The next glyph
            // starts at this right edge.
            float right = x + glyph[2] * scale;
            float bottom = y + height * scale;
            GL11.glTexCoord2f(u0, v0);
            GL11.glVertex2f(x, y);
            GL11.glTexCoord2f(u0, v1);
            GL11.glVertex2f(x, bottom);
            GL11.glTexCoord2f(u1, v1);
            GL11.glVertex2f(right, bottom);
            GL11.glTexCoord2f(u1, v0);
            GL11.glVertex2f(right, y);
            x = right;
        }
        GL11.glEnd();
    }
}
