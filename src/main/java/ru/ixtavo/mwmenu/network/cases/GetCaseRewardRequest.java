/*
 * Client-to-server packet with no fields; the server handler is given the sending player.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
public class GetCaseRewardRequest implements ClientToServerPacket {
    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {

    }
}
