// Stand-in for Minecraft 1.7.10's texture manager (not the real game): keeps the registered textures and loads
// one from the resources the first time it is bound; a missing one is logged once and stays blank.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new ConcurrentHashMap<>();
    private final IResourceManager resourceManager;

    public TextureManager(IResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void func_110577_a(ResourceLocation location) {
        if (!textures.containsKey(location)) {
            DynamicTexture texture;
            try (InputStream stream = resourceManager.func_110536_a(location).func_110527_b()) {
                texture = new DynamicTexture(ImageIO.read(stream));
            } catch (IOException e) {
                LogManager.getLogger("Minecraft").warn("Missing texture " + location);
                // A 1x1 transparent image stands in here, where the game uses its checkered
                // missing texture.
                texture = new DynamicTexture(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
            }
            textures.put(location, texture);
        }
    }

    public boolean func_110579_a(ResourceLocation location, DynamicTexture texture) {
        textures.put(location, texture);
        return true;
    }

    public DynamicTexture func_110581_b(ResourceLocation location) {
        return textures.get(location);
    }
}
