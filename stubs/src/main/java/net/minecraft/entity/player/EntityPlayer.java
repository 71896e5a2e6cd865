// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayer: a named player at 0/64/0; chat goes to standard output.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends Entity implements ICommandSender {
    /** dimension */
    public int field_71093_bK;

    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        this.field_71093_bK = world.field_73011_w.getDimensionId();
        this.field_70163_u = 64;
    }

    public String getDisplayName() {
        return name;
    }

    /** addChatMessage: prints "[CHAT] text". */
    @Override
    public void func_145747_a(IChatComponent message) {
        System.out.println("[CHAT] " + message.getText());
    }
}
