// Stand-in for Forge's config property (Minecraft 1.7.10 host, not the real Forge): one value, kept as text.
package net.minecraftforge.common.config;

public class Property {
    private String value;
    String defaultValue;
    String comment;

    Property(String value) {
        this.value = value;
    }

    public String getString() {
        return value;
    }

    public boolean getBoolean() {
        return Boolean.parseBoolean(value);
    }

    /** The value as a number; the default when the text is not one. */
    public int getInt() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    public void set(String value) {
        this.value = value;
    }

    public void set(boolean value) {
        set(String.valueOf(value));
    }

    public void set(int value) {
        set(String.valueOf(value));
    }

    public void set(float value) {
        set(String.valueOf(value));
    }
}
