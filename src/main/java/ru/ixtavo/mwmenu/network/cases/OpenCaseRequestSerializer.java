/*
 * Converts an OpenCaseRequest to bytes and back by writing or reading its caseName as one string.
 * Each public entry point calls a Generic method, which forwards to a Concretic method that does
 * the field work.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = OpenCaseRequest.class)
public class OpenCaseRequestSerializer implements ISerializer<OpenCaseRequest> {

    @Override
    public void serialize(OpenCaseRequest value, ByteBuf acc) {
        serialize_OpenCaseRequest_Generic(value, acc);
    }

    @Override
    public OpenCaseRequest unserialize(ByteBuf buf) {
        return unserialize_OpenCaseRequest_Generic(buf);
    }

    void serialize_OpenCaseRequest_Generic(OpenCaseRequest value, ByteBuf acc) {

        serialize_OpenCaseRequest_Concretic(value, acc);
    }

    OpenCaseRequest unserialize_OpenCaseRequest_Generic(ByteBuf buf) {

        return unserialize_OpenCaseRequest_Concretic(buf);
    }

    void serialize_OpenCaseRequest_Concretic(OpenCaseRequest value, ByteBuf acc) {
        // The string helper is inherited from ISerializer, since this class has no superclass.
        serialize_String_Generic(value.getCaseName(), acc);
    }

    OpenCaseRequest unserialize_OpenCaseRequest_Concretic(ByteBuf buf) {

        // Reads must mirror the writes above: one string, used as the constructor's only argument.
        return new OpenCaseRequest(unserialize_String_Generic(buf));
    }
}
