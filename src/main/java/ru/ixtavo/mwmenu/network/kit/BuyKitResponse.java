/*
 * Server-to-client reply to a kit purchase, carrying a success flag and a message. On arrival it
 * forwards both to the open menu, but only when a menu is present and it is a KitMenu; otherwise
 * the packet has no effect.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Builder;
import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.KitMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

@Value @Builder
@ElegantPacket
public class BuyKitResponse implements ServerToClientPacket {
    boolean isOk;
    String message;

    @Override
    public void onReceive(Minecraft mc) {
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof KitMenu) {
                ((KitMenu) menu).handleKitRedeem(isOk, message);
            }
        });
    }

    /**
     * Written by hand because Lombok names the getter of a primitive boolean field called isOk as
     * isOk(), while BuyKitResponseSerializer calls getIsOk().
     */
    public boolean getIsOk() {
        return isOk;
    }
}
