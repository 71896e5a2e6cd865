/*
 * Client-to-server packet with no fields, so its arrival is the whole message; the server handler
 * is given the sending player.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
public class FetchCaseRequest implements ClientToServerPacket {
    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {

    }
}
