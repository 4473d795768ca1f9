/*
 * Keeps static font slots for the tab menu. Five active slots (regular, description, medium, bold
 * and name-bold) are chosen from fixed-size entries that this class never assigns itself.
 * calculateScaledFont fills the active slots from the high-resolution flag and GUI scale modifier
 * on TabMenuScreen, then copies them into static fields on TabMenuScreen and Page. It must run
 * after the fixed-size fonts are set, and again whenever the flag or modifier changes, for the
 * screens to use the new sizes.
 */
package ru.talvatia.extabmenu.side.client.utils;

import ru.talvatia.extabmenu.side.client.font.TrueTypeFont;
import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.screen.pages.Page;

public class FontContainer {
    /**
     * These five are the active slots, reassigned on each calculateScaledFont call.
     */
    public static TrueTypeFont INTER_BOLD;
    public static TrueTypeFont INTER_BOLD_NAME;
    public static TrueTypeFont INTER_MEDIUM;
    public static TrueTypeFont INTER_REGULAR;
    public static TrueTypeFont INTER_REGULAR_DESC;
    /**
     * Fixed-size fonts, only read here. Any still null when calculateScaledFont runs leaves the
     * matching active slot null.
     */
    public static TrueTypeFont INTER_REGULAR40;
    public static TrueTypeFont INTER_REGULAR30;
    public static TrueTypeFont INTER_REGULAR20;
    public static TrueTypeFont INTER_REGULAR15;
    public static TrueTypeFont INTER_REGULAR25;
    public static TrueTypeFont INTER_MEDIUM20;
    public static TrueTypeFont INTER_MEDIUM28;
    public static TrueTypeFont INTER_MEDIUM36;
    public static TrueTypeFont INTER_BOLD20;
    public static TrueTypeFont INTER_BOLD29;
    public static TrueTypeFont INTER_BOLD42;
    public static TrueTypeFont INTER_BOLD17;
    public static TrueTypeFont INTER_BOLD26;
    public static TrueTypeFont INTER_BOLD39;
    public static TrueTypeFont INTER_REGULAR24;
    public static TrueTypeFont INTER_REGULAR18;
    public static TrueTypeFont INTER_MEDIUM18;
    public static TrueTypeFont INTER_BOLD22;

    // Picks the font sizes for the current resolution mode and GUI scale and hands them to the screens
    public static void calculateScaledFont() {
        // With high resolution, modifier 1 picks INTER_REGULAR20 and INTER_BOLD20, and 2 picks
        // INTER_REGULAR30 and INTER_BOLD29. Any other value, such as 3, picks INTER_REGULAR40 and
        // INTER_BOLD42.
        if (TabMenuScreen.isHighResEnabled) {
            if (TabMenuScreen.GUI_SCALE_MODIFIER == 1) {
                INTER_REGULAR = INTER_REGULAR20;
                INTER_REGULAR_DESC = INTER_REGULAR15;
                INTER_MEDIUM = INTER_MEDIUM20;
                INTER_BOLD = INTER_BOLD20;
                INTER_BOLD_NAME = INTER_BOLD17;
            } else if (TabMenuScreen.GUI_SCALE_MODIFIER == 2) {
                INTER_REGULAR = INTER_REGULAR30;
                INTER_REGULAR_DESC = INTER_REGULAR20;
                INTER_MEDIUM = INTER_MEDIUM28;
                INTER_BOLD = INTER_BOLD29;
                INTER_BOLD_NAME = INTER_BOLD26;
            } else {
                INTER_REGULAR = INTER_REGULAR40;
                INTER_REGULAR_DESC = INTER_REGULAR25;
                INTER_MEDIUM = INTER_MEDIUM36;
                INTER_BOLD = INTER_BOLD42;
                INTER_BOLD_NAME = INTER_BOLD39;
            }
        } else {
            // Without high resolution the modifier is ignored and one fixed set is used.
            INTER_REGULAR = INTER_REGULAR24;
            INTER_REGULAR_DESC = INTER_REGULAR18;
            INTER_MEDIUM = INTER_MEDIUM18;
            INTER_BOLD = INTER_BOLD22;
            INTER_BOLD_NAME = INTER_BOLD20;
        }
        // TabMenuScreen receives only the bold font, while Page receives all five active slots.
        TabMenuScreen.boldFont = INTER_BOLD;
        Page.regularFont = INTER_REGULAR;
        Page.regularDescFont = INTER_REGULAR_DESC;
        Page.mediumFont = INTER_MEDIUM;
        Page.boldFont = INTER_BOLD;
        Page.boldNameFont = INTER_BOLD_NAME;
    }
}
