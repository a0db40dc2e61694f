/*
 * Wraps a provider so its value is computed once and then reused: get reads the volatile value,
 * locks only while it still holds UNINITIALIZED, stores the result and then drops the provider.
 */
package app.inject;

import java.util.Objects;

import lazy.Lazy;
import provider.Provider2;

public final class SingleCheckProvider implements Provider2, Lazy {
    /**
     * Sentinel distinct from any provided object, so a null result can be cached as a real value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2 provider;
    public volatile Object value = UNINITIALIZED;

    public SingleCheckProvider(Provider2 provider) {
        this.provider = provider;
    }

    public static Provider2 toProvider(ScopedProvider scoped) {
        // getClass() throws NullPointerException when scoped is null, before any wrapping.
        scoped.getClass();

        if ((Object) scoped instanceof SingleCheckProvider) {
            return scoped;
        }

        return new SingleCheckProvider(scoped);
    }

    public static Lazy toLazy(Provider2 provider) {
        if (provider instanceof Lazy) {
            return (Lazy) provider;
        }

        return new SingleCheckProvider(Objects.requireNonNull(provider));
    }

    public final Object get() {
        Object result = value;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock because another thread may have stored the value while
                // this one waited.
                result = value;

                if (result == UNINITIALIZED) {
                    result = provider.get();

                    // A recursive get from inside provider.get() can store a value first; e.g. the
                    // inner call stores A and the outer one returns B, and since B differs from A
                    // the outer call throws.
                    Object currentInstance = this.value;

                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". "
                                        + "This is likely due to a circular dependency."
                        );
                    }

                    value = result;
                    provider = null;
                }
            }
        }

        return result;
    }
}
