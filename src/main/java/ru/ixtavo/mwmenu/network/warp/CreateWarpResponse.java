package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Builder;
import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.WarpCreationMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

/**
 * Server reply to a warp creation. It reaches only an open WarpCreationMenu and is dropped when no
 * menu or another menu is shown.
 */
@Value
@Builder
@ElegantPacket
public class CreateWarpResponse implements ServerToClientPacket {
    boolean isOk;
    String message;

    @Override
    public void onReceive(Minecraft minecraft) {
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof WarpCreationMenu) {
                ((WarpCreationMenu) menu).handleWarpCreateResponse(isOk, message);
            }
        });
    }

    /**
     * The serializer calls getIsOk by this exact name; Lombok would name it isOk().
     */
    public boolean getIsOk() {
        return isOk;
    }
}
