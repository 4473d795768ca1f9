package ru.talvatia.extabmenu.side.client.screen.settings;

/**
 * A simple functional interface for a handler
 * of an action on an {@link AdSetting} value
 */
public interface AdSettingHandler {

    /**
     * Receives the setting's value as a plain Object; the receiver must cast it to the expected
     * type.
     */
    void handle(Object value);

}
