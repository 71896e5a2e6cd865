/*
 * Client-to-server packet whose only field is a case name. FetchCaseInventoryRequestSerializer
 * encodes it, and FetchCaseInventoryRequestProvider registers it under the mod id "mwmenu".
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
public class FetchCaseInventoryRequest implements ClientToServerPacket {

    String caseName;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
    }
}
