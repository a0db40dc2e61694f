/*
 * Declares writes keyed by a descriptor and an int index, one per value type, plus writeMessage
 * and writeGroup, which pass an Object with its Serializer. finishMessage and hasUnknownFields
 * take only a Descriptor.
 */
package app.serial;

import codec.Serializer;
import descriptor.Descriptor;
import internal.PrimitiveDescriptor;

public interface ValueWriter {
    void finishMessage(Descriptor descriptor);

    boolean hasUnknownFields(Descriptor descriptor);

    void writeBoolean(Descriptor descriptor, int index, boolean value);

    void writeByte(PrimitiveDescriptor descriptor, int index, byte value);

    void writeChar(PrimitiveDescriptor descriptor, int index, char value);

    void writeDouble(PrimitiveDescriptor descriptor, int index, double value);

    void writeFloat(PrimitiveDescriptor descriptor, int index, float value);

    void writeGroup(Descriptor descriptor, int index, Serializer serializer, Object value);

    /**
     * Unlike the other writers, writeInt and writeString take the index first and the Descriptor
     * last, so arguments must be given in that order.
     */
    void writeInt(int index, int value, Descriptor descriptor);

    void writeLong(PrimitiveDescriptor descriptor, int index, long value);

    void writeMessage(Descriptor descriptor, int index, Serializer serializer, Object value);

    void writeShort(PrimitiveDescriptor descriptor, int index, short value);

    void writeString(int index, String value, Descriptor descriptor);
}
