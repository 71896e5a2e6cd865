/*
 * Converts a FetchWarpResponse to and from bytes in a Netty ByteBuf for the elegant networking
 * library, which links it to the packet through @SerializerMark. Each entry point passes through a
 * Generic wrapper to a Concretic method, and the data nests as a list, then each warp, then that
 * warp's location. On the wire the response is an int count followed by that many warp records,
 * each written field by field through the String, int, double and boolean helpers. Reads must take
 * fields in exactly the order writes emit them, because nothing in the stream names or separates a
 * field.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

@hohserg.elegant.networking.impl.SerializerMark(packetClass = FetchWarpResponse.class)
public class FetchWarpResponseSerializer implements ISerializer<FetchWarpResponse> {
    @Override
    public void serialize(FetchWarpResponse value, final ByteBuf acc) {
        serialize_FetchWarpResponse_Generic(value, acc);
    }

    @Override
    public FetchWarpResponse unserialize(final ByteBuf buf) {
        return unserialize_FetchWarpResponse_Generic(buf);
    }

    void serialize_List_of_Warp_Generic(List<Warp> value, final ByteBuf acc) {
        // The count goes first so the reader knows how many warp records follow. A null list
        // throws a NullPointerException here, before any byte is written.
        acc.writeInt(value.size());
        for (Warp e : value) {
            serialize_Warp_Generic(e, acc);
        }
    }

    List<Warp> unserialize_List_of_Warp_Generic(final ByteBuf buf) {
        // A count of 0, or any negative value, skips the loop and yields an empty ArrayList. For a
        // count of 2, the loop reads two complete warp records back to back.
        int size = buf.readInt();
        List<Warp> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            value.add(unserialize_Warp_Generic(buf));
        }
        return value;
    }

    void serialize_FetchWarpResponse_Generic(FetchWarpResponse value, final ByteBuf acc) {
        this.serialize_FetchWarpResponse_Concretic(value, acc);
    }

    FetchWarpResponse unserialize_FetchWarpResponse_Generic(final ByteBuf buf) {
        return this.unserialize_FetchWarpResponse_Concretic(buf);
    }

    void serialize_FetchWarpResponse_Concretic(FetchWarpResponse value, final ByteBuf acc) {
        serialize_List_of_Warp_Generic(value.getWarps(), acc);
    }

    FetchWarpResponse unserialize_FetchWarpResponse_Concretic(final ByteBuf buf) {
        return new FetchWarpResponse(unserialize_List_of_Warp_Generic(buf));
    }

    void serialize_Location_Generic(Location value, final ByteBuf acc) {
        this.serialize_Location_Concretic(value, acc);
    }

    Location unserialize_Location_Generic(final ByteBuf buf) {
        return this.unserialize_Location_Concretic(buf);
    }

    /**
     * Layout: the world string, the dimension int, then x, y, z, pitch and yaw as doubles.
     * unserialize_Location_Concretic reads back this same sequence.
     */
    void serialize_Location_Concretic(Location value, final ByteBuf acc) {
        this.serialize_String_Generic(value.getWorld(), acc);
        this.serialize_Int_Generic(value.getDimensionId(), acc);
        this.serialize_Double_Generic(value.getX(), acc);
        this.serialize_Double_Generic(value.getY(), acc);
        this.serialize_Double_Generic(value.getZ(), acc);
        this.serialize_Double_Generic(value.getPitch(), acc);
        this.serialize_Double_Generic(value.getYaw(), acc);
    }

    Location unserialize_Location_Concretic(final ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the reads happen in write order.
        // This argument order must also keep matching the Location constructor's parameter order,
        // or values land in the wrong fields.
        return new Location(this.unserialize_String_Generic(buf), this.unserialize_Int_Generic(buf), this.unserialize_Double_Generic(buf), this.unserialize_Double_Generic(buf), this.unserialize_Double_Generic(buf), this.unserialize_Double_Generic(buf), this.unserialize_Double_Generic(buf));
    }

    void serialize_Warp_Generic(Warp value, final ByteBuf acc) {
        this.serialize_Warp_Concretic(value, acc);
    }

    Warp unserialize_Warp_Generic(final ByteBuf buf) {
        return this.unserialize_Warp_Concretic(buf);
    }

    /**
     * The location record sits inline between the price and the owner name. The four ints and the
     * boolean after the owner come last, and unserialize_Warp_Concretic must read them in this
     * same order.
     */
    void serialize_Warp_Concretic(Warp value, final ByteBuf acc) {
        this.serialize_String_Generic(value.getName(), acc);
        this.serialize_String_Generic(value.getDescription(), acc);
        this.serialize_Int_Generic(value.getPrice(), acc);
        this.serialize_Location_Generic(value.getLocation(), acc);
        this.serialize_String_Generic(value.getOwnerName(), acc);

        this.serialize_Int_Generic(value.getIconId(), acc);
        this.serialize_Int_Generic(value.getBackgroundId(), acc);
        this.serialize_Int_Generic(value.getWidgetColor(), acc);
        this.serialize_Int_Generic(value.getVisitCount(), acc);
        this.serialize_Boolean_Generic(value.getPublicWarp(), acc);
    }

    Warp unserialize_Warp_Concretic(final ByteBuf buf) {
        // Warp is filled through setters on a no-argument instance. The position of each setter
        // call, not its name, decides which bytes it consumes, so moving a line here without
        // moving its writer shifts every later field.
        Warp value = new Warp();
        value.setName(this.unserialize_String_Generic(buf));
        value.setDescription(unserialize_String_Generic(buf));
        value.setPrice(this.unserialize_Int_Generic(buf));
        value.setLocation(unserialize_Location_Generic(buf));
        value.setOwnerName(this.unserialize_String_Generic(buf));

        value.setIconId(this.unserialize_Int_Generic(buf));
        value.setBackgroundId(this.unserialize_Int_Generic(buf));
        value.setWidgetColor(this.unserialize_Int_Generic(buf));
        value.setVisitCount(this.unserialize_Int_Generic(buf));
        value.setPublicWarp(this.unserialize_Boolean_Generic(buf));
        return value;
    }
}
