/*
 * Downloads a rendered skin image for a player name from a fixed web address on the calling
 * thread. It registers the image as a DynamicTexture under ProfilePage.SKIN. Any I/O failure,
 * including a reply that is not an image, is logged instead of thrown.
 */
package ru.talvatia.extabmenu.side.client.utils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;

import ru.talvatia.extabmenu.ExTabMenu;
import ru.talvatia.extabmenu.side.client.screen.pages.ProfilePage;

public class ImageUtils {

    private static final String IMAGE_URL = "https://skins.example/engine/ajax/lk/skin3d.php?login=";

    public static void initSkinImage(String username) {
        try {
            // URL-encoding keeps spaces and symbols in the name from breaking the query. A null
            // name becomes the text "null".
            URL url = new URL(IMAGE_URL + URLEncoder.encode(String.valueOf(username), "UTF-8"));
            BufferedImage bufferedImage;
            // try-with-resources closes the stream even when reading fails.
            try (InputStream is = url.openStream()) {
                bufferedImage = ImageIO.read(is);
            }
            // ImageIO.read returns null for unreadable data, such as an error page.
            if (bufferedImage == null) {
                throw new IOException("Not an image: " + url);
            }
            Minecraft.func_71410_x().func_110434_K().func_110579_a(ProfilePage.SKIN, new DynamicTexture(bufferedImage));
        } catch (IOException e) {
            // Only the message is logged, without a stack trace. A malformed URL is also an
            // IOException and ends up here.
            ExTabMenu.getLogger().error(e.getMessage());
        }
    }

}
