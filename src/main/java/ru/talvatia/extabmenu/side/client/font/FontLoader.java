/*
 * Reads a TrueType font from the game's resource manager by resource location and closes the
 * stream afterwards. On any failure it logs the message and returns null, so callers must handle a
 * null font.
 */
package ru.talvatia.extabmenu.side.client.font;

import java.awt.Font;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import ru.talvatia.extabmenu.ExTabMenu;

public class FontLoader {
    public static Font loadFont(ResourceLocation res) {
        Font font = null;

        try (InputStream stream = Minecraft.func_71410_x().func_110442_L().func_110536_a(res).func_110527_b()) {
            font = Font.createFont(Font.TRUETYPE_FONT, stream);
        } catch (Exception e) {
            ExTabMenu.getLogger().error(e.getMessage());
        }

        return font;
    }
}
