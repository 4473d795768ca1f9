package ru.talvatia.extabmenu.side.server.proxy;

import com.google.gson.Gson;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.config.Configuration;

import ru.talvatia.extabmenu.core.data.FastCommandConfig;
import ru.talvatia.extabmenu.core.data.SupportPanelConfig;
import ru.talvatia.extabmenu.core.proxy.Proxy;
import ru.talvatia.extabmenu.side.server.ServerForgeHandler;

public class SProxy extends Proxy {
    /**
     * The stats API address; the URL-encoded username is appended to it.
     */
    public static String apiUrl;
    /**
     * These lists are filled once in preInit and then sent unchanged to each player at login.
     */
    public static List<SupportPanelConfig> supportPanels;
    public static List<FastCommandConfig> fastCommands;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // The server's files live in the same ExTabMenu subfolder as the client's config.
        Configuration sConfig = new Configuration(new File(event.getModConfigurationDirectory() + "/ExTabMenu/server.cfg"));
        sConfig.load();
        // save() writes the default into server.cfg on the first run, so the key appears there to
        // be edited.
        apiUrl = sConfig.get("settings", "api_url", "https://skins.example/api/stats?login=").getString();
        sConfig.save();

        // These are read in preInit, before Init registers the login handler, so both lists are
        // set before any player can log in.
        supportPanels = readList(new File(event.getModConfigurationDirectory() + "/ExTabMenu/support_panels.json"), SupportPanelConfig[].class, event);
        fastCommands = readList(new File(event.getModConfigurationDirectory() + "/ExTabMenu/fast_commands.json"), FastCommandConfig[].class, event);
    }

    @Override
    public void Init(FMLInitializationEvent event) {
        ServerForgeHandler.init();
    }

    /**
     * Reads a JSON array whose keys are the config's field names; a missing file gives an empty
     * list. ExTabMenu.getLogger() is still null here, so errors go to the event's log.
     */
    private static <T> List<T> readList(File file, Class<T[]> type, FMLPreInitializationEvent event) {
        List<T> list = new ArrayList<>();
        if (file.isFile()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                Collections.addAll(list, new Gson().fromJson(reader, type));
            } catch (IOException e) {
                // Only the exception's message is logged, and the list stays empty.
                event.getModLog().error(e.getMessage());
            }
        }
        return list;
    }
}
