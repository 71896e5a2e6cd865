/*
 * Converts a CreateWarpRequest to bytes and back, including the Warp it carries and the Location
 * nested in that Warp. Each type has a Generic and a Concretic pair. The request's pair calls the
 * Warp pair, which calls the Location pair in the middle of the Warp's fields, so every nested
 * value is written inline with no length prefix. Correct decoding depends entirely on each reader
 * taking the same fields, in the same order, as its writer.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CreateWarpRequest.class)
public class CreateWarpRequestSerializer implements ISerializer<CreateWarpRequest> {
    void serialize_CreateWarpRequest_Generic(CreateWarpRequest value, ByteBuf acc) {
        serialize_CreateWarpRequest_Concretic(value, acc);
    }

    CreateWarpRequest unserialize_CreateWarpRequest_Generic(ByteBuf buf) {
        return unserialize_CreateWarpRequest_Concretic(buf);
    }

    void serialize_CreateWarpRequest_Concretic(CreateWarpRequest value, ByteBuf acc) {
        serialize_Warp_Generic(value.getWarp(),acc);
    }

    CreateWarpRequest unserialize_CreateWarpRequest_Concretic(ByteBuf buf) {
        return new CreateWarpRequest(
                unserialize_Warp_Generic(buf));
    }

    /**
     * The Location is written in place between the Warp's price and ownerName, so its seven fields
     * sit inside the Warp's byte sequence.
     */
    void serialize_Location_Generic(Location value, ByteBuf acc) {
        serialize_Location_Concretic(value, acc);
    }

    Location unserialize_Location_Generic(ByteBuf buf) {
        return unserialize_Location_Concretic(buf);
    }

    /**
     * The order is world, dimensionId, x, y, z, pitch, then yaw. Pitch comes before yaw here, and
     * the constructor below must receive them in that same order.
     */
    void serialize_Location_Concretic(Location value, ByteBuf acc) {
        serialize_String_Generic(value.getWorld(),acc);
        serialize_Int_Generic(value.getDimensionId(),acc);
        serialize_Double_Generic(value.getX(),acc);
        serialize_Double_Generic(value.getY(),acc);
        serialize_Double_Generic(value.getZ(),acc);
        serialize_Double_Generic(value.getPitch(),acc);
        serialize_Double_Generic(value.getYaw(),acc);
    }

    /**
     * The constructor arguments are evaluated left to right and must follow the Location
     * constructor's parameter order. The order is one string, one int, then five doubles, which
     * mirrors the write sequence above.
     */
    Location unserialize_Location_Concretic(ByteBuf buf) {
        return new Location(
                unserialize_String_Generic(buf),
                unserialize_Int_Generic(buf),
                unserialize_Double_Generic(buf),
                unserialize_Double_Generic(buf),
                unserialize_Double_Generic(buf),
                unserialize_Double_Generic(buf),
                unserialize_Double_Generic(buf));
    }

    void serialize_Warp_Generic(Warp value, ByteBuf acc) {
        serialize_Warp_Concretic(value, acc);
    }

    Warp unserialize_Warp_Generic(ByteBuf buf) {
        return unserialize_Warp_Concretic(buf);
    }

    /**
     * The wire order is name, description, price, location, ownerName, iconId, backgroundId,
     * widgetColor, visitCount, publicWarp. Adding or reordering a field here needs the same change
     * in unserialize_Warp_Concretic.
     */
    void serialize_Warp_Concretic(Warp value, ByteBuf acc) {
        serialize_String_Generic(value.getName(),acc);
        serialize_String_Generic(value.getDescription(),acc);
        serialize_Int_Generic(value.getPrice(),acc);
        serialize_Location_Generic(value.getLocation(),acc);
        serialize_String_Generic(value.getOwnerName(),acc);
        serialize_Int_Generic(value.getIconId(),acc);
        serialize_Int_Generic(value.getBackgroundId(),acc);
        serialize_Int_Generic(value.getWidgetColor(),acc);
        serialize_Int_Generic(value.getVisitCount(),acc);
        serialize_Boolean_Generic(value.getPublicWarp(),acc);
    }

    /**
     * Unlike Location, Warp is rebuilt with a no-argument constructor and setters. Each statement
     * reads the next field from the buffer, so the order of the statements is the wire order.
     */
    Warp unserialize_Warp_Concretic(ByteBuf buf) {
        Warp value = new Warp();
        value.setName(unserialize_String_Generic(buf));
        value.setDescription(unserialize_String_Generic(buf));
        value.setPrice(unserialize_Int_Generic(buf));
        value.setLocation(unserialize_Location_Generic(buf));
        value.setOwnerName(unserialize_String_Generic(buf));
        value.setIconId(unserialize_Int_Generic(buf));
        value.setBackgroundId(unserialize_Int_Generic(buf));
        value.setWidgetColor(unserialize_Int_Generic(buf));
        value.setVisitCount(unserialize_Int_Generic(buf));
        value.setPublicWarp(unserialize_Boolean_Generic(buf));
        return value;
    }

    @Override
    public void serialize(CreateWarpRequest value, ByteBuf acc) {
        serialize_CreateWarpRequest_Generic(value, acc);
    }

    @Override
    public CreateWarpRequest unserialize(ByteBuf buf) {
        return unserialize_CreateWarpRequest_Generic(buf);
    }
}
