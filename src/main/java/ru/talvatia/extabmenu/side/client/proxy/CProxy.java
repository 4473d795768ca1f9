/*
 * Client setup: pre-initialization loads the client config into static fields, pushes the offsets
 * and HD scale into the font and GUI helpers, saves the file, and registers the key and tick
 * handlers. Initialization then loads three font faces and builds the shared TrueType font sizes.
 * Each change method writes one setting back to the config and saves at once, but leaves the
 * matching static field untouched, so callers that need the new value in memory must set it
 * themselves. preInit must run before any change method, since they all use cConfig.
 */
package ru.talvatia.extabmenu.side.client.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.awt.Font;
import java.io.File;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

import ru.talvatia.extabmenu.core.proxy.Proxy;
import ru.talvatia.extabmenu.side.client.ClientForgeHandler;
import ru.talvatia.extabmenu.side.client.Keybindings;
import ru.talvatia.extabmenu.side.client.font.FontHelper;
import ru.talvatia.extabmenu.side.client.font.FontLoader;
import ru.talvatia.extabmenu.side.client.font.TrueTypeFont;
import ru.talvatia.extabmenu.side.client.utils.FontContainer;
import ru.talvatia.extabmenu.side.client.utils.GuiUtils;

public class CProxy extends Proxy {
    /**
     * Null until preInit assigns it.
     */
    public static Configuration cConfig;
    public static boolean isDarkThemeEnabled;
    public static boolean saveActiveTab;
    public static int guiScale;
    public static int page;
    public static boolean isHighResFont;
    /**
     * Offsets are copied into GuiUtils during preInit, so later writes to these fields do not
     * reach GuiUtils.
     */
    public static int textY;
    public static int textX;
    /**
     * Range 0.5 to 3 with default 1; copied into FontHelper during preInit.
     */
    public static float hdScale;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // The path is built by string concatenation, giving an ExTabMenu folder inside the mod
        // config directory.
        cConfig = new Configuration(new File(event.getModConfigurationDirectory() + "/ExTabMenu/client.cfg"));
        // Loading before the reads means stored values win; each get with a default also adds a
        // missing key, which the save below writes out.
        cConfig.load();
        isDarkThemeEnabled = cConfig.get("user", "dark_theme", false).getBoolean();
        saveActiveTab = cConfig.get("user", "active_tab", true).getBoolean();
        guiScale = cConfig.get("user", "gui_scale", 2).getInt();
        page = cConfig.get("user", "page", 1).getInt();
        isHighResFont = cConfig.get("user", "font", false).getBoolean();

        textY = cConfig.get("settings", "y_offset", 0).getInt();
        textX = cConfig.get("settings", "x_offset", 1).getInt();

        // Unlike the get calls, getFloat clamps the stored value: 5 becomes 3, and 0.2 becomes
        // 0.5.
        hdScale = cConfig.getFloat("hd_scale", "settings", 1, 0.5f, 3, "");
        FontHelper.hdScale = hdScale;

        GuiUtils.yOffset = textY;
        GuiUtils.xOffset = textX;

        cConfig.save();

