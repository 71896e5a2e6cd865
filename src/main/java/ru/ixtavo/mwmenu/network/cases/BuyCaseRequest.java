/*
 * Carries a client's case purchase to the server: a case name, a mythSelected flag and a count,
 * built with the Lombok builder and encoded by BuyCaseRequestSerializer.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Builder;
import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

@Value
@Builder
@ElegantPacket
public class BuyCaseRequest implements ClientToServerPacket {

    String caseName;

    boolean mythSelected;

    int count;

    @Override
    public void onReceive(EntityPlayerMP player) {
    }
}
