// Stand-in for Forge's net.minecraftforge.common.config.Configuration: one in-memory store of categories, read from and written to its file.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import cpw.mods.fml.client.config.GuiConfigEntries;

/**
 * The file holds blocks "NAME {" ... "}" of "T:KEY=value" lines (T is the type letter S, I, B or D) or
 * lists "T:KEY <", one value a line, ">"; "#" lines comment the next category or property. Names outside
 * [A-Za-z0-9_.-] are written in double quotes. Every get(...) returns the stored property, creating it
 * with its default (which marks the configuration changed) when absent.
 */
public class Configuration {
    private static final Pattern PLAIN_NAME = Pattern.compile("[A-Za-z0-9_.\\-]+");

    private final File file;
    /**
     * Categories keep the order they were first created in; Forge keeps them sorted by name, so
     * its saved file lists them alphabetically.
     */
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        // Forge's constructor loads the file at once; this one only keeps the path, so nothing is
        // read until load() is called.
        this.file = file;
    }

    /** The stand-in keeps no config versions. */
    public String getDefinedConfigVersion() {
        return null;
    }

    public String getLoadedConfigVersion() {
        return null;
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        // Forge resets a stored value that does not read as a boolean to the default; here
        // whatever is stored is kept.
        return property(category, key, new String[] {Boolean.toString(defaultValue)}, false, Property.Type.BOOLEAN, comment);
    }

    public Property get(String category, String key, boolean[] defaultValues) {
        return get(category, key, defaultValues, null);
    }

    public Property get(String category, String key, boolean[] defaultValues, String comment) {
        return get(category, key, defaultValues, comment, false, -1);
    }

    public Property get(String category, String key, boolean[] defaultValues, String comment, boolean isListLengthFixed, int maxListLength) {
        // isListLengthFixed and maxListLength are ignored here; Forge records them on the property
        // for its config screen.
        return property(category, key, texts(defaultValues), true, Property.Type.BOOLEAN, comment);
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, defaultValue, comment, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public Property get(String category, String key, int defaultValue, String comment, int minValue, int maxValue) {
        // minValue and maxValue are ignored. Forge records them on the property, appends a
        // range-and-default note to the comment and resets a stored non-integer to the default;
        // none of that happens here.
        return property(category, key, new String[] {Integer.toString(defaultValue)}, false, Property.Type.INTEGER, comment);
    }

    public Property get(String category, String key, int[] defaultValues) {
        return get(category, key, defaultValues, null);
    }

    public Property get(String category, String key, int[] defaultValues, String comment) {
        return get(category, key, defaultValues, comment, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public Property get(String category, String key, int[] defaultValues, String comment, int minValue, int maxValue) {
        return get(category, key, defaultValues, comment, minValue, maxValue, false, -1);
    }

    public Property get(String category, String key, int[] defaultValues, String comment, int minValue, int maxValue, boolean isListLengthFixed, int maxListLength) {
        // The limits and list-length arguments are dropped; Forge stores them on the property.
        return property(category, key, texts(defaultValues), true, Property.Type.INTEGER, comment);
    }

    public Property get(String category, String key, double defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, defaultValue, comment, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public Property get(String category, String key, double defaultValue, String comment, double minValue, double maxValue) {
        // As with ints, the range is neither recorded nor added to the comment, and a stored
        // non-number is not reset to the default as Forge does.
        return property(category, key, new String[] {Double.toString(defaultValue)}, false, Property.Type.DOUBLE, comment);
    }

    public Property get(String category, String key, double[] defaultValues) {
        return get(category, key, defaultValues, null);
    }

    public Property get(String category, String key, double[] defaultValues, String comment) {
        return get(category, key, defaultValues, comment, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public Property get(String category, String key, double[] defaultValues, String comment, double minValue, double maxValue) {
        return get(category, key, defaultValues, comment, minValue, maxValue, false, -1);
    }

    public Property get(String category, String key, double[] defaultValues, String comment, double minValue, double maxValue, boolean isListLengthFixed, int maxListLength) {
        return property(category, key, texts(defaultValues), true, Property.Type.DOUBLE, comment);
    }

    public Property get(String category, String key, String defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, defaultValue, comment, Property.Type.STRING);
    }

    public Property get(String category, String key, String defaultValue, String comment, Pattern validationPattern) {
        // validationPattern is ignored; Forge sets it on the property.
        return get(category, key, defaultValue, comment);
    }

    public Property get(String category, String key, String defaultValue, String comment, String[] validValues) {
        // validValues is ignored; Forge sets them on the property.
        return get(category, key, defaultValue, comment);
    }

    public Property get(String category, String key, String[] defaultValues) {
        return get(category, key, defaultValues, null);
    }

    public Property get(String category, String key, String[] defaultValues, String comment) {
        return get(category, key, defaultValues, comment, Property.Type.STRING);
    }

    public Property get(String category, String key, String[] defaultValues, String comment, Pattern validationPattern) {
        return get(category, key, defaultValues, comment);
    }

    public Property get(String category, String key, String[] defaultValues, String comment, boolean isListLengthFixed, int maxListLength, Pattern validationPattern) {
        return get(category, key, defaultValues, comment);
    }

    public Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        return property(category, key, new String[] {defaultValue}, false, type, comment);
    }

    public Property get(String category, String key, String[] defaultValues, String comment, Property.Type type) {
        return property(category, key, defaultValues, true, type, comment);
    }

    public boolean hasCategory(String category) {
        return categories.containsKey(category);
    }

    public boolean hasKey(String category, String key) {
        return hasCategory(category) && categories.get(category).containsKey(key);
    }

    /** The category, created when absent. */
    public ConfigCategory getCategory(String category) {
        ConfigCategory result = categories.get(category);
        if (result == null) {
            result = new ConfigCategory(category);
            categories.put(category, result);
            changed = true;
        }
        return result;
    }

    public void removeCategory(ConfigCategory category) {
        if (categories.remove(category.getName()) != null) changed = true;
    }

    public Configuration setCategoryComment(String category, String comment) {
        getCategory(category).setComment(comment);
        return this;
    }

    public void addCustomCategoryComment(String category, String comment) {
        setCategoryComment(category, comment);
    }

    /** Only a config screen reads this; the stand-in has none. */
    public Configuration setCategoryLanguageKey(String category, String langKey) {
        return this;
    }

    /** Only a config screen reads this; the stand-in has none. */
    public Configuration setCategoryConfigEntryClass(String category, Class<? extends GuiConfigEntries.IConfigEntry> clazz) {
        return this;
    }

    /** Only a config screen reads this; the stand-in has none. */
    public Configuration setCategoryRequiresWorldRestart(String category, boolean requiresWorldRestart) {
        return this;
    }

    /** Only a config screen reads this; the stand-in has none. */
    public Configuration setCategoryRequiresMcRestart(String category, boolean requiresMcRestart) {
        return this;
    }

    /** Properties named here are written first, in this order. */
    public Configuration setCategoryPropertyOrder(String category, List<String> propOrder) {
        getCategory(category).setPropertyOrder(propOrder);
        return this;
    }

    /** True after a property was created, set, renamed, moved or removed since the last load or save. */
    public boolean hasChanged() {
        if (changed) return true;
        for (ConfigCategory category : categories.values()) {
            for (Property property : category.getValues().values()) {
                if (property.hasChanged()) return true;
            }
        }
        return false;
    }

    public Set<String> getCategoryNames() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(categories.keySet()));
    }

    public boolean renameProperty(String category, String oldPropName, String newPropName) {
        if (!hasKey(category, oldPropName)) return false;
        Property property = categories.get(category).remove(oldPropName);
        property.setName(newPropName);
        categories.get(category).put(newPropName, property);
        changed = true;
        return true;
    }

    public boolean moveProperty(String oldCategory, String propName, String newCategory) {
        if (!hasKey(oldCategory, propName)) return false;
        getCategory(newCategory).put(propName, categories.get(oldCategory).remove(propName));
        changed = true;
        return true;
    }

    /** Copies the properties of the named categories of fromConfig into this one. */
    public void copyCategoryProps(Configuration fromConfig, String[] ctgys) {
        for (String name : ctgys) {
            if (!fromConfig.hasCategory(name)) continue;
            for (Property from : fromConfig.getCategory(name).getValues().values()) {
                Property copy = new Property(from.getName(), from.getStringList(), from.getType(), from.isList());
                copy.setComment(from.getComment());
                getCategory(name).put(copy.getName(), copy);
            }
            changed = true;
        }
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return getString(name, category, defaultValue, comment, name, null);
    }

    public String getString(String name, String category, String defaultValue, String comment, String langKey) {
        return getString(name, category, defaultValue, comment, langKey, null);
    }

    public String getString(String name, String category, String defaultValue, String comment, Pattern pattern) {
        return getString(name, category, defaultValue, comment, name, pattern);
    }

    /** The stored text, or defaultValue when it does not match pattern. */
    public String getString(String name, String category, String defaultValue, String comment, String langKey, Pattern pattern) {
        String value = get(category, name, defaultValue, comment).getString();
        return pattern == null || pattern.matcher(value).matches() ? value : defaultValue;
    }

    public String getString(String name, String category, String defaultValue, String comment, String[] validValues) {
        return getString(name, category, defaultValue, comment, validValues, name);
    }

    /** The stored text, or defaultValue when it is not one of validValues. */
    public String getString(String name, String category, String defaultValue, String comment, String[] validValues, String langKey) {
        String value = get(category, name, defaultValue, comment).getString();
        return validValues == null || Arrays.asList(validValues).contains(value) ? value : defaultValue;
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return getStringList(name, category, defaultValues, comment, null, name);
    }

    public String[] getStringList(String name, String category, String[] defaultValue, String comment, String[] validValues) {
        return getStringList(name, category, defaultValue, comment, validValues, name);
    }

    /** The stored list, or defaultValue when a value is not one of validValues. */
    public String[] getStringList(String name, String category, String[] defaultValue, String comment, String[] validValues, String langKey) {
        String[] values = get(category, name, defaultValue, comment).getStringList();
        if (validValues != null && !Arrays.asList(validValues).containsAll(Arrays.asList(values))) return defaultValue;
        return values;
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return getBoolean(name, category, defaultValue, comment, name);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment, String langKey) {
        return get(category, name, defaultValue, comment).getBoolean();
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        return getInt(name, category, defaultValue, minValue, maxValue, comment, name);
    }

    /** The stored int (defaultValue when it is not one) kept within minValue..maxValue. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment, String langKey) {
        int value = get(category, name, defaultValue, comment, minValue, maxValue).getInt(defaultValue);
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        return getFloat(name, category, defaultValue, minValue, maxValue, comment, name);
    }

    /** The stored float (defaultValue when it is not one) kept within minValue..maxValue. */
    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment, String langKey) {
        Property property = property(category, name, new String[] {Float.toString(defaultValue)}, false, Property.Type.DOUBLE, comment);
        float value = (float) property.getDouble(defaultValue);
        return Math.max(minValue, Math.min(maxValue, value));
    }

    /** Replaces the store with the file's content; a missing file leaves it empty. */
    public void load() {
        categories.clear();
        changed = false;
        // Forge creates the missing file and its folder when loading; this stub creates neither.
        if (!file.exists()) return;
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Forge prints a read error and carries on; here it is thrown.
            throw new RuntimeException("Cannot read " + file, e);
        }
        ConfigCategory current = null;
        Property list = null;
        List<String> listValues = new ArrayList<>();
        List<String> comment = new ArrayList<>();
        for (String raw : lines) {
            String line = raw.trim();
            if (list != null) {
                if (line.equals(">")) {
                    list.set(listValues.toArray(new String[0]));
                    list.resetChangedState();
                    list = null;
                } else {
                    listValues.add(line);
                }
            } else if (line.startsWith("#")) {
                comment.add(line.substring(1).trim());
            } else if (line.isEmpty()) {
                comment.clear();
            } else if (line.endsWith("{")) {
                current = getCategory(unquote(line.substring(0, line.length() - 1).trim()));
                if (!comment.isEmpty()) current.setComment(String.join("\n", comment));
                comment.clear();
            } else if (line.equals("}")) {
                // Forge reads a block opened inside another as a child category. Here categories
                // are flat, so the first "}" closes the open one, and any later property line of
                // an enclosing block is rejected because no category is open.
                current = null;
            } else if (current != null && line.length() > 2 && line.charAt(1) == ':') {
                int end = line.charAt(2) == '"' ? line.indexOf('"', 3) + 1 : 2;
                while (end < line.length() && line.charAt(end) != '=' && line.charAt(end) != '<') end++;
                if (end >= line.length() || end < 3) throw new RuntimeException("Cannot read " + file + ": " + raw);
                String key = unquote(line.substring(2, end).trim());
                boolean isList = line.charAt(end) == '<';
                Property property = new Property(key, new String[] {isList ? "" : line.substring(end + 1)}, Property.Type.of(line.charAt(0)), isList);
                if (!comment.isEmpty()) property.setComment(String.join("\n", comment));
                comment.clear();
                current.put(key, property);
                if (isList) {
                    list = property;
                    listValues = new ArrayList<>();
                }
            } else {
                throw new RuntimeException("Cannot read " + file + ": " + raw);
            }
        }
        changed = false;
    }

    /** Writes the store to the file (creating its directory) and clears the changed state. */
    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add("# Configuration file");
        for (ConfigCategory category : categories.values()) {
            lines.add("");
            comment(lines, "", category.getComment());
            lines.add(name(category.getName()) + " {");
            for (Property property : category.getOrderedValues()) {
                comment(lines, "    ", property.getComment());
                String head = "    " + property.getType().getLetter() + ":" + name(property.getName());
                if (property.isList()) {
                    lines.add(head + " <");
                    for (String value : property.getStringList()) lines.add("        " + value);
                    lines.add("     >");
                } else {
                    lines.add(head + "=" + property.getString());
                }
                property.resetChangedState();
            }
            lines.add("}");
        }
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Forge prints a write error and carries on; here it is thrown.
            throw new RuntimeException("Cannot write " + file, e);
        }
        changed = false;
    }

    private Property property(String category, String key, String[] defaults, boolean list, Property.Type type, String comment) {
        ConfigCategory cat = getCategory(category);
        Property property = cat.get(key);
        if (property == null) {
            property = new Property(key, defaults, type, list);
            cat.put(key, property);
            changed = true;
        }
        if (comment != null) property.setComment(comment);
        return property;
    }

    private static String[] texts(Object array) {
        String[] result = new String[Array.getLength(array)];
        for (int i = 0; i < result.length; i++) result[i] = String.valueOf(Array.get(array, i));
        return result;
    }

    private static void comment(List<String> lines, String indent, String comment) {
        if (comment == null || comment.isEmpty()) return;
        for (String line : comment.split("\n")) lines.add(indent + "# " + line);
    }

    private static String name(String name) {
        return PLAIN_NAME.matcher(name).matches() ? name : "\"" + name + "\"";
    }

    private static String unquote(String name) {
        return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }
}
