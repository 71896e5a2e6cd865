/*
 * Server-to-client packet carrying a TP success flag and a message. On arrival it passes both to
 * handleTPResponse, but only when MenuProvider holds a menu and that menu is a WarpListMenu;
 * otherwise nothing happens.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Builder;
import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.WarpListMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

@ElegantPacket
@Value
@Builder
public class TPWarpResponse implements ServerToClientPacket {
    boolean isOk;
    String message;


    @Override
    public void onReceive(Minecraft mc) {

        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof WarpListMenu) {
                ((WarpListMenu) menu).handleTPResponse(isOk, message);
            }
        });
    }

    /**
     * Needed because Lombok's getter for a boolean field named isOk is isOk(), while
     * TPWarpResponseSerializer calls getIsOk().
     */
    public boolean getIsOk() {
        return isOk;
    }
}
