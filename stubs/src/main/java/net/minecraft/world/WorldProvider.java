// Stand-in for Minecraft 1.7.10's net.minecraft.world.WorldProvider: a dimension id and name.
package net.minecraft.world;

public class WorldProvider {
    private final int dimensionId;
    private final String name;

    public WorldProvider(int dimensionId, String name) {
        this.dimensionId = dimensionId;
        this.name = name;
    }

    /** getDimensionName */
    public String func_80007_l() {
        return name;
    }

    public int getDimensionId() {
        return dimensionId;
    }
}
