// Stand-in for Forge's net.minecraftforge.client.ClientCommandHandler: client commands by name.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new ConcurrentHashMap<>();

    /** registerCommand */
    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** Host: runs a "/name args" line; false when no command has that name. A failure is answered in chat. */
    public boolean execute(ICommandSender sender, String line) {
        String[] parts = line.trim().split(" +");
        ICommand command = commands.get(parts[0].startsWith("/") ? parts[0].substring(1) : parts[0]);
        if (command == null) return false;
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.func_145747_a(new ChatComponentText("Command failed: " + e));
        }
        return true;
    }
}
