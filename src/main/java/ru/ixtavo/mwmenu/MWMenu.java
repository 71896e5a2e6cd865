/*
 * Client-only Forge mod entry point that wires the menu up at start-up. preInit registers the menu
 * key binding and its KeyBinds listener, then creates the shared CONFIG on mwmenu.cfg in the mod
 * configuration directory. init adds three client commands and registers the TaskScheduler
 * singleton on the FML bus. ResolutionCommand writes through CONFIG, so that command depends on
 * preInit having run first.
 */
package ru.ixtavo.mwmenu;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;

import ru.ixtavo.mwmenu.command.BanCommand;
import ru.ixtavo.mwmenu.command.KitCommand;
import ru.ixtavo.mwmenu.command.ResolutionCommand;
import ru.ixtavo.mwmenu.gui.utils.ScalerGui;
import ru.ixtavo.mwmenu.listener.KeyBinds;
import ru.ixtavo.mwmenu.util.MenuConfiguration;
import ru.ixtavo.mwmenu.util.TaskScheduler;

@SideOnly(Side.CLIENT)
@Mod(modid = MWMenu.MOD_ID, name = "MWMenu", version = "1.0.0", dependencies = "required-after:Forge@[10.13.2.1277,)", acceptableRemoteVersions = "*")
public class MWMenu {

	public static final String MOD_ID = "mwmenu";

	@Mod.Instance(MOD_ID)
	public static MWMenu instance;

	public static MenuConfiguration CONFIG;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) { // Pre Initialization
		ClientRegistry.registerKeyBinding(KeyBinds.MENU);
		FMLCommonHandler.instance().bus().register(new KeyBinds());
		CONFIG = new MenuConfiguration(new File(event.getModConfigurationDirectory(), MOD_ID + ".cfg"));
		// ScalerGui.onConfigLoaded is called between open and close, so it works while the
		// configuration is open.
		CONFIG.open();
		ScalerGui.onConfigLoaded();
		CONFIG.close();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) { // Initialization

		KitCommand.register();
		ResolutionCommand.register();
		BanCommand.register();

		// KitCommand opens its menu through this scheduler, which is put on the FML bus here.
		FMLCommonHandler.instance().bus().register(TaskScheduler.getInstance());

	}

}
