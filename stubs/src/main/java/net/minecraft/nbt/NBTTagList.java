// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagList: a list of tags, written as [0:value,1:value,].
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    public void add(NBTBase tag) {
        // Takes any tag; Minecraft refuses one typed unlike the list's first.
        tags.add(tag);
    }

    public NBTBase get(int index) {
        return tags.get(index);
    }

    public int size() {
        return tags.size();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < tags.size(); i++) text.append(i).append(':').append(tags.get(i)).append(',');
        return text.append(']').toString();
    }
}
