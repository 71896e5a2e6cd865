/*
 * Client-to-server packet that carries a complete Warp to create; Lombok makes it immutable and
 * generates its getter, constructor and builder.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@lombok.Value @lombok.Builder
@ElegantPacket
public class CreateWarpRequest implements ClientToServerPacket {
    Warp warp;
    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {}
}
