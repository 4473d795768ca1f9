// Stand-in for Minecraft 1.7.10's translator (not the real game): key=value lines of each loaded en_US.lang.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatCollector {
    private static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<>();

    /** Stand-in: loads assets/<domain>/lang/en_US.lang from the classpath, as the host does for each mod. */
    public static void load(String domain) {
        InputStream stream = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
        if (stream == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int split = line.indexOf('=');
                if (split > 0 && !line.startsWith("#")) {
                    // Values are kept as written here; the game rewrites format codes such as %d
                    // to %s.
                    TRANSLATIONS.put(line.substring(0, split), line.substring(split + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String func_74838_a(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
