// Stand-in for the Minecraft 1.7.10 client (not the real game): the player, settings, window size, open screen,
// textures, resources and sounds that the mod reaches through func_71410_x().
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;

import standin.Link;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Reads assets/<domain>/<path> from the classpath. */
    private final IResourceManager resourceManager = location -> {
        InputStream stream = Minecraft.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        if (stream == null) {
            throw new FileNotFoundException(location.toString());
        }
        return () -> stream;
    };
    private final SoundHandler soundHandler = new SoundHandler();

    public EntityClientPlayerMP field_71439_g;
    public final GameSettings field_71474_y = new GameSettings();
    public final TextureManager field_71446_o = new TextureManager(resourceManager);
    /** The display width and height in pixels. */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    /** The open screen, or null. */
    public GuiScreen field_71462_r;
    /** Stand-in: the link to the server this client joined. */
    public Link connection;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** Shows the screen; null closes the open one. */
    public void func_147108_a(GuiScreen screen) {
        // Null simply closes the screen here; the game would open the main menu when no world is
        // loaded.
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }
}
