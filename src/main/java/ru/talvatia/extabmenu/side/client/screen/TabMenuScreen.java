/*
 * Draws and drives a centred tab menu: a header with a logo, three text tabs and a settings icon,
 * above whichever Page is current. Nearly all state is public and static, so the theme colours,
 * textures, corner coordinates and font kept here are shared beyond one screen instance. The
 * constructor rebuilds every page, picks the start page, then scales the layout, in that order.
 * Each frame applies the theme, re-centres the panel (rescaling first if the stored window size
 * changed), then draws background, page and header. Clicks reach the current page first, then the
 * header, where a tab switch records its number in CProxy.
 */
package ru.talvatia.extabmenu.side.client.screen;

import java.net.URI;
import java.net.URISyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.talvatia.extabmenu.ExTabMenu;
import ru.talvatia.extabmenu.side.client.Keybindings;
import ru.talvatia.extabmenu.side.client.font.FontHelper;
import ru.talvatia.extabmenu.side.client.font.TrueTypeFont;
import ru.talvatia.extabmenu.side.client.proxy.CProxy;
import ru.talvatia.extabmenu.side.client.screen.pages.AdSettingsPage;
import ru.talvatia.extabmenu.side.client.screen.pages.FastCommandsPage;
import ru.talvatia.extabmenu.side.client.screen.pages.Page;
import ru.talvatia.extabmenu.side.client.screen.pages.ProfilePage;
import ru.talvatia.extabmenu.side.client.screen.pages.SettingsPage;
import ru.talvatia.extabmenu.side.client.screen.pages.SupportPage;
import ru.talvatia.extabmenu.side.client.utils.GuiUtils;

public class TabMenuScreen extends GuiScreen {
    /**
     * Static, so it outlives one screen; the constructor always reassigns it, and
     * calculateScaledCoordinates may replace it with adSettingsPage.
     */
    private static Page currentPage;

    /**
     * Opened when the logo is clicked.
     */
    private static final String EXCALIBUR_CRAFT_URL = "https://www.game-server.example";

    public static ProfilePage profilePage;
    public static SettingsPage settingsPage;
    public static FastCommandsPage fastCommandsPage;
    public static SupportPage supportPage;
    public static AdSettingsPage adSettingsPage;

    private static final ResourceLocation LOGO_LIGHT = new ResourceLocation("extabmenu", "textures/gui/logo_light.png");
    private static final ResourceLocation LOGO_LIGHT_HOVER = new ResourceLocation("extabmenu", "textures/gui/logo_light_hover.png");
    private static final ResourceLocation LOGO_DARK = new ResourceLocation("extabmenu", "textures/gui/logo_dark.png");
    private static final ResourceLocation LOGO_DARK_HOVER = new ResourceLocation("extabmenu", "textures/gui/logo_dark_hover.png");

    public static final ResourceLocation CIRCLE_LIGHT = new ResourceLocation("extabmenu", "textures/gui/circle.png");
    public static final ResourceLocation CIRCLE_DARK = new ResourceLocation("extabmenu", "textures/gui/circle_dark.png");

    /**
     * Set by setupTheme to the light or dark icon; SETTINGS_HOVER serves both themes.
     */
    private static ResourceLocation SETTINGS;
    private static final ResourceLocation SETTINGS_LIGHT = new ResourceLocation("extabmenu", "textures/gui/settings_light.png");
    private static final ResourceLocation SETTINGS_DARK = new ResourceLocation("extabmenu", "textures/gui/settings_dark.png");
    private static final ResourceLocation SETTINGS_HOVER = new ResourceLocation("extabmenu", "textures/gui/settings_hover.png");

    private static final ChatComponentTranslation PROFILE = new ChatComponentTranslation("gui.extabmenu.header.profile");
    private static final ChatComponentTranslation SUPPORT = new ChatComponentTranslation("gui.extabmenu.header.support");
    private static final ChatComponentTranslation FAST_COMMANDS = new ChatComponentTranslation("gui.extabmenu.header.fast_commands");

    /**
     * Chosen by setupTheme, so these stay null until the first frame is drawn.
     */
    private static ResourceLocation LOGO;
    private static ResourceLocation LOGO_HOVER;
    public static ResourceLocation CIRCLE;

