/*
 * Declares reads keyed by a descriptor and an int index, each returning a typed value. readMessage
 * and readGroup also take a codec and an existing Object and return an Object. reset, skip and
 * getSerializedSize complete the contract.
 */
package app.serial;

import codec.Deserializer;
import codec.Serializer;
import descriptor.Descriptor;
import internal.PrimitiveDescriptor;
import schema.Schema;

public interface ValueReader {
    Schema getSchema();

    /**
     * readBoolean, readInt and readString accept any Descriptor, whereas the byte, char, double,
     * float, long and short reads require a PrimitiveDescriptor.
     */
    boolean readBoolean(Descriptor descriptor, int index);

    byte readByte(PrimitiveDescriptor descriptor, int index);

    char readChar(PrimitiveDescriptor descriptor, int index);

    double readDouble(PrimitiveDescriptor descriptor, int index);

    float readFloat(PrimitiveDescriptor descriptor, int index);

    Object readGroup(Descriptor descriptor, int index, Serializer serializer, Object value);

    int readInt(Descriptor descriptor, int index);

    long readLong(PrimitiveDescriptor descriptor, int index);

    Object readMessage(Descriptor descriptor, int index, Deserializer deserializer, Object value);

    short readShort(PrimitiveDescriptor descriptor, int index);

    String readString(Descriptor descriptor, int index);

    void reset();

    void skip(Descriptor descriptor);

    int getSerializedSize(Descriptor descriptor);
}
