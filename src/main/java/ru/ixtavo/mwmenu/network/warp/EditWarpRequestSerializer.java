/*
 * Writes and reads the EditWarpRequest packet as a flat run of values. The request holds one Warp,
 * whose fields go out in a fixed order, with its Location nested in the middle. Each public entry
 * point delegates to a _Generic method, which delegates to a _Concretic method that does the field
 * work. Strings, ints, doubles and booleans go through this class's shared _String, _Int, _Double
 * and _Boolean helpers. Reading must consume values in exactly the order writing produced them,
 * because the buffer carries no field names or tags.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = EditWarpRequest.class)
public class EditWarpRequestSerializer implements ISerializer<EditWarpRequest> {
    @Override
    public void serialize(EditWarpRequest value, ByteBuf acc) {
        serialize_EditWarpRequest_Generic(value, acc);
    }

    @Override
    public EditWarpRequest unserialize(ByteBuf buf) {
        return unserialize_EditWarpRequest_Generic(buf);
    }

    void serialize_EditWarpRequest_Generic(EditWarpRequest value, ByteBuf acc) {
        serialize_EditWarpRequest_Concretic(value, acc);
    }

    EditWarpRequest unserialize_EditWarpRequest_Generic(ByteBuf buf) {
        return unserialize_EditWarpRequest_Concretic(buf);
    }

    /**
     * The request carries nothing besides its warp, so its wire form is exactly the warp's.
     */
    void serialize_EditWarpRequest_Concretic(EditWarpRequest value, ByteBuf acc) {
        serialize_Warp_Generic(value.getWarp(), acc);
    }

    EditWarpRequest unserialize_EditWarpRequest_Concretic(ByteBuf buf) {
        return new EditWarpRequest(unserialize_Warp_Generic(buf));
    }

    void serialize_Location_Generic(Location value, ByteBuf acc) {
        serialize_Location_Concretic(value, acc);
    }

    Location unserialize_Location_Generic(ByteBuf buf) {
        return unserialize_Location_Concretic(buf);
    }

    /**
     * The Location layout is the world string, then the dimension id int, then five doubles: x, y,
     * z, pitch and yaw. The constructor call in unserialize_Location_Concretic must list its
     * arguments in this same order.
     */
    void serialize_Location_Concretic(Location value, ByteBuf acc) {
        serialize_String_Generic(value.getWorld(), acc);
        serialize_Int_Generic(value.getDimensionId(), acc);
        serialize_Double_Generic(value.getX(), acc);
        serialize_Double_Generic(value.getY(), acc);
        serialize_Double_Generic(value.getZ(), acc);
        serialize_Double_Generic(value.getPitch(), acc);
        serialize_Double_Generic(value.getYaw(), acc);
    }

    Location unserialize_Location_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the seven reads happen in the
        // same order as the seven writes above. The Location constructor's parameter order must
        // match that sequence, or the values land in the wrong fields without any error.
        return new Location(
                unserialize_String_Generic(buf),
                unserialize_Int_Generic(buf),
                unserialize_Double_Generic(buf),
                unserialize_Double_Generic(buf),
                unserialize_Double_Generic(buf),
                unserialize_Double_Generic(buf),
                unserialize_Double_Generic(buf)
        );
    }

    void serialize_Warp_Generic(Warp value, ByteBuf acc) {
        serialize_Warp_Concretic(value, acc);
    }

    Warp unserialize_Warp_Generic(ByteBuf buf) {
        return unserialize_Warp_Concretic(buf);
    }

    /**
     * The Warp layout is name, description, price, location, owner name, icon id, background id,
     * widget color, visit count and then the public flag. Adding or reordering a field needs the
     * same change in unserialize_Warp_Concretic.
     */
    void serialize_Warp_Concretic(Warp value, ByteBuf acc) {
        serialize_String_Generic(value.getName(), acc);
        serialize_String_Generic(value.getDescription(), acc);
        serialize_Int_Generic(value.getPrice(), acc);
        serialize_Location_Generic(value.getLocation(), acc);
        serialize_String_Generic(value.getOwnerName(), acc);
        serialize_Int_Generic(value.getIconId(), acc);
        serialize_Int_Generic(value.getBackgroundId(), acc);
        serialize_Int_Generic(value.getWidgetColor(), acc);
        serialize_Int_Generic(value.getVisitCount(), acc);
        serialize_Boolean_Generic(value.getPublicWarp(), acc);
    }

    /**
     * The warp is filled through setters rather than a constructor. The position of each setter
     * call, not its name, decides which buffer value it receives, so the statement order here must
     * mirror the write order.
     */
    Warp unserialize_Warp_Concretic(ByteBuf buf) {
        Warp value = new Warp();
        value.setName(
                unserialize_String_Generic(buf)
        );
        value.setDescription(
                unserialize_String_Generic(buf)
        );
        value.setPrice(
                unserialize_Int_Generic(buf)
        );
        // The nested location is read in place, between price and owner name. Every later field
        // depends on this read consuming exactly what serialize_Location_Concretic wrote.
        value.setLocation(
                unserialize_Location_Generic(buf)
        );
        value.setOwnerName(
                unserialize_String_Generic(buf)
        );
        value.setIconId(
                unserialize_Int_Generic(buf)
        );
        value.setBackgroundId(
                unserialize_Int_Generic(buf)
        );
        value.setWidgetColor(
                unserialize_Int_Generic(buf)
        );
        value.setVisitCount(
                unserialize_Int_Generic(buf)
        );
        value.setPublicWarp(
                unserialize_Boolean_Generic(buf)
        );
        return value;
    }
}
