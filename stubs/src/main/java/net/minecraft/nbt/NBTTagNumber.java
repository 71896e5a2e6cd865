// Stand-in for Minecraft 1.7.10's numeric NBT tags (byte b, short s, int, long L, float f, double d) as one class.
package net.minecraft.nbt;

public class NBTTagNumber extends NBTBase {
    private final Number value;
    private final String suffix;

    /** suffix: "b", "s", "" (int), "L", "f" or "d". */
    public NBTTagNumber(Number value, String suffix) {
        this.value = value;
        this.suffix = suffix;
    }

    public Number getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value + suffix;
    }
}
