/*
 * Process-wide boolean flag that any thread can read or set atomically; it starts false.
 */
package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GlobalFlags {
    public static final AtomicBoolean flag = new AtomicBoolean(false);
}
