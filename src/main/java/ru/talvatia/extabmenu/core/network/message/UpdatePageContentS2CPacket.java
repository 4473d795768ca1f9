/*
 * Carries support panels and quick commands from sender to receiver and converts them into
 * SupportLink and FastCommand objects on arrival. The sender fills the two config lists through
 * the constructor, and toBytes serialises them; the receiver starts from empty lists, fromBytes
 * appends the decoded configs and then builds the getter lists from them. The byte layout is an
 * int count of panels and four strings per panel, then an int count of commands, and for each
 * command a title, an icon, a counted command list, a boolean and a counted tooltip list. Both
 * methods must keep this order.
 */
package ru.talvatia.extabmenu.core.network.message;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import ru.talvatia.extabmenu.ExTabMenu;
import ru.talvatia.extabmenu.core.data.FastCommand;
import ru.talvatia.extabmenu.core.data.FastCommandConfig;
import ru.talvatia.extabmenu.core.data.SupportLink;
import ru.talvatia.extabmenu.core.data.SupportPanelConfig;

public class UpdatePageContentS2CPacket implements IMessage
{
    private List<SupportPanelConfig> supportPanelConfigs = new ArrayList<>();
    /**
     * Filled only by fromBytes, so on the sending instance this list and fastCommands stay empty.
     */
    private final List<SupportLink> supportLinks = new ArrayList<>();
    private List<FastCommandConfig> fastCommandConfigs = new ArrayList<>();
    private final List<FastCommand> fastCommands = new ArrayList<>();

    public UpdatePageContentS2CPacket() {}

    /**
     * Stores the given lists as they are; toBytes calls size() on them directly, so neither may be
     * null.
     */
    public UpdatePageContentS2CPacket(List<SupportPanelConfig> supportPanelConfigs, List<FastCommandConfig> fastCommandConfigs){
        this.supportPanelConfigs = supportPanelConfigs;
        this.fastCommandConfigs = fastCommandConfigs;
    }

    public List<SupportLink> getSupportLinks(){
        return supportLinks;
    }

    public List<FastCommand> getFastCommands(){
        return fastCommands;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // On the receiver, supportPanelConfigs is the empty list from the field initialiser, so it
        // ends up holding exactly the decoded panels.
        int panelsSize = buf.readInt();
        for(int i = 0; i < panelsSize; i++) {

            String title = ByteBufUtils.readUTF8String(buf);
            String desc = ByteBufUtils.readUTF8String(buf);
            String icon = ByteBufUtils.readUTF8String(buf);
            String url = ByteBufUtils.readUTF8String(buf);

            supportPanelConfigs.add(new SupportPanelConfig(title, desc, icon, url));
        }

        if(supportPanelConfigs != null){
            for(SupportPanelConfig panel : supportPanelConfigs){
                // A link that URI cannot parse is logged and that panel is skipped, so
                // supportLinks can be shorter than the panel count; the logger must already have
                // been set by preInit.
                try{
                    // For example, the icon "help.png" resolves to
                    // extabmenu:textures/gui/icons/help.png.
                    supportLinks.add(new SupportLink(panel.getTitle(), panel.getDescription(), new ResourceLocation("extabmenu", "textures/gui/icons/" + panel.getIcon()), new URI(panel.getLink())));
                } catch (Exception e) {
                    ExTabMenu.getLogger().error(e.getMessage());
                }

            }
        }
        int fastSize = buf.readInt();
        for(int i = 0; i < fastSize; i++){
            String title = ByteBufUtils.readUTF8String(buf);
            String icon = ByteBufUtils.readUTF8String(buf);
            // Each command entry carries its own counts; for example, two commands are read as the
            // int 2 followed by two strings.
            int size = buf.readInt();
            String[] commands = new String[size];
            for(int a = 0; a < size; a++){
                commands[a] = ByteBufUtils.readUTF8String(buf);
            }
            boolean showTooltip = buf.readBoolean();
            int tsize = buf.readInt();
            String[] tooltips = new String[tsize];
            for(int a = 0; a < tsize; a++){
                tooltips[a] = ByteBufUtils.readUTF8String(buf);
            }

            fastCommandConfigs.add(new FastCommandConfig(title, icon, commands, showTooltip, tooltips));
        }

        if(fastCommandConfigs != null) {
            for (FastCommandConfig config : fastCommandConfigs) {
                List<String> commands = new ArrayList<>();
                // The arrays are copied into new ArrayLists, so the FastCommand lists are
                // independent of the config arrays and can be resized.
                Collections.addAll(commands, config.getCommands());
                List<String> tooltips = new ArrayList<>();
                Collections.addAll(tooltips, config.getTooltips());
                fastCommands.add(new FastCommand(config.getTitle(), new ResourceLocation("extabmenu", "textures/gui/icons/" + config.getIcon()), commands, config.isShowTooltip(), tooltips));
            }
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Each count is written before its elements so that fromBytes knows how many strings to
        // read.
        buf.writeInt(supportPanelConfigs.size());
        for (SupportPanelConfig panelConfig : supportPanelConfigs) {
            ByteBufUtils.writeUTF8String(buf, panelConfig.getTitle());
            ByteBufUtils.writeUTF8String(buf, panelConfig.getDescription());
            ByteBufUtils.writeUTF8String(buf, panelConfig.getIcon());
            ByteBufUtils.writeUTF8String(buf, panelConfig.getLink());
        }
        buf.writeInt(fastCommandConfigs.size());
        for (FastCommandConfig fastCommandConfig : fastCommandConfigs) {
            ByteBufUtils.writeUTF8String(buf, fastCommandConfig.getTitle());
            ByteBufUtils.writeUTF8String(buf, fastCommandConfig.getIcon());
            buf.writeInt(fastCommandConfig.getCommands().length);
            for(String command : fastCommandConfig.getCommands()){
                ByteBufUtils.writeUTF8String(buf, command);
            }
            buf.writeBoolean(fastCommandConfig.isShowTooltip());
            buf.writeInt(fastCommandConfig.getTooltips().length);
            for(String tooltip : fastCommandConfig.getTooltips()){
                ByteBufUtils.writeUTF8String(buf, tooltip);
            }
        }
    }
}
