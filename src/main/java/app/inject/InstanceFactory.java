/*
 * Provider and Lazy that returns one fixed object from every get. of rejects null with
 * NullPointerException, while EMPTY bypasses that check and its get returns null.
 */
package app.inject;

import lazy.Lazy;

public final class InstanceFactory implements ScopedProvider, Lazy {
    public static final InstanceFactory EMPTY = new InstanceFactory(null);
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }

        return new InstanceFactory(instance);
    }

    public final Object get() {
        return instance;
    }
}
