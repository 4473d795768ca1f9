package ru.talvatia.extabmenu.core.data;

/**
 * The raw config form of a support panel, with the icon as a file name and the link as a string.
 */
public class SupportPanelConfig {
    /**
     * Gson fills these fields straight from support_panels.json, so the JSON keys must match these
     * field names exactly.
     */
    final String title;
    final String description;
    final String icon;
    final String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public SupportPanelConfig(String title, String description, String icon, String link) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.link = link;
    }
}
