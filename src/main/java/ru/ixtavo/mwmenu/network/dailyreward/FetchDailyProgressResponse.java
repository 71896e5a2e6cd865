/*
 * Server-to-client reply carrying a DailyProgress; on arrival it is handed to the open menu only
 * if that menu is a DailyRewardMenu, and otherwise it is dropped, with nothing cached.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.DailyRewardMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

@ElegantPacket
public class FetchDailyProgressResponse implements ServerToClientPacket {
    DailyProgress dailyProgress;

    @Override
    public void onReceive(Minecraft mc) {
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof DailyRewardMenu) {
                ((DailyRewardMenu) menu).setDailyProgress(dailyProgress);
            }
        });
    }
}
