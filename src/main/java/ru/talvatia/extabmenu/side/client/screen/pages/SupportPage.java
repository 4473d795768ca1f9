/*
 * Shows the support links as a two-column grid of clickable panels and opens a link's URI when its
 * panel is clicked. Only the first MAX_LINKS entries of the static links list are laid out.
 * drawScreen and mouseClicked place the panels with the same formula, and mouseClicked uses the
 * origin stored by the last drawScreen. Each panel shows a circle with the link's icon on top, a
 * bold title, and a description wrapped into lines.
 */
package ru.talvatia.extabmenu.side.client.screen.pages;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

import org.lwjgl.opengl.GL11;

import ru.talvatia.extabmenu.core.data.SupportLink;
import ru.talvatia.extabmenu.side.client.font.FontHelper;
import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.utils.GuiUtils;
import ru.talvatia.extabmenu.side.client.utils.StringUtils;

public class SupportPage extends Page {

    /**
     * Shared by all instances and never filled in this class; an empty list draws no panels, and
     * clicks then do nothing.
     */
    public static List<SupportLink> links = new ArrayList<>();

    private int topLeftX;
    private int topLeftY;

    @Override
    public void drawScreen(int topLeftX, int topLeftY, int mouseX, int mouseY) {
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;

        int x = this.topLeftX + PANEL_X_OFFSET;
        int y = this.topLeftY + PANEL_Y_OFFSET;

        // Index i maps to row i/2 and column i%2: i = 3 gives row 1, column 1, so that panel sits
        // one width plus gap to the right and one height plus gap down.
        for (int i = 0; i < Math.min(links.size(), MAX_LINKS); i++) {
            int row = i / 2;
            int col = i % 2;

            SupportLink link = links.get(i);

            int panelX = x + (col * (PANEL_WIDTH + GAP));
            int panelY = y + (row * (PANEL_HEIGHT + GAP));
            drawSupportPagePanel(panelX, panelY, link, mouseX, mouseY, panelX, panelY);

        }


    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Before any draw, the stored origin is 0,0.
        int x = this.topLeftX + PANEL_X_OFFSET;
        int y = this.topLeftY + PANEL_Y_OFFSET;

        for (int i = 0; i < Math.min(links.size(), MAX_LINKS); i++) {
            int row = i / 2;
            int col = i % 2;

            SupportLink link = links.get(i);

            int panelX = x + (col * (PANEL_WIDTH + GAP));
            int panelY = y + (row * (PANEL_HEIGHT + GAP));

            // Any mouse button counts; the first panel hit opens its link and ends the loop.
            if (GuiUtils.isMouseOverRect(mouseX, mouseY, panelX, panelY, PANEL_WIDTH, PANEL_HEIGHT)) {
                playClickSound();
                GuiUtils.openUri(link.getLink());
                return;
            }
        }
    }

    private void drawSupportPagePanel(int x, int y, SupportLink link, int mouseX, int mouseY, int rectX, int rectY) {
        int hoverColor = TabMenuScreen.BACKGROUND_60;

        if (GuiUtils.isMouseOverRect(mouseX, mouseY, rectX, rectY, PANEL_WIDTH, PANEL_HEIGHT)) {
            hoverColor = TabMenuScreen.BACKGROUND_80;
        }

        Gui.func_73734_a(x, y, x + PANEL_WIDTH, y + PANEL_HEIGHT, hoverColor);

        // The color is reset before each texture bind, so neither the circle nor the icon is
        // tinted by an earlier color.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(TabMenuScreen.CIRCLE);

        GuiUtils.drawScaledCustomSizeModalRect(
                x + ELEMENT_X_OFFSET, y + ELEMENT_Y_OFFSET,
                0, 0,
                CIRCLE_WIDTH, CIRCLE_HEIGHT,
                CIRCLE_WIDTH, CIRCLE_HEIGHT,
                CIRCLE_WIDTH, CIRCLE_HEIGHT
        );

        GL11.glColor4f(1f, 1f, 1f, 1f);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(link.getIcon());

        GuiUtils.drawScaledCustomSizeModalRect(
                x + ICON_X_OFFSET, y + ICON_Y_OFFSET,
                0, 0,
                ICON_WIDTH, ICON_HEIGHT,
                ICON_WIDTH, ICON_HEIGHT,
                ICON_WIDTH, ICON_HEIGHT
        );

        FontHelper.drawString(
                link.getTitle(),
                x + TITLE_X_OFFSET,
                y + TITLE_Y_OFFSET,
                TabMenuScreen.FONT_PRIMARY,
                boldNameFont
        );

        int descriptionY = y + DESCRIPTION_Y_OFFSET;
        // The description is wrapped to DESCRIPTION_MAX_WIDTH and drawn at the title's x, one line
        // below another: with spacing 9, three lines land 0, 9 and 18 below DESCRIPTION_Y_OFFSET.
        List<String> lines = StringUtils.splitIntoLines(link.getDescription(), DESCRIPTION_MAX_WIDTH);
        for (String line : lines) {
            FontHelper.drawString(
                    line,
                    x + TITLE_X_OFFSET,
                    descriptionY,
                    TabMenuScreen.FONT_SECONDARY,
                    regularDescFont
            );
            descriptionY += DESCRIPTION_LINE_SPACING;
        }
    }
}
