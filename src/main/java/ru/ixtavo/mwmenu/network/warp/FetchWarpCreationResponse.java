/*
 * Delivers the public and the private warp creation prices from the server to the client. On
 * arrival it first stores both in the GuiCache singleton. Then, if a WarpCreationMenu is open, it
 * passes both prices to that menu as well. The cache is therefore updated even when no such menu
 * is open.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Builder;
import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.WarpCreationMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.util.GuiCache;

@Value
@Builder
@ElegantPacket
public class FetchWarpCreationResponse implements ServerToClientPacket {
    double warpCreationPrice;
    double privateWarpCreationPrice;

    @Override
    public void onReceive(Minecraft mc) {
        GuiCache.getInstance().setWarpCreationPrice(warpCreationPrice);
        GuiCache.getInstance().setPrivateWarpCreationPrice(privateWarpCreationPrice);

        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof WarpCreationMenu) {
                ((WarpCreationMenu) menu).handleWarpCreationPrice(warpCreationPrice, privateWarpCreationPrice);
            }
        });
    }
}
