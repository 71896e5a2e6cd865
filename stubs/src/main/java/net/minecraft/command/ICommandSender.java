// Stand-in for Minecraft 1.7.10's net.minecraft.command.ICommandSender: whoever runs a command and reads its answers.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    /** addChatMessage */
    void func_145747_a(IChatComponent message);
}
