// Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandBase: a command with a permission level.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
    /** getRequiredPermissionLevel */
    public int func_82362_a() {
        return 4;
    }
}
