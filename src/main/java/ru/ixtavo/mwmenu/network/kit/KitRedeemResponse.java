/*
 * Server-to-client packet that tells the client whether a kit redeem succeeded and carries a
 * message. On arrival, the client passes both values to the open menu, but only when that menu is
 * a KitMenu.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.KitMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

@lombok.Value @lombok.Builder
@ElegantPacket
public class KitRedeemResponse implements ServerToClientPacket {
    boolean isOk;
    String message;

    public void onReceive(Minecraft minecraft) {
        // If no menu is open, or the open menu is some other type, the response is dropped with no
        // effect.
        MenuProvider.getMenu().ifPresent(menu -> {
            if(menu instanceof KitMenu) {
                KitMenu kitMenu = (KitMenu)menu;
                kitMenu.handleKitRedeem(isOk, message);
            }
        });
    }

    /**
     * The serializer reads the flag through this explicitly named getter.
     */
    public boolean getIsOk() {
        return isOk;
    }
}
