// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayerMP: the server-side player, in its own overworld.
package net.minecraft.entity.player;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(String name) {
        super(new World(new WorldProvider(0, "Overworld")), name);
    }
}
