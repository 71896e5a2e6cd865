/*
 * Client-side command "kit" that opens a KitMenu, named by the first argument when one is given;
 * any further arguments are ignored. Opening is handed to the TaskScheduler with zero delay rather
 * than done inside the handler. register adds a single instance to ClientCommandHandler and is
 * called from MWMenu.init.
 */
package ru.ixtavo.mwmenu.command;

import java.util.concurrent.TimeUnit;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.client.ClientCommandHandler;

import ru.ixtavo.mwmenu.gui.menu.KitMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.util.TaskScheduler;

public class KitCommand extends CommandBase {

	@Override
	public String func_71517_b() {
		return "kit";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/kit [Имя]";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {

		TaskScheduler.getInstance().schedule(() -> {
			MenuProvider.open(args.length > 0 ? new KitMenu(args[0]) : new KitMenu());
		}, 0L, TimeUnit.SECONDS);

	}

	@Override
	public int func_82362_a() {
		return 0;
	}

	public static void register() {
		ClientCommandHandler.instance.func_71560_a(new KitCommand());
	}
	
}
