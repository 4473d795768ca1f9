/*
 * Read-only holder for one support entry with a title, description, icon resource and target URI.
 * UpdatePageContentS2CPacket creates these from SupportPanelConfig data, resolving the icon under
 * textures/gui/icons and parsing the link as a URI.
 */
package ru.talvatia.extabmenu.core.data;

import java.net.URI;

import net.minecraft.util.ResourceLocation;

public class SupportLink
{
    private final String title;
    private final String description;
    private final ResourceLocation icon;
    private final URI link;

    public SupportLink(String title, String description, ResourceLocation icon, URI link) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ResourceLocation getIcon() {
        return icon;
    }

    public URI getLink() {
        return link;
    }
}
