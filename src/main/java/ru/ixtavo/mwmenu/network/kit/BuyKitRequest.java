/*
 * Client-to-server packet that names one kit by its id. It is built through the Lombok builder and
 * written to the wire by BuyKitRequestSerializer as that single string.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Builder;
import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

@Value @Builder
@ElegantPacket
public class BuyKitRequest implements ClientToServerPacket {
    String kitId;

    @Override
    public void onReceive(EntityPlayerMP player) {
    }
}
