package ru.ixtavo.mwmenu.util;

import cpw.mods.fml.client.config.GuiConfigEntries;

import java.io.Closeable;
import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

/**
 * Wraps a Forge Configuration bound to one file. Call open() before anything else. Every
 * delegating method reads openedConfig through getOpenedConfig(), which returns null until open()
 * runs, so earlier calls throw NullPointerException. It implements Closeable so it can sit in
 * try-with-resources, where close() writes pending changes back to configFile.
 */
@Getter
@EqualsAndHashCode
@ToString
@RequiredArgsConstructor
public final class MenuConfiguration implements Closeable {

    /**
     * Fixed at construction. It is the only argument of the generated constructor, because
     * openedConfig is not final.
     */
    private final File configFile;
    /**
     * Null until open(). Nothing here resets it, close() included, so the accessors keep working
     * on the same in-memory configuration after close(). A later close() saves again whenever
     * hasChanged() reports true.
     */
    private Configuration openedConfig;

    /**
     * Opens and loads the configuration file.
     *
     * @throws RuntimeException When loading the
     * configuration fails
     */
    public void open() {
        // Each call builds a fresh Configuration. One opened earlier is replaced without being
        // saved, so call close() first if it may hold unsaved changes.
        openedConfig = new Configuration(configFile);

        try {
            openedConfig.load();
        } catch (Exception e) {
            // close() writes the configuration back to configFile if it reports changes, even
            // though loading failed. openedConfig stays assigned after the exception.
            close();
            // Checked and unchecked failures are wrapped alike, so callers only need to catch
            // RuntimeException. The original exception is kept as the cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        // If the configuration hasn't
        // been created then we don't
        // need to close anything
        if (openedConfig == null) {
            return;
        }

        // Saves only when Forge marks the configuration changed, for example after a get(...)
        // added a missing key with its default. A file nobody touched is therefore not rewritten.
        if (openedConfig.hasChanged()) {
            openedConfig.save();
        }
    }

    /**
     * Gets the version of the file as defined in the config
     *
     * @return Config version
     */
    public String getDefinedConfigVersion() {
        return getOpenedConfig().getDefinedConfigVersion();
    }

    /**
     * Gets the version of the file as loaded by the previous parse operation
     *
     * @return Config version
     */
    public String getLoadedConfigVersion() {
        return getOpenedConfig().getLoadedConfigVersion();
    }

    /**
     * Gets a property of type boolean from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @return The found property
     */
    public Property get(String category, String key, boolean defaultValue) {
        // Like every get(...) overload below, this returns the property already stored under key.
        // When the key is absent, Forge creates it with the default. A default never overrides a
        // value already read from the file.
        return getOpenedConfig().get(category, key, defaultValue);
    }

    /**
     * Gets a property of type boolean from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @param comment Comment of the property
     * @return The found property
     */
    public Property get(String category, String key, boolean defaultValue, String comment) {
        return getOpenedConfig().get(category, key, defaultValue, comment);
    }

    /**
     * Gets a property of type boolean from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @return The found property
     */
    public Property get(String category, String key, boolean[] defaultValues) {
        return getOpenedConfig().get(category, key, defaultValues);
    }

    /**
     * Gets a property of type boolean from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @return The found property
     */
    public Property get(String category, String key, boolean[] defaultValues, String comment) {
        return getOpenedConfig().get(category, key, defaultValues, comment);
    }

    /**
     * Gets a property of type boolean from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @param isListLengthFixed Whether size of the array should be fixed
     * @param maxListLength Max amount of elements allowed in the array
     * @return The found property
     */
    public Property get(String category, String key, boolean[] defaultValues, String comment, boolean isListLengthFixed, int maxListLength) {
        return getOpenedConfig().get(category, key, defaultValues, comment, isListLengthFixed, maxListLength);
    }

    /**
     * Gets a property of type int from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @return The found property
     */
    public Property get(String category, String key, int defaultValue) {
        return getOpenedConfig().get(category, key, defaultValue);
    }

    /**
     * Gets a property of type int from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @param comment Comment of the property
     * @return The found property
     */
    public Property get(String category, String key, int defaultValue, String comment) {
        return getOpenedConfig().get(category, key, defaultValue, comment);
    }

    /**
     * Gets a property of type int from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @param comment Comment of the property
     * @param minValue Min allowed value
     * @param maxValue Max allowed value
     * @return The found property
     */
    public Property get(String category, String key, int defaultValue, String comment, int minValue, int maxValue) {
        // The bounds are passed straight through to Forge together with the default. The same
        // holds for the array and double overloads that take minValue and maxValue.
        return getOpenedConfig().get(category, key, defaultValue, comment, minValue, maxValue);
    }

    /**
     * Gets a property of type int from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @return The found property
     */
    public Property get(String category, String key, int[] defaultValues) {
        return getOpenedConfig().get(category, key, defaultValues);
    }

    /**
     * Gets a property of type int from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @return The found property
     */
    public Property get(String category, String key, int[] defaultValues, String comment) {
        return getOpenedConfig().get(category, key, defaultValues, comment);
    }

    /**
     * Gets a property of type int from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @param minValue Min allowed value
     * @param maxValue Max allowed value
     * @return The found property
     */
    public Property get(String category, String key, int[] defaultValues, String comment, int minValue, int maxValue) {
        return getOpenedConfig().get(category, key, defaultValues, comment, minValue, maxValue);
    }

    /**
     * Gets a property of type int from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @param minValue Min allowed value
     * @param maxValue Max allowed value
     * @param isListLengthFixed Whether size of the array should be fixed
     * @param maxListLength Max amount of elements allowed in the array
     * @return The found property
     */
    public Property get(String category, String key, int[] defaultValues, String comment, int minValue, int maxValue, boolean isListLengthFixed, int maxListLength) {
        return getOpenedConfig().get(category, key, defaultValues, comment, minValue, maxValue, isListLengthFixed, maxListLength);
    }

    /**
     * Gets a property of type double from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @return The found property
     */
    public Property get(String category, String key, double defaultValue) {
        return getOpenedConfig().get(category, key, defaultValue);
    }

    /**
     * Gets a property of type double from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @param comment Comment of the property
     * @return The found property
     */
    public Property get(String category, String key, double defaultValue, String comment) {
        return getOpenedConfig().get(category, key, defaultValue, comment);
    }

    /**
     * Gets a property of type double from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @param comment Comment of the property
     * @param minValue Min allowed value
     * @param maxValue Max allowed value
     * @return The found property
     */
    public Property get(String category, String key, double defaultValue, String comment, double minValue, double maxValue) {
        return getOpenedConfig().get(category, key, defaultValue, comment, minValue, maxValue);
    }

    /**
     * Gets a property of type double from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @return The found property
     */
    public Property get(String category, String key, double[] defaultValues) {
        return getOpenedConfig().get(category, key, defaultValues);
    }

    /**
     * Gets a property of type double from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @return The found property
     */
    public Property get(String category, String key, double[] defaultValues, String comment) {
        return getOpenedConfig().get(category, key, defaultValues, comment);
    }

    /**
     * Gets a property of type double from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @param minValue Min allowed value
     * @param maxValue Max allowed value
     * @return The found property
     */
    public Property get(String category, String key, double[] defaultValues, String comment, double minValue, double maxValue) {
        return getOpenedConfig().get(category, key, defaultValues, comment, minValue, maxValue);
    }

    /**
     * Gets a property of type double from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @param minValue Min allowed value
     * @param maxValue Max allowed value
     * @param isListLengthFixed Whether size of the array should be fixed
     * @param maxListLength Max amount of elements allowed in the array
     * @return The found property
     */
    public Property get(String category, String key, double[] defaultValues, String comment, double minValue, double maxValue, boolean isListLengthFixed, int maxListLength) {
        return getOpenedConfig().get(category, key, defaultValues, comment, minValue, maxValue, isListLengthFixed, maxListLength);
    }

    /**
     * Gets a property of type String from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @return The found property
     */
    public Property get(String category, String key, String defaultValue) {
        return getOpenedConfig().get(category, key, defaultValue);
    }

    /**
     * Gets a property of type String from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @param comment Comment of the property
     * @return The found property
     */
    public Property get(String category, String key, String defaultValue, String comment) {
        return getOpenedConfig().get(category, key, defaultValue, comment);
    }

    /**
     * Gets a property of type String from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @param comment Comment of the property
     * @param validationPattern Regex to validate the output of the property
     * @return The found property
     */
    public Property get(String category, String key, String defaultValue, String comment, Pattern validationPattern) {
        return getOpenedConfig().get(category, key, defaultValue, comment, validationPattern);
    }

    /**
     * Gets a property of type String from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @param comment Comment of the property
     * @param validValues Valid values of the property
     * @return The found property
     */
    public Property get(String category, String key, String defaultValue, String comment, String[] validValues) {
        return getOpenedConfig().get(category, key, defaultValue, comment, validValues);
    }

    /**
     * Gets a property of type String from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @return The found property
     */
    public Property get(String category, String key, String[] defaultValues) {
        return getOpenedConfig().get(category, key, defaultValues);
    }

    /**
     * Gets a property of type String from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @return The found property
     */
    public Property get(String category, String key, String[] defaultValues, String comment) {
        return getOpenedConfig().get(category, key, defaultValues, comment);
    }

    /**
     * Gets a property of type String from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @param validationPattern Regex to validate the output of the property
     * @return The found property
     */
    public Property get(String category, String key, String[] defaultValues, String comment, Pattern validationPattern) {
        return getOpenedConfig().get(category, key, defaultValues, comment, validationPattern);
    }

    /**
     * Gets a property of type String from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @param isListLengthFixed Whether size of the array should be fixed
     * @param maxListLength Max amount of elements allowed in the array
     * @param validationPattern Regex to validate the output of the property
     * @return The found property
     */
    public Property get(String category, String key, String[] defaultValues, String comment, boolean isListLengthFixed, int maxListLength, Pattern validationPattern) {
        return getOpenedConfig().get(category, key, defaultValues, comment, isListLengthFixed, maxListLength, validationPattern);
    }

    /**
     * Gets a property of the given type from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValue Default value
     * @param comment Comment of the property
     * @param type Type of the property
     * @return The found property
     */
    public Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        // type decides how the stored text is read. The default is still given as text, for
        // example "5" for Property.Type.INTEGER.
        return getOpenedConfig().get(category, key, defaultValue, comment, type);
    }

