/*
 * Carries the server name to the client, which caches it in GuiCache and, when the open menu is a
 * MainMenu, passes it to that menu's banner.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.MainMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.util.GuiCache;

@Builder
@Data
@ToString
@ElegantPacket
public final class FetchServerPropertiesResponse implements ServerToClientPacket {

    private final String serverName;

    @Override
    public void onReceive(Minecraft mc) {
        // Stored before the menu check, so the name is kept even when no MainMenu is open.
        GuiCache.getInstance().setServerName(serverName);
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof MainMenu) {
                ((MainMenu) menu).updateBanner(serverName);
            }
        });
    }
}
