/*
 * Declares a read cursor: hasNext and advance step through input, typed getters return values, and
 * newReader and parseValue hand reading to descriptors or Deserializers.
 */
package app.serial;

import codec.Deserializer;
import descriptor.Descriptor;

public interface StreamCursor {
    void advance();

    int getFieldCount(Descriptor descriptor);

    boolean hasNext();

    ValueReader newReader(Descriptor descriptor);

    Object parseValue(Deserializer deserializer);

    boolean getBoolean();

    byte getByte();

    char getChar();

    double getDouble();

    float getFloat();

    int getInt();

    long getLong();

    short getShort();

    String getString();
}
