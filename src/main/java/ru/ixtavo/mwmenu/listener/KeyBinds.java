/*
 * Client-side key handler. On each key input event it checks the MENU binding, and when
 * func_151468_f returns true it hands a new MenuGui to func_147108_a of the Minecraft instance.
 */
package ru.ixtavo.mwmenu.listener;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import ru.ixtavo.mwmenu.MenuGui;

@SideOnly(value = Side.CLIENT)
public class KeyBinds {

    public static final KeyBinding MENU = new KeyBinding("key.mwmenu.open", 37, "keybindings.mwmenu");

    @SubscribeEvent
    public void onKeyPress(InputEvent.KeyInputEvent event) {
        if (MENU.func_151468_f())
            Minecraft.func_71410_x().func_147108_a(new MenuGui());
    }

}
