/*
 * Client-bound packet carrying a case name and an int amount; when it arrives, it hands itself to
 * the currently open menu if that menu is a CaseMenu, and otherwise does nothing.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.CaseMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

@ElegantPacket
@Value
public class FetchCaseInventoryResponse implements ServerToClientPacket {
    String caseName;
    int caseAmount;

    @Override
    public void onReceive(Minecraft minecraft) {
        // getMenu returns an Optional, so a packet that arrives while no menu is open is dropped.
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof CaseMenu) {
                ((CaseMenu) menu).setSelectedCaseAmount(this);
            }
        });
    }
}
