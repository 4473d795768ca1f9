/*
 * Renders the profile tab: a skin panel with the player's name centered under it, and a six-row
 * stats table whose values appear only once PLAYER_STATS is set. Construction reads the local
 * player's display name and sends it to the server in an ApiRequestC2SPacket. Each frame,
 * drawScreen stores the page origin in static fields that both section drawers read, so they must
 * run after that assignment. Stats rows highlight under the mouse, and the last row takes its text
 * color from the player's status.
 */
package ru.talvatia.extabmenu.side.client.screen.pages;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;

import org.lwjgl.opengl.GL11;

import ru.talvatia.extabmenu.ExTabMenu;
import ru.talvatia.extabmenu.core.data.PlayerStats;
import ru.talvatia.extabmenu.core.network.message.ApiRequestC2SPacket;
import ru.talvatia.extabmenu.side.client.font.FontHelper;
import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.utils.GuiUtils;

public class ProfilePage extends Page {
    private static int topLeftX;
    private static int topLeftY;
    /**
     * Never assigned in this class; while it is null, only the key column of the table is drawn.
     */
    public static PlayerStats PLAYER_STATS = null;
    /**
     * Static, so a page built while no player exists keeps the name from an earlier construction,
     * or null if there was none.
     */
    private static String playerName;


    public ProfilePage() {
        if (Minecraft.func_71410_x().field_71439_g != null) {
            playerName = Minecraft.func_71410_x().field_71439_g.getDisplayName();
        }

        // The request is sent even when the player check above fails, carrying whatever playerName
        // holds at that point.
        ExTabMenu.getPacketManager().getINSTANCE().sendToServer(new ApiRequestC2SPacket(playerName));
    }

    @Override
    public void drawScreen(int TopLeftX, int TopLeftY, int mouseX, int mouseY) {
        topLeftX = TopLeftX; // Initialize the top-left x coordinate of the Profile Page
        topLeftY = TopLeftY; // Initialize the top-left y coordinate of the Profile Page
        drawSkinSection(); // Draw the skin section of the Profile Page
        drawStatsSection(mouseX, mouseY); // Draw the stats section of the Profile Page
    }

    private static void drawSkinSection() {
        // The panel body is drawn first, then the header band over its top in the same color, so
        // the two fills stack in the header.
        Gui.func_73734_a(
                topLeftX + SKIN_SECTION_X_OFFSET,
                topLeftY + SKIN_SECTION_Y_OFFSET,
                topLeftX + SKIN_SECTION_X_OFFSET + SKIN_SECTION_WIDTH,
                topLeftY + SKIN_SECTION_Y_OFFSET + SKIN_SECTION_HEIGHT,
                TabMenuScreen.BACKGROUND_40);

        Gui.func_73734_a(
                topLeftX + SKIN_SECTION_X_OFFSET,
                topLeftY + SKIN_SECTION_Y_OFFSET,
                topLeftX + SKIN_SECTION_X_OFFSET + SKIN_SECTION_WIDTH,
                topLeftY + SKIN_SECTION_Y_OFFSET + SKIN_SECTION_HEADER_HEIGHT,
                TabMenuScreen.BACKGROUND_40);


        // Without the reset, a color left over from an earlier draw call would tint the skin
        // texture.
        GL11.glColor4f(1f, 1f, 1f, 1f); // Reset the OpenGL color
        Minecraft.func_71410_x().field_71446_o.func_110577_a(SKIN);
        GuiUtils.drawScaledCustomSizeModalRect(
                topLeftX + SKIN_X_OFFSET,
                topLeftY + SKIN_Y_OFFSET,
                0, 0,
                SKIN_WIDTH, SKIN_HEIGHT,
                SKIN_WIDTH, SKIN_HEIGHT,
                SKIN_WIDTH, SKIN_HEIGHT
        );

        // Centered on USERNAME_X_OFFSET by subtracting half the scaled width: with offset 60 and a
        // name 40 wide, the text starts at topLeftX + 40.
        FontHelper.drawString(
                playerName,
                topLeftX + USERNAME_X_OFFSET - mediumFont.getStringWidth(playerName, scaleFactor) / 2f,
                topLeftY + USERNAME_Y_OFFSET,
                TabMenuScreen.FONT_PRIMARY,
                mediumFont
        );

    }


