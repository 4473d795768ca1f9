/*
 * Holds one on-screen option with a replaceable title, a fixed description and a value. Toggling
 * flips a Boolean or steps an Integer, and leaves any other type unchanged.
 */
package ru.talvatia.extabmenu.side.client.screen.settings;

import net.minecraft.util.ChatComponentTranslation;

public class Setting<T> {

    private static final int MAX_GUI_SCALE_MODIFIER = 3;
    private static final int DEFAULT_GUI_SCALE_MODIFIER = 1;

    private ChatComponentTranslation title;
    private final ChatComponentTranslation description;
    private T value;

    public void setTitle(ChatComponentTranslation title) {
        this.title = title;
    }

    public Setting(ChatComponentTranslation title, ChatComponentTranslation description, T value) {
        this.title = title;
        this.description = description;
        this.value = value;
    }

    public ChatComponentTranslation getDescription() {
        return description;
    }

    public ChatComponentTranslation getTitle() {
        return title;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Integers cycle 1 to 2 to 3, then wrap back to 1. Only a value equal to 3 wraps, so 0 becomes
     * 1.
     */
    public void toggleValue() {
        if (this.value instanceof Boolean) {
            setValue((T) (Object) !(boolean) value);
        } else if (this.value instanceof Integer) {
            if ((int) value == MAX_GUI_SCALE_MODIFIER)
                setValue((T) (Object) DEFAULT_GUI_SCALE_MODIFIER);
            else
                setValue((T) (Object) ((int) value + 1));
        }
    }

}
