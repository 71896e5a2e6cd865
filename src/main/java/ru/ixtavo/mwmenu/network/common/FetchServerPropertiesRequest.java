/*
 * Client-to-server packet with no fields, so its serializer writes nothing and rebuilds it from
 * nothing.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
public class FetchServerPropertiesRequest implements ClientToServerPacket {

    /**
     * The serializer calls this constructor when it reads the empty payload.
     */
    public FetchServerPropertiesRequest(){

    }

    @Override
    public void onReceive(EntityPlayerMP player) {
        
    }
}