    /**
     * Panel's top-left corner and right edge, recomputed each frame by calculateTopCoordinates;
     * the corner is passed to the current page's drawScreen.
     */
    public static int topLeftX;
    public static int topLeftY;
    public static int topRightX;

    /**
     * Read from CProxy once, when the class initializes; nothing in this class re-reads CProxy for
     * them.
     */
    public static boolean IS_DARK_THEME_ENABLED = CProxy.isDarkThemeEnabled;
    public static boolean SAVE_ACTIVE_TAB = CProxy.saveActiveTab;
    public static int GUI_SCALE_MODIFIER = CProxy.guiScale;

    /**
     * Class-load values only: the constructor's call to calculateScaledCoordinates overwrites them
     * all, and there the tab and header-text offsets use scaleTextXOffset and scaleTextYOffset
     * instead of scaleUnit.
     */
    private static int BACKGROUND_WIDTH = GuiUtils.scaleUnit(350);
    private static int BACKGROUND_HEIGHT = GuiUtils.scaleUnit(198);
    private static int HEADER_WIDTH = GuiUtils.scaleUnit(350);
    private static int HEADER_HEIGHT = GuiUtils.scaleUnit(24);
    private static int HEADER_TEXT_Y_OFFSET = GuiUtils.scaleUnit(7);
    private static int PROFILE_TAB_X_OFFSET = GuiUtils.scaleUnit(84);
    private static int SUPPORT_TAB_X_OFFSET = GuiUtils.scaleUnit(137);
    private static int FAST_COMMANDS_TAB_X_OFFSET = GuiUtils.scaleUnit(187);
    private static int LOGO_WIDTH = GuiUtils.scaleUnit(56);
    private static int LOGO_HEIGHT = GuiUtils.scaleUnit(22);
    private static int LOGO_X_OFFSET = GuiUtils.scaleUnit(9);
    private static int LOGO_Y_OFFSET = GuiUtils.scaleUnit(1);
    private static int SETTINGS_WIDTH = GuiUtils.scaleUnit(13);
    private static int SETTINGS_HEIGHT = GuiUtils.scaleUnit(13);
    private static int SETTINGS_X_OFFSET = GuiUtils.scaleUnit(25);
    private static int SETTINGS_Y_OFFSET = GuiUtils.scaleUnit(7);

    /**
     * Theme colours filled by setupTheme before each draw; all stay 0 until the first frame.
     */
    public static int BACKGROUND_100;
    public static int BACKGROUND_80;
    public static int BACKGROUND_60;
    public static int BACKGROUND_40;
    public static int BACKGROUND_25;
    public static int INVERSE_BACKGROUND_25;
    public static int FONT_PRIMARY;
    public static int FONT_SECONDARY;

    public static float scaleFactor;
    /**
     * Dimensions the current layout was scaled for; a mismatch makes calculateTopCoordinates
     * rescale.
     */
    private static int prevWidth;
    private static int prevHeight;
    private static ScaledResolution resolution;
    public static TrueTypeFont boldFont;
    public static boolean isHighResEnabled;
    /**
     * Static, so it survives the screen closing: if still true when calculateScaledCoordinates
     * runs, the menu lands on adSettingsPage. Every header tab or settings click clears it.
     */
    public static boolean isAdSettingsOpen;

    public TabMenuScreen() {
        isHighResEnabled = CProxy.isHighResFont;
        // Storing the size here means the first frame finds no mismatch and does not rescale a
        // second time.
        resolution = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
        prevWidth = Minecraft.func_71410_x().field_71443_c;
        prevHeight = Minecraft.func_71410_x().field_71440_d;
        // Same order as the resize path in calculateTopCoordinates: scale setup, then the Page
        // pass, here before the pages are built.
        GuiUtils.setupScale();
        Page.calculateScaledCoordinates();

        profilePage = new ProfilePage();
        settingsPage = new SettingsPage();
        fastCommandsPage = new FastCommandsPage();
        supportPage = new SupportPage();
        adSettingsPage = new AdSettingsPage();

        // Numbers match what tab clicks write to CProxy.page: 2 support, 3 fast commands, 4
        // settings, 5 ad settings; 1 and any other value give the profile page.
        if (SAVE_ACTIVE_TAB) {
            switch (CProxy.page) {
                case 2:
                    currentPage = supportPage;
                    break;
                case 3:
                    currentPage = fastCommandsPage;
                    break;
                case 4:
                    currentPage = settingsPage;
                    break;
                case 5:
                    currentPage = adSettingsPage;
                    break;
                default:
                    currentPage = profilePage;
                    break;
            }
        } else {
            currentPage = profilePage;
        }
        
        // Must follow the page choice, because it may switch currentPage to adSettingsPage.
        calculateScaledCoordinates();
    }

