/*
 * A client-to-server packet with no fields, so its arrival alone is the whole message. The server
 * handler receives the player who sent it.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
@Value
public class RedeemDailyProgressRequest implements ClientToServerPacket {
    @Override
    public void onReceive(EntityPlayerMP player) {

    }
}