        // Handlers are registered during pre-initialization, once per game start.
        Keybindings.init();
        ClientForgeHandler.init();
    }

    @Override
    public void Init(FMLInitializationEvent event) {
        // loadFont returns null on failure; the deriveFont calls below would then throw a
        // NullPointerException and stop font setup.
        Font interRegular = FontLoader.loadFont(new ResourceLocation("extabmenu", "font/inter-regular.ttf"));
        Font interMedium = FontLoader.loadFont(new ResourceLocation("extabmenu", "font/inter-medium.ttf"));
        Font interBold = FontLoader.loadFont(new ResourceLocation("extabmenu", "font/inter-bold.ttf"));

        // Upper- and lower-case Cyrillic letters plus a check mark, passed to every TrueTypeFont
        // built below.
        char[] chars = "АВБГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстфухцчшщъыьэюя✓".toCharArray();

        // Each face is derived at fixed point sizes, one TrueTypeFont per size, stored in its own
        // FontContainer field.
        FontContainer.INTER_REGULAR20 = new TrueTypeFont(interRegular.deriveFont(20.0f), true, chars);
        FontContainer.INTER_REGULAR30 = new TrueTypeFont(interRegular.deriveFont(30.0f), true, chars);
        FontContainer.INTER_REGULAR40 = new TrueTypeFont(interRegular.deriveFont(40.0f), true, chars);
        FontContainer.INTER_REGULAR15 = new TrueTypeFont(interRegular.deriveFont(15.0f), true, chars);
        FontContainer.INTER_REGULAR25 = new TrueTypeFont(interRegular.deriveFont(25.0f), true, chars);

        FontContainer.INTER_MEDIUM20 = new TrueTypeFont(interMedium.deriveFont(20.0f), true, chars);
        FontContainer.INTER_MEDIUM28 = new TrueTypeFont(interMedium.deriveFont(28.0f), true, chars);
        FontContainer.INTER_MEDIUM36 = new TrueTypeFont(interMedium.deriveFont(36.0f), true, chars);

        FontContainer.INTER_BOLD20 = new TrueTypeFont(interBold.deriveFont(20.0f), true, chars);
        FontContainer.INTER_BOLD29 = new TrueTypeFont(interBold.deriveFont(29.0f), true, chars);
        FontContainer.INTER_BOLD42 = new TrueTypeFont(interBold.deriveFont(42.0f), true, chars);
        FontContainer.INTER_BOLD17 = new TrueTypeFont(interBold.deriveFont(17.0f), true, chars);
        FontContainer.INTER_BOLD26 = new TrueTypeFont(interBold.deriveFont(26.0f), true, chars);
        FontContainer.INTER_BOLD39 = new TrueTypeFont(interBold.deriveFont(39.0f), true, chars);

        FontContainer.INTER_REGULAR24 = new TrueTypeFont(interRegular.deriveFont(24.0f), true, chars);
        FontContainer.INTER_REGULAR18 = new TrueTypeFont(interRegular.deriveFont(18.0f), true, chars);
        FontContainer.INTER_MEDIUM18 = new TrueTypeFont(interMedium.deriveFont(18.0f), true, chars);
        FontContainer.INTER_BOLD22 = new TrueTypeFont(interBold.deriveFont(22.0f), true, chars);
    }

    /**
     * Gets the property with the current in-memory value as the default, which creates the key if
     * it is missing. It then overwrites the property and saves the whole file immediately.
     */
    public static void changeDarkTheme(boolean value) {
        Property property = cConfig.get("user", "dark_theme", isDarkThemeEnabled, "");
        property.set(value);
        cConfig.save();
    }

    public static void changeActiveTab(boolean value) {
        Property property = cConfig.get("user", "active_tab", saveActiveTab, "");
        property.set(value);
        cConfig.save();
    }

    /**
     * No range check: any int, such as 0 or -1, is written as given.
     */
    public static void changeGuiScale(int value) {
        Property property = cConfig.get("user", "gui_scale", guiScale, "");
        property.set(value);
        cConfig.save();
    }

    public static void changeHDFont(boolean value) {
        Property property = cConfig.get("user", "font", isHighResFont, "");
        property.set(value);
        cConfig.save();
    }

    /**
     * No bounds check on the page number; on reload preInit reads it with a default of 1.
     */
    public static void changePage(int value) {
        Property property = cConfig.get("user", "page", page, "");
        property.set(value);
        cConfig.save();
    }

    public static void changeOffsetY(int value) {
        Property property = cConfig.get("settings", "y_offset", textY, "");
        property.set(value);
        cConfig.save();
    }

    public static void changeOffsetX(int value) {
        Property property = cConfig.get("settings", "x_offset", textX, "");
        property.set(value);
        cConfig.save();
    }

    /**
     * Writes the value with no range check, unlike the 0.5 to 3 clamp that preInit applies when
     * reading.
     */
    public static void changeHdScale(float value) {
        Property property = cConfig.get("settings", "hd_scale", hdScale, "");
        property.set(value);
        cConfig.save();
    }
}