    /**
     * Gets a property of the given type from the configuration file
     *
     * @param category Category to retrieve the property from
     * @param key Key to retrieve the property from
     * @param defaultValues Default values
     * @param comment Comment of the property
     * @param type Type of the property
     * @return The found property
     */
    public Property get(String category, String key, String[] defaultValues, String comment, Property.Type type) {
        return getOpenedConfig().get(category, key, defaultValues, comment, type);
    }

    public boolean hasCategory(String category) {
        return getOpenedConfig().hasCategory(category);
    }

    public boolean hasKey(String category, String key) {
        return getOpenedConfig().hasKey(category, key);
    }

    public void load() {
        // Re-reads configFile into the Configuration that is already open. Unlike open(), there is
        // no close-then-wrap around a failure, so whatever load() throws reaches the caller as is.
        getOpenedConfig().load();
    }

    public void save() {
        // Writes unconditionally, whereas close() writes only when hasChanged() is true.
        getOpenedConfig().save();
    }

    public ConfigCategory getCategory(String category) {
        return getOpenedConfig().getCategory(category);
    }

    public void removeCategory(ConfigCategory category) {
        getOpenedConfig().removeCategory(category);
    }

    /**
     * The setCategory* methods return the underlying Configuration, not this wrapper. Chained
     * calls therefore continue on the Forge object directly, which still writes to the same file.
     */
    public Configuration setCategoryComment(String category, String comment) {
        return getOpenedConfig().setCategoryComment(category, comment);
    }

