/*
 * Holds one quick-command entry with a title, icon resource, command strings and tooltip lines;
 * UpdatePageContentS2CPacket builds one from each decoded FastCommandConfig, and the lists are
 * kept exactly as passed in.
 */
package ru.talvatia.extabmenu.core.data;

import java.util.List;

import net.minecraft.util.ResourceLocation;

public class FastCommand
{
    private final String title;
    private final ResourceLocation icon;
    private final List<String> commands;
    private final boolean hasTooltips;
    private final List<String> tooltips;

    public String getTitle() {
        return title;
    }

    public ResourceLocation getIcon() {
        return icon;
    }

    public List<String> getCommands() {
        return commands;
    }

    /**
     * Returns the received flag as it is; the flag does not depend on whether the tooltip list is
     * empty.
     */
    public boolean ifHasTooltips() {
        return hasTooltips;
    }

    public List<String> getTooltips() {
        return tooltips;
    }

    public FastCommand(String title, ResourceLocation icon, List<String> commands, boolean hasTooltips, List<String> tooltips) {
        this.title = title;
        this.icon = icon;
        this.commands = commands;
        this.hasTooltips = hasTooltips;
        this.tooltips = tooltips;
    }
}
