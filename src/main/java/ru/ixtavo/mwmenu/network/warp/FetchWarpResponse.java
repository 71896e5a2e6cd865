/*
 * Carries a list of warps from the server to the client. On arrival it hands the list to
 * handleWarps only when the open menu is a WarpListMenu; with any other menu, or with none open,
 * the list is ignored.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.List;

import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.WarpListMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

@Value
@ElegantPacket
public class FetchWarpResponse implements ServerToClientPacket {
    List<Warp> warps;

    @Override
    public void onReceive(Minecraft mc) {
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof WarpListMenu) {
                ((WarpListMenu) menu).handleWarps(warps);
            }
        });
    }
}
