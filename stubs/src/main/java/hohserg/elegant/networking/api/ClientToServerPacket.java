// Stand-in for ElegantNetworking's ClientToServerPacket: a packet the client sends and the server handles.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {

    void onReceive(EntityPlayerMP player);

    default void sendToServer() {
        Network.get().sendToServer(this);
    }
}
