// Stand-in for Minecraft's Text and MutableText.
package net.minecraft;

import java.util.*;

public class class_2561 {
    /**
     * Filled by Launcher from en_us only.
     */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text, key;

    private class_2561(String text, String key) { this.text = text; this.key = key; }

    public static class_2561 method_43470(String text) { return new class_2561(text, null); }
    public static class_2561 method_43471(String key) { return new class_2561(key, key); }
    /**
     * Formatting is dropped here.
     */
    public class_2561 method_27692(class_124 formatting) { return this; }
    public class_2561 method_27695(class_124... formatting) { return this; }
    public String getString() { return key == null ? text : LANGUAGE.getOrDefault(key, key); }
}
