// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagCompound: named tags, written as {key:value,}.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    /**
     * Keeps keys in insertion order; Minecraft's map keeps none.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public void setTag(String key, NBTBase value) {
        tags.put(key, value);
    }

    public NBTBase getTag(String key) {
        return tags.get(key);
    }

    /** 0 when absent or not a number. */
    public short getShort(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagNumber ? ((NBTTagNumber) tag).getValue().shortValue() : 0;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            String key = entry.getKey();
            // Minecraft never quotes keys.
            text.append(key.matches("[A-Za-z0-9_.+\\-]+") ? key : NBTTagString.quote(key)).append(':').append(entry.getValue()).append(',');
        }
        return text.append('}').toString();
    }
}
