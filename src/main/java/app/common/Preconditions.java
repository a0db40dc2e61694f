/*
 * Holds six shared static objects, each built with a fixed integer argument, plus a check that
 * rejects a zero or negative int parameter.
 */
package app.common;

import androidx.emoji2.text.o_2;

import app.data.CancellationArgsReader;
import app.data.DatabaseProvider;

public abstract class Preconditions {

    public static final DatabaseProvider ZERO_TIMEOUT_LOCK = new DatabaseProvider(5);
    public static final o_2 FIRST_LOCK = new o_2(1);
    public static final CancellationArgsReader SECOND_LOCK = new CancellationArgsReader(2);
    public static final DatabaseProvider THIRD_LOCK = new DatabaseProvider(3);
    public static final DatabaseProvider FOURTH_LOCK = new DatabaseProvider(6);
    public static final DatabaseProvider FIFTH_LOCK = new DatabaseProvider(7);

    public static void requirePositive(int value,String paramName) {
        if (value <= 0) {
            // Example: requirePositive(0, "count") throws with the message "count > 0 required but
            // it was 0", while requirePositive(1, "count") returns normally.
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
    }

}
