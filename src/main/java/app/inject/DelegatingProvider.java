/*
 * Forwards get to a provider assigned later to delegate; calling get before that assignment throws
 * IllegalStateException.
 */
package app.inject;

import javax.inject.Provider;

public final class DelegatingProvider implements ScopedProvider {
    public Provider delegate;

    @Override
    public final Object get() {
        Provider provider = this.delegate;
        if (provider == null) {
            throw new IllegalStateException();
        }
        return provider.get();
    }
}
