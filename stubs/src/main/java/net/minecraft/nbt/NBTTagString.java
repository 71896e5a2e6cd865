// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagString: a text tag, written quoted.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String value;

    public NBTTagString(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return quote(value);
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
