/*
 * Wire-level form of a quick command, with the icon as a bare file name and the commands and
 * tooltips as arrays. UpdatePageContentS2CPacket writes these fields in toBytes, rebuilds them in
 * fromBytes and then turns each one into a FastCommand.
 */
package ru.talvatia.extabmenu.core.data;

public class FastCommandConfig {
    final String title;
    final String icon;
    final String[] commands;
    final boolean showTooltip;
    final String[] tooltips;

    public String getTitle() {
        return title;
    }

    public boolean isShowTooltip() {
        return showTooltip;
    }

    public String[] getCommands() {
        return commands;
    }

    public String[] getTooltips() {
        return tooltips;
    }

    public String getIcon() {
        return icon;
    }

    public FastCommandConfig(String title, String icon, String[] commands, boolean showTooltip, String[] tooltips) {
        this.title = title;
        this.icon = icon;
        this.commands = commands;
        this.showTooltip = showTooltip;
        this.tooltips = tooltips;
    }

}
