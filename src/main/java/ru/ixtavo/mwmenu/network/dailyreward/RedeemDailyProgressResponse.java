/*
 * A server-to-client packet that carries one success flag. On arrival the flag goes to
 * handleRedeemResponse if the open menu is a DailyRewardMenu, and it is ignored otherwise.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Builder;
import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.DailyRewardMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

@ElegantPacket
@Value
@Builder
public class RedeemDailyProgressResponse implements ServerToClientPacket {
    boolean isOk;

    @Override
    public void onReceive(Minecraft mc) {
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof DailyRewardMenu) {
                ((DailyRewardMenu) menu).handleRedeemResponse(isOk);
            }
        });
    }

    /**
     * The serializer calls this getter. Lombok names the getter of a boolean field called isOk
     * isOk(), not getIsOk().
     */
    public boolean getIsOk() {
        return isOk;
    }
}
