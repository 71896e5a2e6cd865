/*
 * Client-to-server packet that carries only the identifier of a kit to redeem; Lombok makes it
 * immutable and generates its getter, all-arguments constructor and builder.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@lombok.Value @lombok.Builder
@ElegantPacket
public class KitRedeemRequest implements ClientToServerPacket {
    String kitId;
    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {}
}
