/*
 * ARGB colour constants for the tab menu, with alpha in the top byte: 0xCC is 204/255 (80%), 0x99
 * 153 (60%), 0x66 102 (40%), 0x3F 63 (about 25%).
 */
package ru.talvatia.extabmenu.side.client.screen;

public class TabMenuColors {
    public static final int WHITE_80 = 0xCCFFFFFF;
    public static final int WHITE_60 = 0x99FFFFFF;
    public static final int WHITE_40 = 0x66FFFFFF;
    public static final int WHITE_25 = 0x3FFFFFFF;
    public static final int BLACK_80 = 0xCC000000;
    public static final int BLACK_60 = 0x99000000;
    public static final int BLACK_40 = 0x66000000;
    public static final int BLACK_25 = 0x3F000000;
    public static final int BLACK = 0x00000000;
    public static final int WHITE = 0x00FFFFFF;
    public static final int GREEN = 0x00199D28;
    public static final int GRAY = 0x006D716E;
}