    public void addCustomCategoryComment(String category, String comment) {
        getOpenedConfig().addCustomCategoryComment(category, comment);
    }

    public Configuration setCategoryLanguageKey(String category, String langKey) {
        return getOpenedConfig().setCategoryLanguageKey(category, langKey);
    }

    public Configuration setCategoryConfigEntryClass(String category, Class<? extends GuiConfigEntries.IConfigEntry> clazz) {
        return getOpenedConfig().setCategoryConfigEntryClass(category, clazz);
    }

    public Configuration setCategoryRequiresWorldRestart(String category, boolean requiresWorldRestart) {
        return getOpenedConfig().setCategoryRequiresWorldRestart(category, requiresWorldRestart);
    }

    public Configuration setCategoryRequiresMcRestart(String category, boolean requiresMcRestart) {
        return getOpenedConfig().setCategoryRequiresMcRestart(category, requiresMcRestart);
    }

    public Configuration setCategoryPropertyOrder(String category, List<String> propOrder) {
        return getOpenedConfig().setCategoryPropertyOrder(category, propOrder);
    }

    public boolean hasChanged() {
        return getOpenedConfig().hasChanged();
    }

    public Set<String> getCategoryNames() {
        return getOpenedConfig().getCategoryNames();
    }

    public boolean renameProperty(String category, String oldPropName, String newPropName) {
        return getOpenedConfig().renameProperty(category, oldPropName, newPropName);
    }

