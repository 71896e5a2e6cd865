/*
 * Client-to-server packet that carries only a warp name. Lombok @Value makes it immutable with a
 * getter, and @Builder adds a builder for constructing it.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Builder;
import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
@Value
@Builder
public class RemoveWarpRequest implements ClientToServerPacket {
    String warpName;

    @Override
    public void onReceive(EntityPlayerMP player) {

    }
}
