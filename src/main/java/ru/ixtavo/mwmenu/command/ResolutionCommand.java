/*
 * Client-side command "mwresolution" that sets ScalerGui's DEFAULT_WIDTH and DEFAULT_HEIGHT and
 * stores them in MWMenu.CONFIG as GUI MONITOR_WIDTH and MONITOR_HEIGHT. Every outcome is reported
 * to the sender as a chat message: usage, success or a number error.
 */
package ru.ixtavo.mwmenu.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;

import ru.ixtavo.mwmenu.MWMenu;
import ru.ixtavo.mwmenu.gui.utils.ScalerGui;

public class ResolutionCommand extends CommandBase {

	@Override
	public String func_71517_b() {
		return "mwresolution";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/mwresolution [Ширина] [Высота]";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {

		try {

			// Fewer than two arguments only prints the usage line; nothing is parsed or stored.
			if (args.length < 2) {
				sender.func_145747_a(new ChatComponentText("§7[§9MWResolution§7] §c/mwresolution [Ширина] [Высота] §c[Инвертировать(true/false)]"));
				return;
			}

			// Both values are parsed before either is stored, so a non-number leaves the sizes and
			// the file untouched.
			int width = Integer.parseInt(args[0]);
			ScalerGui.DEFAULT_HEIGHT = Integer.parseInt(args[1]);
			ScalerGui.DEFAULT_WIDTH = width;

			// CONFIG is assigned in MWMenu.preInit, and it is opened before the two writes and
			// closed after them, as preInit does when reading.
			MWMenu.CONFIG.open();
			// The 1920 and 1080 are only the defaults passed to get; set then stores the newly
			// parsed value.
			MWMenu.CONFIG.get("GUI", "MONITOR_WIDTH", 1920).set(ScalerGui.DEFAULT_WIDTH);
			MWMenu.CONFIG.get("GUI", "MONITOR_HEIGHT", 1080).set(ScalerGui.DEFAULT_HEIGHT);
			MWMenu.CONFIG.close();

			sender.func_145747_a(new ChatComponentText("§7[§9MWResolution§7] §aРасширение успешно установлено!"));

		} catch (NumberFormatException e) {
			sender.func_145747_a(new ChatComponentText("§7[§9MWResolution§7] §cШирина и высота должны быть числом!"));
		}

	}

	@Override
	public int func_82362_a() {
		return 0;
	}

	public static void register() {
		ClientCommandHandler.instance.func_71560_a(new ResolutionCommand());
	}
	
}
