/*
 * Carries the server's answer to a case purchase back to the client. On receipt it looks up the
 * open menu and passes the ok flag and message to it only if that menu is a CaseMenu; otherwise
 * nothing happens.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Builder;
import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.CaseMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

@Value
@Builder
@ElegantPacket
public class BuyCaseResponse implements ServerToClientPacket {

    boolean isOk;

    String message;

    @Override
    public void onReceive(Minecraft mc) {
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof CaseMenu) {
                ((CaseMenu) menu).handleCaseBuyResponse(isOk, message);
            }
        });
    }

    /**
     * BuyCaseResponseSerializer calls this getter when it writes the flag.
     */
    public boolean getIsOk() {
        return isOk;
    }
}
