package app.listeners;

/**
 * A contract for registering and de-registering {@link Lifecycle}.
 */
public interface LifecycleListenerRegistry {
    /** Adds the provided listener to the set of listeners. */
    void addListener(Lifecycle listener);

    /** Removes the given listener from the set of listeners. */
    void removeListener(Lifecycle listener);
}
