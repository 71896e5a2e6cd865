// Stand-in for Minecraft 1.7.10's net.minecraft.world.World: only its provider.
package net.minecraft.world;

public class World {
    /** provider */
    public final WorldProvider field_73011_w;

    public World(WorldProvider provider) {
        this.field_73011_w = provider;
    }
}
