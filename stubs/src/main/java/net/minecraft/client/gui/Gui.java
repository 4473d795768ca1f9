// Stand-in for Minecraft 1.7.10's Gui drawing (not the real game): there is no GL device here, so the
// rectangles are not drawn.
package net.minecraft.client.gui;

public class Gui {
    /** Fills a rectangle with an 0xAARRGGBB colour. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }

    /** Draws a region of the bound texture scaled into a rectangle. */
    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
    }
}
