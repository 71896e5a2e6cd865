// Stand-in for ElegantNetworking's ServerToClientPacket: a packet the server sends and the client handles on its thread.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ServerToClientPacket extends IByteBufSerializable {

    void onReceive(Minecraft client);

    default void sendToPlayer(EntityPlayerMP player) {
        Network.get().sendToPlayer(this, player);
    }
}
