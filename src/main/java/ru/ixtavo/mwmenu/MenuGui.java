/*
 * An ExtendedGui built around a new MainMenu on each construction.
 */
package ru.ixtavo.mwmenu;

import ru.ixtavo.mwmenu.gui.menu.MainMenu;
import ru.ixtavo.mwmenu.gui.utils.ExtendedGui;

public class MenuGui extends ExtendedGui {

	public MenuGui() {
		super(new MainMenu());
	}
	
}
