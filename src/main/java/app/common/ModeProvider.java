/*
 * Maps an integer mode to one of four shared Provider singletons and exposes that choice as a
 * Supplier, so callers can fetch the provider later through get.
 */
package app.common;

import app.functions.Supplier;
import app.provider.Provider;
import app.registry.CacheProviderHolder;
import app.registry.ClockProviderHolder;
import app.registry.DefaultProviderHolder;
import app.registry.HandlerProviderHolder;

public final class ModeProvider implements Supplier {
    public final int mode;

    public ModeProvider(int mode) {
        this.mode = mode;
    }

    public final Provider resolveProvider() {
        switch (mode) {
            case 1: return DefaultProviderHolder.INSTANCE;
            case 2: return HandlerProviderHolder.INSTANCE;
            case 3: return CacheProviderHolder.INSTANCE;
            // Any mode other than 1, 2 or 3, including 0 and negative values, falls back to the
            // clock holder.
            default: return ClockProviderHolder.INSTANCE;
        }
    }

    @Override
    public final Object get() {
        // Every branch calls resolveProvider, so get returns the same object as resolveProvider
        // for any mode.
        switch (mode) {
            case 1: return resolveProvider();
            case 2: return resolveProvider();
            case 3: return resolveProvider();
            default: return resolveProvider();
        }
    }
}
