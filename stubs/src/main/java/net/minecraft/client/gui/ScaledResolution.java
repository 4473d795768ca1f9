// Stand-in for Minecraft 1.7.10's scaled resolution (not the real game): GUI units are display pixels divided by
// the largest factor that keeps the GUI at least 320 x 240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    public ScaledResolution(Minecraft mc, int width, int height) {
        int factor = 1;
        // Ignores the game's GUI scale setting and always picks the automatic scale.
        while (width / (factor + 1) >= 320 && height / (factor + 1) >= 240) {
            factor++;
        }
        scaleFactor = factor;
        scaledWidth = (int) Math.ceil(width / (double) factor);
        scaledHeight = (int) Math.ceil(height / (double) factor);
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }

    public int func_78325_e() {
        return scaleFactor;
    }
}
