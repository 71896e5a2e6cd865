/*
 * Server-to-client packet with money and myth balances as doubles. On receipt, if the current menu
 * implements ICurrencyListener, both callbacks are called, money first and then myth.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;

@Value
@lombok.Builder
@ElegantPacket
public class FetchCurrencyResponse implements ServerToClientPacket {

    double money;

    double myth;

    @Override
    public void onReceive(Minecraft client) {
        MenuProvider.getMenu().ifPresent(menu -> {
            // Menus that do not listen for currency, or no open menu at all, ignore the update.
            if (menu instanceof ICurrencyListener){
                ICurrencyListener listener = (ICurrencyListener) menu;
                listener.onMoneyChanged(money);
                listener.onMythChanged(myth);
            }
        });
    }
}
