/*
 * Client-to-server packet with no fields; the server handles it in onReceive together with the
 * sending player.
 */
package ru.ixtavo.mwmenu.network.ban;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
public class FetchBansRequest implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP player) {
    }

}