    private static void drawStatsSection(int mouseX, int mouseY) {
        Gui.func_73734_a(
                topLeftX + STATS_SECTION_X_OFFSET,
                topLeftY + STATS_SECTION_Y_OFFSET,
                topLeftX + STATS_SECTION_X_OFFSET + STATS_SECTION_WIDTH,
                topLeftY + STATS_SECTION_Y_OFFSET + STATS_SECTION_HEIGHT,
                TabMenuScreen.BACKGROUND_40
        );

        // Row labels in display order; the value array is indexed the same way, so its entries
        // must line up with these six keys.
        ChatComponentTranslation[] keyComponents = new ChatComponentTranslation[]{
                REGISTRATION_DATE,
                BALANCE,
                COINS,
                MONTH_ONLINE,
                TOTAL_ONLINE,
                STATUS
        };
        ChatComponentText[] valueComponents;

        // An empty array tells the loop below to skip the value text in every row.
        if (PLAYER_STATS == null)
            valueComponents = new ChatComponentText[]{};
        else
            valueComponents = PlayerStats.getComponentTexts();

        for (int i = 0; i < keyComponents.length; i++) {
            // Rows step by gap plus height: with offset 10, gap 2 and height 12, row 2 starts at
            // topLeftY + 10 + 4 + 24 = 38. Text rows step by text height instead.
            int startY = topLeftY + STATS_ROW_Y_OFFSET + (i * STATS_ROW_GAP) + (STATS_ROW_HEIGHT * i); // Y position for each row
            int startYText = topLeftY + STATS_ROW_TEXT_Y_OFFSET + (i * STATS_ROW_GAP) + (STATS_ROW_TEXT_HEIGHT * i); // Y position for each row's text

            int hoverColor = TabMenuScreen.BACKGROUND_60;
            int startX = topLeftX + STATS_SECTION_X_OFFSET;

            if (GuiUtils.isMouseOverRect(mouseX, mouseY,
                    startX,
                    startY,
                    STATS_SECTION_WIDTH,
                    STATS_ROW_HEIGHT
            )) {
                hoverColor = TabMenuScreen.BACKGROUND_80;
            }

            Gui.func_73734_a(
                    startX,
                    startY,
                    topLeftX + STATS_SECTION_X_OFFSET + STATS_SECTION_WIDTH,
                    startY + STATS_ROW_HEIGHT,
                    hoverColor
            );

            // Draw the key component
            FontHelper.drawString(
                    keyComponents[i].func_150261_e(),
                    topLeftX + STATS_KEY_TEXT_X_OFFSET,
                    startYText + STATS_KEY_TEXT_Y_OFFSET,
                    TabMenuScreen.FONT_PRIMARY,
                    regularFont
            );

            // A non-empty array must hold at least six entries, because it is read at every key
            // index.
            if (valueComponents.length > 0) {
                String text = valueComponents[i].func_150260_c(); // Get the string
                // Right-aligned, so the value text ends at STATS_VALUE_TEXT_X_OFFSET.
                float valueX = topLeftX + STATS_VALUE_TEXT_X_OFFSET - (regularFont.getStringWidth(text, scaleFactor));
                // Rows 0 to 4 use the primary font color, and row 5 (status) uses the status
                // color. A non-empty array is chosen only when PLAYER_STATS was non-null.
                int color = i < 5 ? TabMenuScreen.FONT_PRIMARY : PLAYER_STATS.getStatus().getColor();
                FontHelper.drawString(
                        text,
                        valueX,
                        startYText + STATS_VALUE_TEXT_Y_OFFSET,
                        color,
                        regularFont
                );
            }
        }
    }
}
