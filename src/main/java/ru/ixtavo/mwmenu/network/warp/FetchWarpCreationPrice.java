/*
 * A client-to-server request with no fields, marked for the networking library by ElegantPacket.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
public class FetchWarpCreationPrice implements ClientToServerPacket {
    @Override
    public void onReceive(EntityPlayerMP sender) {

    }
}
