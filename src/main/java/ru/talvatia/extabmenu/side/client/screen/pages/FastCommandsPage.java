/*
 * Shows up to MAX_LINKS fast commands as a two-column grid of clickable panels and runs a command
 * set when one is clicked. drawScreen and mouseClicked walk the same static fastCommands list with
 * the same row/column arithmetic, and mouseClicked relies on the origin drawScreen last stored in
 * the static fields. A single command is sent at once with its tooltips printed immediately;
 * several commands are sent one by one on a background scheduler, three seconds apart, with the
 * tooltips printed after the last one.
 */
package ru.talvatia.extabmenu.side.client.screen.pages;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

import ru.talvatia.extabmenu.core.data.FastCommand;
import ru.talvatia.extabmenu.side.client.font.FontHelper;
import ru.talvatia.extabmenu.side.client.screen.TabMenuScreen;
import ru.talvatia.extabmenu.side.client.utils.GuiUtils;

public class FastCommandsPage extends Page {
	/**
	 * Static, so all instances share the origin of whichever page was drawn last.
	 */
	private static int topLeftX;
	private static int topLeftY;

	/**
	 * Public and mutable; both the drawing and click loops read it live, so its contents decide
	 * what is shown and what a click runs.
	 */
	public static List<FastCommand> fastCommands = new ArrayList<>();

	@Override
	public void drawScreen(int TopLeftX, int TopLeftY, int mouseX, int mouseY) {
		topLeftX = TopLeftX;
		topLeftY = TopLeftY;

		int x = topLeftX + PANEL_X_OFFSET;
		int y = topLeftY + PANEL_Y_OFFSET;

		for (int i = 0; i < Math.min(fastCommands.size(), MAX_LINKS); i++) {
			// Two columns: entry 3 lands at row 1, column 1, one panel width plus gap right and
			// one panel height plus gap down.
			int row = i / 2;
			int col = i % 2;

			FastCommand fastCommand = fastCommands.get(i);

			int panelX = x + col * (PANEL_WIDTH + GAP);
			int panelY = y + row * (PANEL_HEIGHT + GAP);

			drawPanel(panelX, panelY, fastCommand, mouseX, mouseY, panelX, panelY);
		}
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		int x = topLeftX + PANEL_X_OFFSET;
		int y = topLeftY + PANEL_Y_OFFSET;

		for (int i = 0; i < Math.min(fastCommands.size(), MAX_LINKS); i++) {
			int row = i / 2;
			int col = i % 2;

			FastCommand fastCommand = fastCommands.get(i);

			int panelX = x + col * (PANEL_WIDTH + GAP);
			int panelY = y + row * (PANEL_HEIGHT + GAP);

			if (GuiUtils.isMouseOverRect(mouseX, mouseY, panelX, panelY, PANEL_WIDTH, PANEL_HEIGHT)) {
				// The panel's command set runs only after func_71053_j is called on the player and
				// the click sound plays.
				Minecraft.func_71410_x().field_71439_g.func_71053_j();
				playClickSound();
				List<String> commands = fastCommand.getCommands();
				List<String> tooltips = null;
				if (fastCommand.ifHasTooltips()) {
					tooltips = fastCommand.getTooltips();
				}
				
				// One command goes out directly through func_71165_d, followed right away by any
				// tooltip lines as chat components.
				if(commands.size() == 1) {
					Minecraft.func_71410_x().field_71439_g.func_71165_d(commands.get(0));
					if(tooltips != null) {
						for(String tooltip : tooltips) {
							ChatComponentText text = new ChatComponentText(tooltip);
							Minecraft.func_71410_x().field_71439_g.func_145747_a(text);
						}
					}
				} else {
					ChatComponentText ready = new ChatComponentText("Команды будут выполнятся каждые 3 секунды, ожидайте");
					ready.func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.GOLD));
					Minecraft.func_71410_x().field_71439_g.func_145747_a(ready);
					
					int size = commands.size();
					
					// Each multi-command click starts its own single-thread scheduler, so clicking
					// twice runs two sequences side by side.
					ScheduledExecutorService scheduler = Executors
						    .newScheduledThreadPool(1);
					List<String> finalTooltips = tooltips;
						// Sends one command per run, then the tooltips, then stops repeating
						scheduler.scheduleAtFixedRate(new Runnable() {
						    // Counter held in the task so each run sees the position left by the
						    // previous one.
						    final AtomicInteger i=new AtomicInteger(0);
						    
			                public void run() {
			                    // A player who left the world ends the sequence, and its thread with it.
			                    if(Minecraft.func_71410_x().field_71439_g == null) {
			                        scheduler.shutdown();
			                        throw new CancellationException();
			                    }
			                    if(i.get() < size) {
									Minecraft.func_71410_x().field_71439_g.func_71165_d(commands.get(i.get()));
								}
								i.getAndIncrement();
								if(i.get() > size) {
									if(finalTooltips != null) {
										for(String tooltip : finalTooltips) {
											ChatComponentText text = new ChatComponentText(tooltip);
											Minecraft.func_71410_x().field_71439_g.func_145747_a(text);
										}
									}
									scheduler.shutdown();
									throw new CancellationException();
								}
			                }
			            }, 1, 3, TimeUnit.SECONDS);
				}
				
				return;
			}
		}
	}

	private void drawPanel(int x, int y, FastCommand fastCommand, int mouseX, int mouseY, int rectX, int rectY) {
		int hoverColor = GuiUtils.isMouseOverRect(mouseX, mouseY, rectX, rectY, PANEL_WIDTH, PANEL_HEIGHT) ?
				TabMenuScreen.BACKGROUND_80 : TabMenuScreen.BACKGROUND_60;
		Gui.func_73734_a(x, y, x + PANEL_WIDTH, y + PANEL_HEIGHT, hoverColor);

		// Colour is reset to white before each texture so the shared circle and the command icon
		// are drawn untinted over the panel fill.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(TabMenuScreen.CIRCLE);
		GuiUtils.drawScaledCustomSizeModalRect(x + ELEMENT_X_OFFSET, y + ELEMENT_Y_OFFSET, 0.0F, 0.0F, CIRCLE_WIDTH, CIRCLE_HEIGHT, CIRCLE_WIDTH, CIRCLE_HEIGHT, CIRCLE_WIDTH, CIRCLE_HEIGHT);

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(fastCommand.getIcon());
		GuiUtils.drawScaledCustomSizeModalRect(x + ICON_X_OFFSET, y + ICON_Y_OFFSET, 0.0F, 0.0F, ICON_WIDTH, ICON_HEIGHT, ICON_WIDTH, ICON_HEIGHT, ICON_WIDTH, ICON_HEIGHT);

		FontHelper.drawString(fastCommand.getTitle(), x + TITLE_X_OFFSET_FAST, y + TITLE_Y_OFFSET_FAST, TabMenuScreen.FONT_PRIMARY, boldNameFont);
	}
}
