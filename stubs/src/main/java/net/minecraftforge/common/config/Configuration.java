// Stand-in for Forge's Configuration (Minecraft 1.7.10 host, not the real Forge): a real file, read by load and
// written by save, with "[category]" headers, "# comment" lines and one "key=value" a line.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

    /**
     * Unlike Forge's Configuration, whose constructor reads the file at once, this one reads
     * nothing until load is called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.isFile()) {
            return;
        }
        try {
            String category = "general";
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                int split = line.indexOf('=');
                if (line.startsWith("[") && line.endsWith("]")) {
                    category = line.substring(1, line.length() - 1);
                } else if (split > 0 && !line.startsWith("#")) {
                    category(category).put(line.substring(0, split), new Property(line.substring(split + 1)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        categories.forEach((name, properties) -> {
            lines.add("[" + name + "]");
            properties.forEach((key, property) -> {
                if (property.comment != null && !property.comment.isEmpty()) {
                    lines.add("# " + property.comment);
                }
                lines.add(key + "=" + property.getString());
            });
            lines.add("");
        });
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The property, created with the default when the file does not have it. */
    public Property get(String category, String key, String defaultValue, String comment) {
        Property property = category(category).computeIfAbsent(key, k -> new Property(defaultValue));
        property.defaultValue = defaultValue;
        if (comment != null && !comment.isEmpty()) {
            property.comment = comment;
        }
        return property;
    }

    public Property get(String category, String key, String defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, String.valueOf(defaultValue), null);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, String.valueOf(defaultValue), comment);
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, String.valueOf(defaultValue), null);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, String.valueOf(defaultValue), comment);
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, String.valueOf(defaultValue), comment);
    }

    /** The value kept within minValue..maxValue; the default when it is not a number. */
    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        // Forge also appends the range and default to the property's comment here; this stub keeps
        // the comment exactly as given.
        Property property = get(category, name, Float.toString(defaultValue), comment);
        try {
            return Math.max(minValue, Math.min(maxValue, Float.parseFloat(property.getString())));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Category names keep their case here, whereas Forge lowercases them by default.
     */
    private Map<String, Property> category(String name) {
        return categories.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }
}
