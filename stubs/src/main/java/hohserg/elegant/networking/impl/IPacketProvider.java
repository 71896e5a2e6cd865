// Stand-in for ElegantNetworking's IPacketProvider: ties a packet class to the mod id whose channel carries it.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

public interface IPacketProvider {

    Class<? extends IByteBufSerializable> getPacketClass();

    String modid();
}
