/*
 * Holds one adjustable numeric setting: a title, a description, the current value, a normal step,
 * a shift step and a default. Stepping applies only to Integer or Float values. Integers stay
 * within -100..100 and floats within 0.1..2.3, inclusive. A step that would cross a bound is
 * skipped, not clamped.
 */
package ru.talvatia.extabmenu.side.client.screen.settings;

import net.minecraft.util.ChatComponentTranslation;

public class AdSetting<T> {
    private static final int MAX_OFFSET = 100;
    private static final int MIN_OFFSET = -100;
    private static final float MAX_SCALE = 2.3F;
    private static final float MIN_SCALE = 0.1F;

    private final ChatComponentTranslation title;
    private final ChatComponentTranslation description;
    private T value;
    private final T changeValue;
    private final T changeShiftValue;
    private final T defaultValue;

    public AdSetting(ChatComponentTranslation title, ChatComponentTranslation description, T value, T changeValue, T changeShiftValue, T defaultValue) {
        this.title = title;
        this.description = description;
        this.value = value;
        this.changeValue = changeValue;
        this.changeShiftValue = changeShiftValue;
        this.defaultValue = defaultValue;
    }

    public ChatComponentTranslation getTitle() {
        return title;
    }

    public ChatComponentTranslation getDescription() {
        return description;
    }

    public T getValue() {
        return value;
    }

    public T getChangeValue() {
        return changeValue;
    }

    public T getChangeShiftValue() {
        return changeShiftValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Subtracts change only if the result stays at or above the lower bound. For example, 95 minus
     * 10 gives 85, but -95 minus 10 would give -105, so -95 is kept.
     */
    public void toggleValueDown(Object change) {
        if(value instanceof Integer) {
            if((int)value - (int)change >= MIN_OFFSET) {
                // Boxing through Object lets the primitive result be stored as T.
                setValue((T)(Object)((int)value - (int)change));
            }
        } else if(value instanceof Float) {
            if((float)value - (float)change >= MIN_SCALE) {
                setValue((T)(Object)((float)value - (float)change));
            }
        }
    }

    /**
     * Mirrors toggleValueDown. For example, float 2.2 plus 0.2 gives 2.4, which exceeds 2.3, so
     * the value stays 2.2.
     */
    public void toggleValueUP(Object change) {
        if(value instanceof Integer) {
            if((int)value + (int)change <= MAX_OFFSET) {
                setValue((T)(Object)((int)value + (int)change));
            }
        } else if(value instanceof Float) {
            if((float)value + (float)change <= MAX_SCALE) {
                setValue((T)(Object)((float)value + (float)change));
            }
        }
    }

    /**
     * Stores the argument as the value when the current value is an Integer or Float, not the
     * defaultValue field.
     */
    public void setDefault(Object change) {
        if(value instanceof Integer) {
            setValue((T) change);
        } else if(value instanceof Float) {
            setValue((T) change);
        }
    }
}
