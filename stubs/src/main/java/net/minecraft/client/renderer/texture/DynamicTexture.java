// Stand-in for Minecraft 1.7.10's dynamic texture (not the real game): keeps the image's pixels; there is no GL
// device to upload them to.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    private final int[] data;

    public DynamicTexture(BufferedImage image) {
        data = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    public int[] func_110565_c() {
        return data;
    }
}
