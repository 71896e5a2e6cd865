// Stand-in for ElegantNetworking's registry and channel: finds packets on the classpath and carries them as bytes in-process.
package hohserg.elegant.networking.impl;

import com.google.common.reflect.ClassPath;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * One client and one server in the same JVM. A packet travels as a frame: the channel (the mod id
 * of its provider) and bytes holding its id in that channel, then what its serializer wrote.
 * Server-bound frames are read and handled at once on the sender's thread; client-bound frames wait
 * in a queue and are read and handled on the client thread at the start of a later client tick.
 */
public final class Network {

    private static Network instance;

    private final Map<String, List<Class<?>>> packetsByChannel = new HashMap<>();
    private final Map<Class<?>, String> channelOf = new HashMap<>();
    private final Map<Class<?>, ISerializer<Object>> serializers = new HashMap<>();
    private final Queue<Frame> toClient = new ConcurrentLinkedQueue<>();
    private final Map<String, EntityPlayerMP> players = new HashMap<>();
    private volatile BiConsumer<ClientToServerPacket, EntityPlayerMP> serverHandler;

    /**
     * On first use scans the classpath and subscribes to client ticks.
     */
    public static synchronized Network get() {
        if (instance == null) {
            Network network = new Network();
            network.scan();
            FMLCommonHandler.instance().bus().register(network);
            instance = network;
        }
        return instance;
    }

    /**
     * The server side: gets every server-bound packet with the sender's server player, after the
     * packet's own onReceive.
     */
    public void setServerHandler(BiConsumer<ClientToServerPacket, EntityPlayerMP> serverHandler) {
        this.serverHandler = serverHandler;
    }

    public synchronized void sendToServer(ClientToServerPacket packet) {
        ClientToServerPacket received = (ClientToServerPacket) read(write(packet));
        EntityPlayerMP player = serverPlayer();
        received.onReceive(player);
        BiConsumer<ClientToServerPacket, EntityPlayerMP> handler = serverHandler;
        if (handler != null) handler.accept(received, player);
    }

    /**
     * There is one client, so every player is reached through the same queue.
     */
    public void sendToPlayer(ServerToClientPacket packet, EntityPlayerMP player) {
        toClient.add(write(packet));
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        // Only the frames queued before this tick: replies to requests sent from a handler below
        // wait for the next one.
        for (int count = toClient.size(); count > 0; count--) {
            try {
                ((ServerToClientPacket) read(toClient.poll())).onReceive(Minecraft.func_71410_x());
            } catch (RuntimeException e) {
                // Like a broken packet on a real connection: reported, and the client goes on.
                e.printStackTrace();
            }
        }
    }

    private Frame write(IByteBufSerializable packet) {
        Class<?> type = packet.getClass();
        String channel = channelOf.get(type);
        ISerializer<Object> serializer = serializers.get(type);
        if (channel == null || serializer == null)
            throw new IllegalStateException("No provider or serializer for " + type.getName());
        ByteBuf buf = Unpooled.buffer();
        buf.writeShort(packetsByChannel.get(channel).indexOf(type));
        serializer.serialize(packet, buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return new Frame(channel, bytes);
    }

    private Object read(Frame frame) {
        ByteBuf buf = Unpooled.wrappedBuffer(frame.bytes);
        Class<?> type = packetsByChannel.get(frame.channel).get(buf.readShort());
        Object packet = serializers.get(type).unserialize(buf);
        if (buf.isReadable())
            throw new IllegalStateException(buf.readableBytes() + " bytes left after reading " + type.getName());
        return packet;
    }

    /**
     * The server-side player of the connection, named like the client's player.
     */
    private EntityPlayerMP serverPlayer() {
        Minecraft mc = Minecraft.func_71410_x();
        String name = mc != null && mc.field_71439_g != null ? mc.field_71439_g.getDisplayName() : "Player";
        return players.computeIfAbsent(name, EntityPlayerMP::new);
    }

    /**
     * Loads the classes named *Provider or *Serializer and keeps those carrying the marks; packet
     * ids are the positions of the packet classes, sorted by name, in their channel.
     */
    @SuppressWarnings("unchecked")
    private void scan() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = Network.class.getClassLoader();
        try {
            for (ClassPath.ClassInfo info : ClassPath.from(loader).getTopLevelClasses()) {
                String name = info.getSimpleName();
                if (!name.endsWith("Provider") && !name.endsWith("Serializer")) continue;
                Class<?> type;
                try {
                    type = Class.forName(info.getName(), false, loader);
                } catch (ClassNotFoundException | LinkageError e) {
                    continue;
                }
                SerializerMark mark = type.getAnnotation(SerializerMark.class);
                if (mark != null) {
                    serializers.put(mark.packetClass(), (ISerializer<Object>) create(type));
                } else if (type.isAnnotationPresent(PacketProviderMark.class)) {
                    IPacketProvider provider = (IPacketProvider) create(type);
                    channelOf.put(provider.getPacketClass(), provider.modid());
                    packetsByChannel.computeIfAbsent(provider.modid(), k -> new ArrayList<>()).add(provider.getPacketClass());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot scan the classpath for packets", e);
        }
        for (List<Class<?>> packets : packetsByChannel.values()) packets.sort(Comparator.comparing(Class::getName));
    }

    private static Object create(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    private static final class Frame {
        final String channel;
        final byte[] bytes;

        Frame(String channel, byte[] bytes) {
            this.channel = channel;
            this.bytes = bytes;
        }
    }
}