    /**
     * Runs every frame, so a change to IS_DARK_THEME_ENABLED shows on the next draw; it also sets
     * Page.RESET. Light theme uses GRAY for secondary text, dark theme WHITE for both font
     * colours.
     */
    private void setupTheme() {
        if (IS_DARK_THEME_ENABLED) {
            LOGO = LOGO_DARK;
            LOGO_HOVER = LOGO_DARK_HOVER;
            CIRCLE = CIRCLE_DARK;
            BACKGROUND_100 = TabMenuColors.BLACK;
            BACKGROUND_80 = TabMenuColors.BLACK_80;
            BACKGROUND_60 = TabMenuColors.BLACK_60;
            BACKGROUND_40 = TabMenuColors.BLACK_40;
            BACKGROUND_25 = TabMenuColors.BLACK_25;
            INVERSE_BACKGROUND_25 = TabMenuColors.WHITE_25;
            FONT_PRIMARY = TabMenuColors.WHITE;
            FONT_SECONDARY = TabMenuColors.WHITE;
            SETTINGS = SETTINGS_DARK;
            Page.RESET = Page.RESET_DARK;
        } else {
            LOGO = LOGO_LIGHT;
            LOGO_HOVER = LOGO_LIGHT_HOVER;
            CIRCLE = CIRCLE_LIGHT;
            BACKGROUND_100 = TabMenuColors.WHITE;
            BACKGROUND_80 = TabMenuColors.WHITE_80;
            BACKGROUND_60 = TabMenuColors.WHITE_60;
            BACKGROUND_40 = TabMenuColors.WHITE_40;
            BACKGROUND_25 = TabMenuColors.WHITE_25;
            INVERSE_BACKGROUND_25 = TabMenuColors.BLACK_25;
            FONT_PRIMARY = TabMenuColors.BLACK;
            FONT_SECONDARY = TabMenuColors.GRAY;
            SETTINGS = SETTINGS_LIGHT;
            Page.RESET = Page.RESET_LIGHT;
        }
    }

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        func_146270_b(TabMenuColors.GRAY);

        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Theme and coordinates are refreshed before any drawing, since background, page and
        // header all read them.
        setupTheme();
        calculateTopCoordinates();
        drawBackground();
        currentPage.drawScreen(topLeftX, topLeftY, mouseX, mouseY);
        // Header goes last so it sits over any page content in the top strip.
        drawHeader(mouseX, mouseY);
    }

    public void drawBackground() {
        func_73734_a(topLeftX, topLeftY, topLeftX + BACKGROUND_WIDTH, topLeftY + BACKGROUND_HEIGHT, BACKGROUND_25);
    }

    public void drawHeader(final int mouseX, final int mouseY) {
        func_73734_a(topLeftX, topLeftY, topLeftX + HEADER_WIDTH, topLeftY + HEADER_HEIGHT, BACKGROUND_40);

        // Same rectangle the click handler tests for opening the link.
        ResourceLocation logo = GuiUtils.isMouseOverRect(mouseX, mouseY, topLeftX + LOGO_X_OFFSET, topLeftY + LOGO_Y_OFFSET, LOGO_WIDTH, LOGO_HEIGHT) ? LOGO_HOVER : LOGO;
        // Resets the GL colour to opaque white so the texture is not tinted by colour state left
        // by earlier drawing.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        field_146297_k.field_71446_o.func_110577_a(logo);
        GuiUtils.drawScaledCustomSizeModalRect(topLeftX + LOGO_X_OFFSET, topLeftY + LOGO_Y_OFFSET, 0.0f, 0.0f, LOGO_WIDTH, LOGO_HEIGHT, LOGO_WIDTH, LOGO_HEIGHT, LOGO_WIDTH, LOGO_HEIGHT);

        drawHeaderText(PROFILE, PROFILE_TAB_X_OFFSET, mouseX, mouseY, currentPage instanceof ProfilePage);
        drawHeaderText(SUPPORT, SUPPORT_TAB_X_OFFSET, mouseX, mouseY, currentPage instanceof SupportPage);
        drawHeaderText(FAST_COMMANDS, FAST_COMMANDS_TAB_X_OFFSET, mouseX, mouseY, currentPage instanceof FastCommandsPage);

        // Reset again because header text was drawn since the last reset.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        drawSettings(mouseX, mouseY, currentPage instanceof SettingsPage);
    }

    @Override
    protected void func_73869_a(final char typedChar, final int keyCode) {
        // The menu's own key calls field_71439_g.func_71053_j; the key still goes to the
        // superclass afterwards.
        if(keyCode == Keybindings.tabMenu.func_151463_i()) {
            Minecraft.func_71410_x().field_71439_g.func_71053_j();
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(final int mouseX, final int mouseY, final int mouseButton) {
        // The page sees every click first, including one that then switches tabs.
        currentPage.mouseClicked(mouseX, mouseY, mouseButton);

        // Each test skips the active page, so clicking it does nothing and plays no sound; the
        // number stored is the one the constructor maps back when SAVE_ACTIVE_TAB is set.
        if(isMouseOverText(mouseX, mouseY, PROFILE_TAB_X_OFFSET, PROFILE) && !(currentPage instanceof ProfilePage)) {
            isAdSettingsOpen = false;
            currentPage = profilePage;
            CProxy.page = 1;
            CProxy.changePage(1);
            playClick();
        }

        if(isMouseOverText(mouseX, mouseY, SUPPORT_TAB_X_OFFSET, SUPPORT) && !(currentPage instanceof SupportPage)) {
            isAdSettingsOpen = false;
            currentPage = supportPage;
            CProxy.page = 2;
            CProxy.changePage(2);
            playClick();
        }

        if(isMouseOverText(mouseX, mouseY, FAST_COMMANDS_TAB_X_OFFSET, FAST_COMMANDS) && !(currentPage instanceof FastCommandsPage)) {
            isAdSettingsOpen = false;
            currentPage = fastCommandsPage;
            CProxy.page = 3;
            CProxy.changePage(3);
            playClick();
        }

        // Settings icon is placed from the right edge: unscaled, 25 minus the 13-unit width leaves
        // 12 units to the edge.
        if(GuiUtils.isMouseOverRect(mouseX, mouseY, topRightX - SETTINGS_X_OFFSET, topLeftY + SETTINGS_Y_OFFSET, SETTINGS_WIDTH, SETTINGS_HEIGHT) && !(currentPage instanceof SettingsPage)) {
            isAdSettingsOpen = false;
            currentPage = settingsPage;
            CProxy.page = 4;
            CProxy.changePage(4);
            playClick();
        }

        // Works on any page. URISyntaxException can only come from the constant being malformed;
        // it is logged, not thrown.
        if(GuiUtils.isMouseOverRect(mouseX, mouseY, topLeftX + LOGO_X_OFFSET, topLeftY + LOGO_Y_OFFSET, LOGO_WIDTH, LOGO_HEIGHT)) {
            playClick();
            try {
                GuiUtils.openUri(new URI(EXCALIBUR_CRAFT_URL));
            } catch (URISyntaxException e) {
                ExTabMenu.getLogger().error(e.getMessage());
            }
        }
    }

    public void playClick() {
        field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0f));
    }

    /**
     * Inclusive on all sides and spanning the full header height, not just the glyphs; width comes
     * from boldFont at scaleFactor, so boldFont must be set before a click arrives.
     */
    private boolean isMouseOverText(final double mouseX, final double mouseY, final int xOffset, final ChatComponentTranslation text) {
        return mouseX >= topLeftX + xOffset
                && mouseX <= topLeftX + xOffset + boldFont.getStringWidth(text.func_150254_d(), scaleFactor)
                && mouseY >= topLeftY
                && mouseY <= topLeftY + HEADER_HEIGHT;
    }

    // Rescales the layout when the game window is resized, then centres the menu
    private void calculateTopCoordinates() {
        // Rescales only on a size change, then stores the new size so later frames skip this.
        if (prevWidth != field_146297_k.field_71443_c || prevHeight != field_146297_k.field_71440_d) {
            resolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
            GuiUtils.setupScale();
            calculateScaledCoordinates();
            Page.calculateScaledCoordinates();

            prevWidth = field_146297_k.field_71443_c;
            prevHeight = field_146297_k.field_71440_d;
        }

        // Integer centring: with a scaled width of 481 and panel width 350, topLeftX = 131/2 = 65
        // and topRightX = 481 − 65 = 416, one more than topLeftX + 350 when the difference is odd.
        topLeftX = (resolution.func_78326_a() - BACKGROUND_WIDTH) / 2;
        topLeftY = (resolution.func_78328_b() - BACKGROUND_HEIGHT) / 2;
        topRightX = resolution.func_78326_a() - (resolution.func_78326_a() - BACKGROUND_WIDTH) / 2;
    }

    public static void calculateScaledCoordinates() {
        // Reapplied on every scaling pass, window resizes included, so the ad settings page stays
        // current while isAdSettingsOpen is set.
        if (isAdSettingsOpen) currentPage = adSettingsPage;
        BACKGROUND_WIDTH = GuiUtils.scaleUnit(350);
        BACKGROUND_HEIGHT = GuiUtils.scaleUnit(198);
        HEADER_WIDTH = GuiUtils.scaleUnit(350);
        HEADER_HEIGHT = GuiUtils.scaleUnit(24);
        HEADER_TEXT_Y_OFFSET = GuiUtils.scaleTextYOffset(7);
        LOGO_WIDTH = GuiUtils.scaleUnit(56);
        LOGO_HEIGHT = GuiUtils.scaleUnit(22);
        LOGO_X_OFFSET = GuiUtils.scaleUnit(9);
        LOGO_Y_OFFSET = GuiUtils.scaleUnit(1);
        PROFILE_TAB_X_OFFSET = GuiUtils.scaleTextXOffset(84);
        SUPPORT_TAB_X_OFFSET = GuiUtils.scaleTextXOffset(137);
        FAST_COMMANDS_TAB_X_OFFSET = GuiUtils.scaleTextXOffset(187);
        SETTINGS_WIDTH = GuiUtils.scaleUnit(13);
        SETTINGS_HEIGHT = GuiUtils.scaleUnit(13);
        SETTINGS_X_OFFSET = GuiUtils.scaleUnit(25);
        SETTINGS_Y_OFFSET = GuiUtils.scaleUnit(7);
    }

    private void drawHeaderText(final ChatComponentTranslation chatComponentTranslation, final int xOffset, final int mouseX, final int mouseY, final boolean isSelected) {
        // Green marks the active tab; the hover test below turns any tab green.
        int textColor = isSelected ? TabMenuColors.GREEN : FONT_PRIMARY;
        String text = chatComponentTranslation.func_150260_c();
        // Same bounds as isMouseOverText, but measured on the func_150260_c string that is drawn,
        // where isMouseOverText measures func_150254_d.
        if(mouseX >= topLeftX + xOffset
                && mouseX <= topLeftX + xOffset + boldFont.getStringWidth(text, scaleFactor)
                && mouseY >= topLeftY
                && mouseY <= topLeftY + HEADER_HEIGHT) {
            textColor = TabMenuColors.GREEN;
        }
        FontHelper.drawString(text, topLeftX + xOffset, topLeftY + HEADER_TEXT_Y_OFFSET, textColor, boldFont);
    }

    private void drawSettings(final int mouseX, final int mouseY, final boolean isSelected) {
        // With the settings page open the hover icon shows whether or not the mouse is over it.
        ResourceLocation settings = isSelected ? SETTINGS_HOVER : GuiUtils.isMouseOverRect(mouseX, mouseY, topRightX - SETTINGS_X_OFFSET, topLeftY + SETTINGS_Y_OFFSET, SETTINGS_WIDTH, SETTINGS_HEIGHT) ? SETTINGS_HOVER : SETTINGS;
        field_146297_k.field_71446_o.func_110577_a(settings);
        GuiUtils.drawScaledCustomSizeModalRect(topRightX - SETTINGS_X_OFFSET, topLeftY + SETTINGS_Y_OFFSET, 0.0f, 0.0f, SETTINGS_WIDTH, SETTINGS_HEIGHT, SETTINGS_WIDTH, SETTINGS_HEIGHT, SETTINGS_WIDTH, SETTINGS_HEIGHT);
    }
}
