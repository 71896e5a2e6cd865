// Stand-in for Minecraft 1.7.10's net.minecraft.client.resources.I18n: translation from one in-memory map, or the key itself.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class I18n {
    private static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<>();

    /** format: the translation of key (or key), formatted with args when there are any. */
    public static String func_135052_a(String key, Object... args) {
        String text = TRANSLATIONS.getOrDefault(key, key);
        if (args.length == 0) return text;
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return text;
        }
    }

    /** Host: adds or replaces one translation (items and enchantments add their English names). */
    public static void addTranslation(String key, String text) {
        TRANSLATIONS.put(key, text);
    }
}
