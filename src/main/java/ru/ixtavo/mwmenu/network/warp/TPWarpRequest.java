/*
 * Client-to-server TP packet carrying a warp name. Lombok @Value makes it immutable with a getter
 * and an all-arguments constructor; unlike RemoveWarpRequest, it has no builder.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
@Value
public class TPWarpRequest implements ClientToServerPacket {

    String warpName;

    @Override
    public void onReceive(EntityPlayerMP player) {

    }
}
