/*
 * Client-to-server packet carrying one case name; OpenCaseRequestSerializer writes and reads it as
 * a single string.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

@Value
@lombok.Builder
@ElegantPacket
public class OpenCaseRequest implements ClientToServerPacket {

    String caseName;

    @Override
    public void onReceive(EntityPlayerMP player) {

    }
}
