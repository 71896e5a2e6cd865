/*
 * Server-to-client packet carrying the list of kits. On arrival it passes the list to the open
 * menu through setKits, but only when a menu exists and is a KitMenu; with any other menu or none,
 * the list is ignored.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.List;

import lombok.Builder;
import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.KitMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

@Value @Builder
@ElegantPacket
public class FetchKitsResponse implements ServerToClientPacket {
    List<Kit> kits;

    @Override
    public void onReceive(Minecraft mc) {
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof KitMenu) {
                ((KitMenu) menu).setKits(kits);
            }
        });
    }
}
