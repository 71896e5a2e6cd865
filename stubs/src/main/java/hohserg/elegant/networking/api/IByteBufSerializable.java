// Stand-in for ElegantNetworking's IByteBufSerializable: the common type of every packet.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
