// Stand-in for Minecraft 1.7.10's net.minecraft.entity.Entity: a position and rotation in a world.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    public float field_70125_A;

    private final World world;

    public Entity(World world) {
        this.world = world;
    }

    /** getEntityWorld */
    public World func_130014_f_() {
        return world;
    }
}
