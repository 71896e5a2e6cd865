package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * A Warp is written as a flat sequence of fields, with its Location nested inline. No length or
 * tag prefixes are written, so the write and read orders below must stay in lockstep.
 */
@SerializerMark(packetClass = CreateWarpRequest.class)
public class CreateWarpRequestSerializer implements ISerializer<CreateWarpRequest> {
    void serialize_CreateWarpRequest_Generic(CreateWarpRequest o, ByteBuf acc) {
        serialize_CreateWarpRequest_Concretic(o, acc);
    }

    CreateWarpRequest unserialize_CreateWarpRequest_Generic(ByteBuf acc) {
        return unserialize_CreateWarpRequest_Concretic(acc);
    }

    void serialize_CreateWarpRequest_Concretic(CreateWarpRequest o, ByteBuf acc) {
        serialize_Warp_Generic(o.getWarp(),acc);
    }

    CreateWarpRequest unserialize_CreateWarpRequest_Concretic(ByteBuf acc) {
        return new CreateWarpRequest(
                unserialize_Warp_Generic(acc));
    }

    void serialize_Location_Generic(Location o, ByteBuf acc) {
        serialize_Location_Concretic(o, acc);
    }

    Location unserialize_Location_Generic(ByteBuf acc) {
        return unserialize_Location_Concretic(acc);
    }

    /**
     * Layout: world string, dimension int, then five doubles in the order x, y, z, pitch, yaw.
     */
    void serialize_Location_Concretic(Location o, ByteBuf acc) {
        serialize_String_Generic(o.getWorld(),acc);
        serialize_Int_Generic(o.getDimensionId(),acc);
        serialize_Double_Generic(o.getX(),acc);
        serialize_Double_Generic(o.getY(),acc);
        serialize_Double_Generic(o.getZ(),acc);
        serialize_Double_Generic(o.getPitch(),acc);
        serialize_Double_Generic(o.getYaw(),acc);
    }

    /**
     * Positional constructor: the argument order must equal the write order above. The five
     * doubles are indistinguishable by type, so a swap here would not fail to compile.
     */
    Location unserialize_Location_Concretic(ByteBuf acc) {
        return new Location(
                unserialize_String_Generic(acc),
                unserialize_Int_Generic(acc),
                unserialize_Double_Generic(acc),
                unserialize_Double_Generic(acc),
                unserialize_Double_Generic(acc),
                unserialize_Double_Generic(acc),
                unserialize_Double_Generic(acc));
    }

    void serialize_Warp_Generic(Warp o, ByteBuf acc) {
        serialize_Warp_Concretic(o, acc);
    }

    Warp unserialize_Warp_Generic(ByteBuf acc) {
        return unserialize_Warp_Concretic(acc);
    }

    /**
     * Field order: name, description, price, location, owner, icon, background, colour, visits,
     * public flag.
     */
    void serialize_Warp_Concretic(Warp o, ByteBuf acc) {
        serialize_String_Generic(o.getName(),acc);
        serialize_String_Generic(o.getDescription(),acc);
        serialize_Int_Generic(o.getPrice(),acc);
        serialize_Location_Generic(o.getLocation(),acc);
        serialize_String_Generic(o.getOwnerName(),acc);
        serialize_Int_Generic(o.getIconId(),acc);
        serialize_Int_Generic(o.getBackgroundId(),acc);
        serialize_Int_Generic(o.getWidgetColor(),acc);
        serialize_Int_Generic(o.getVisitCount(),acc);
        serialize_Boolean_Generic(o.getPublicWarp(),acc);
    }

    /**
     * Fields are filled through setters, so the read sequence must mirror the write sequence line
     * for line.
     */
    Warp unserialize_Warp_Concretic(ByteBuf acc) {
        Warp o = new Warp();
        o.setName(unserialize_String_Generic(acc));
        o.setDescription(unserialize_String_Generic(acc));
        o.setPrice(unserialize_Int_Generic(acc));
        o.setLocation(unserialize_Location_Generic(acc));
        o.setOwnerName(unserialize_String_Generic(acc));
        o.setIconId(unserialize_Int_Generic(acc));
        o.setBackgroundId(unserialize_Int_Generic(acc));
        o.setWidgetColor(unserialize_Int_Generic(acc));
        o.setVisitCount(unserialize_Int_Generic(acc));
        o.setPublicWarp(unserialize_Boolean_Generic(acc));
        return o;
    }

    @Override
    public void serialize(CreateWarpRequest o, ByteBuf acc) {
        serialize_CreateWarpRequest_Generic(o, acc);
    }

    @Override
    public CreateWarpRequest unserialize(ByteBuf acc) {
        return unserialize_CreateWarpRequest_Generic(acc);
    }
}
