/*
 * Client-to-server request with no fields, so its payload is empty and the request itself is the
 * whole message.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
public class FetchDailyRewardsRequest implements ClientToServerPacket {
    @Override
    public void onReceive(EntityPlayerMP player) {

    }
}
