/*
 * Converts an OpenCaseResponse to bytes and back. Its JSON reward text is written or read as one
 * string through the ISerializer string helpers. The public methods go through Generic methods to
 * the Concretic ones.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = OpenCaseResponse.class)
public class OpenCaseResponseSerializer implements ISerializer<OpenCaseResponse> {

    @Override
    public void serialize(OpenCaseResponse value, ByteBuf acc) {
        serialize_OpenCaseResponse_Generic(value, acc);
    }

    @Override
    public OpenCaseResponse unserialize(ByteBuf buf) {
        return unserialize_OpenCaseResponse_Generic(buf);
    }

    void serialize_OpenCaseResponse_Generic(OpenCaseResponse value, ByteBuf acc) {

            serialize_OpenCaseResponse_Concretic(value, acc);
    }

    OpenCaseResponse unserialize_OpenCaseResponse_Generic(ByteBuf buf) {

            return unserialize_OpenCaseResponse_Concretic(buf);
    }

    void serialize_OpenCaseResponse_Concretic(OpenCaseResponse value, ByteBuf acc) {
            // Only the JSON text goes on the wire, so changes to Reward's fields are handled by
            // Gson and do not change this byte layout.
            serialize_String_Generic(value.getReward(), acc);
    }

    OpenCaseResponse unserialize_OpenCaseResponse_Concretic(ByteBuf buf) {

        // Reads back exactly the one string written above and wraps it unparsed.
        return new OpenCaseResponse(unserialize_String_Generic(buf));
    }
}