    public boolean moveProperty(String oldCategory, String propName, String newCategory) {
        return getOpenedConfig().moveProperty(oldCategory, propName, newCategory);
    }

    /**
     * Takes a Forge Configuration. To copy from another MenuConfiguration, pass its
     * getOpenedConfig(), which must already be open.
     */
    public void copyCategoryProps(Configuration fromConfig, String[] ctgys) {
        getOpenedConfig().copyCategoryProps(fromConfig, ctgys);
    }

    /**
     * The getString, getStringList, getBoolean, getInt and getFloat helpers take name before
     * category, the reverse of get(category, key, ...). They return the value itself rather than
     * the Property.
     */
    public String getString(String name, String category, String defaultValue, String comment) {
        return getOpenedConfig().getString(name, category, defaultValue, comment);
    }

    public String getString(String name, String category, String defaultValue, String comment, String langKey) {
        return getOpenedConfig().getString(name, category, defaultValue, comment, langKey);
    }

    public String getString(String name, String category, String defaultValue, String comment, Pattern pattern) {
        return getOpenedConfig().getString(name, category, defaultValue, comment, pattern);
    }

    public String getString(String name, String category, String defaultValue, String comment, String langKey, Pattern pattern) {
        return getOpenedConfig().getString(name, category, defaultValue, comment, langKey, pattern);
    }

    public String getString(String name, String category, String defaultValue, String comment, String[] validValues) {
        return getOpenedConfig().getString(name, category, defaultValue, comment, validValues);
    }

    public String getString(String name, String category, String defaultValue, String comment, String[] validValues, String langKey) {
        return getOpenedConfig().getString(name, category, defaultValue, comment, validValues, langKey);
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return getOpenedConfig().getStringList(name, category, defaultValues, comment);
    }

    public String[] getStringList(String name, String category, String[] defaultValue, String comment, String[] validValues) {
        return getOpenedConfig().getStringList(name, category, defaultValue, comment, validValues);
    }

    public String[] getStringList(String name, String category, String[] defaultValue, String comment, String[] validValues, String langKey) {
        return getOpenedConfig().getStringList(name, category, defaultValue, comment, validValues, langKey);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return getOpenedConfig().getBoolean(name, category, defaultValue, comment);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment, String langKey) {
        return getOpenedConfig().getBoolean(name, category, defaultValue, comment, langKey);
    }

    /**
     * Here minValue and maxValue come before comment. The Property-returning get(category, key,
     * int, comment, min, max) takes them after it.
     */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        return getOpenedConfig().getInt(name, category, defaultValue, minValue, maxValue, comment);
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment, String langKey) {
        return getOpenedConfig().getInt(name, category, defaultValue, minValue, maxValue, comment, langKey);
    }

    /**
     * Float values are reachable only through these helpers. There is no float overload of
     * get(...), so the double overloads are the nearest Property-returning counterpart.
     */
    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        return getOpenedConfig().getFloat(name, category, defaultValue, minValue, maxValue, comment);
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment, String langKey) {
        return getOpenedConfig().getFloat(name, category, defaultValue, minValue, maxValue, comment, langKey);
    }

}
