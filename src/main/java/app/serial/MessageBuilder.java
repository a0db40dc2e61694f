/*
 * Declares the contract for building a serialized message. It has typed setters for single values,
 * a setMessage that pairs a value with its Serializer, ValueWriter access per Descriptor,
 * field-presence marking, and flush and finish steps. withOptions returns a MessageBuilder, so
 * calls can be chained.
 */
package app.serial;

import codec.Serializer;
import descriptor.Descriptor;
import internal.Options;
import schema.Schema;

public interface MessageBuilder {

    void finish();

    void flush();

    ValueWriter getWriter(Descriptor descriptor);

    ValueWriter newWriter(Descriptor descriptor);

    void setBoolean(boolean value);

    void setByte(byte value);

    void setChar(char value);

    void setDouble(double value);

    void setFieldPresent(Descriptor descriptor, int index);

    void setFloat(float value);

    void setInt(int value);

    void setLong(long value);

    void setMessage(Serializer serializer, Object value);

    void setName(String value);

    void setShort(short value);

    MessageBuilder withOptions(Options options);

    Schema getSchema();
}
