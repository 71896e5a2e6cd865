/*
 * Client-to-server packet with no fields, so its arrival alone is the whole request for the kit
 * list.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
public class FetchKitsRequest implements ClientToServerPacket {
    @Override
    public void onReceive(EntityPlayerMP player) {
    }
}
