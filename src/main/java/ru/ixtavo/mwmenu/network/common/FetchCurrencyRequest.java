/*
 * Client-to-server packet with no fields, so its serializer writes nothing.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
public class FetchCurrencyRequest implements ClientToServerPacket {

    /**
     * The serializer uses this constructor to rebuild the packet from an empty payload.
     */
    public FetchCurrencyRequest(){

    }

    @Override
    public void onReceive(EntityPlayerMP player) {

    }
}
