// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagCompound: named tags, written as {key:value,}.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public void setTag(String key, NBTBase value) {
        tags.put(key, value);
    }

    public NBTBase getTag(String key) {
        return tags.get(key);
    }

    public boolean hasKey(String key) {
        return tags.containsKey(key);
    }

    public Set<String> getKeys() {
        return tags.keySet();
    }

    public void setShort(String key, short value) {
        tags.put(key, new NBTTagNumber(value, "s"));
    }

    /** 0 when absent or not a number. */
    public short getShort(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagNumber ? ((NBTTagNumber) tag).getValue().shortValue() : 0;
    }

    public void setInteger(String key, int value) {
        tags.put(key, new NBTTagNumber(value, ""));
    }

    /** 0 when absent or not a number. */
    public int getInteger(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagNumber ? ((NBTTagNumber) tag).getValue().intValue() : 0;
    }

    public void setString(String key, String value) {
        tags.put(key, new NBTTagString(value));
    }

    /** "" when absent or not a string. */
    public String getString(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).getValue() : "";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound) o).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            String key = entry.getKey();
            text.append(key.matches("[A-Za-z0-9_.+\\-]+") ? key : NBTTagString.quote(key)).append(':').append(entry.getValue()).append(',');
        }
        return text.append('}').toString();
    }
}
