/*
 * Adds a client-side /bans chat command that opens the ban menu. register hands one new instance
 * to Forge's ClientCommandHandler. When the command runs, it ignores its arguments and schedules a
 * fresh BanMenu on TaskScheduler with zero delay.
 */
package ru.ixtavo.mwmenu.command;

import java.util.concurrent.TimeUnit;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.client.ClientCommandHandler;

import ru.ixtavo.mwmenu.gui.menu.BanMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.util.TaskScheduler;

public class BanCommand extends CommandBase {

	@Override
	public String func_71517_b() {
		return "bans";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/bans";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {

		// Opened through the scheduler, like /kit, not inside the command call itself.
		TaskScheduler.getInstance().schedule(() -> MenuProvider.open(new BanMenu()), 0L, TimeUnit.SECONDS);

	}

	@Override
	public int func_82362_a() {
		return 0;
	}

	public static void register() {
		ClientCommandHandler.instance.func_71560_a(new BanCommand());
	}

}
