// Stand-in for Forge's net.minecraftforge.common.config.ConfigCategory: named properties in order, plus a comment.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigCategory {
    private final String name;
    /**
     * Properties keep insertion order; Forge keeps them sorted by name.
     */
    private final Map<String, Property> properties = new LinkedHashMap<>();
    private String comment;
    private List<String> propertyOrder = new ArrayList<>();

    public ConfigCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Property> getValues() {
        // The live map is returned, so edits reach the category; Forge returns an immutable copy.
        return properties;
    }

    public Property get(String key) {
        return properties.get(key);
    }

    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    public void put(String key, Property property) {
        properties.put(key, property);
    }

    public Property remove(String key) {
        return properties.remove(key);
    }

    /** The properties, those named in the property order first. */
    public List<Property> getOrderedValues() {
        List<Property> result = new ArrayList<>();
        for (String key : propertyOrder) {
            if (properties.containsKey(key)) result.add(properties.get(key));
        }
        for (Property property : properties.values()) {
            if (!result.contains(property)) result.add(property);
        }
        return result;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPropertyOrder(List<String> propertyOrder) {
        this.propertyOrder = new ArrayList<>(propertyOrder);
    }
}
