/*
 * Server-to-client packet that carries the banned item and banned enchantment lists. On arrival it
 * passes both lists to whatever menu MenuProvider currently reports, but only if that menu is a
 * BanMenu.
 */
package ru.ixtavo.mwmenu.network.ban;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.List;

import lombok.Builder;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.BanMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;

@lombok.Value
@Builder
@ElegantPacket
public class FetchBanResponse implements ServerToClientPacket {

    List<BannedItem> bannedItems;
    List<BannedEnchantment> bannedEnchantments;

    @Override
    public void onReceive(Minecraft minecraft) {
        MenuProvider.getMenu()
                .ifPresent(menu -> {
                    // If any other menu is open, or none is, the packet is dropped without effect.
                    if (menu instanceof BanMenu)
                        ((BanMenu) menu).setBans(this.bannedItems, this.bannedEnchantments);
                });
    }

}
