package app.inject;

import provider.Provider2;

/**
 * Provider whose target is assigned after construction, so that providers can refer to each other.
 */
public final class DelegatingProvider implements ScopedProvider {
    public Provider2 delegate;

    @Override
    public final Object get() {
        Provider2 provider = this.delegate;
        // Calling get before delegate is assigned fails fast with IllegalStateException.
        if (provider == null) {
            throw new IllegalStateException();
        }
        return provider.get();
    }
}
