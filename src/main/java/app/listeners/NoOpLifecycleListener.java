package app.listeners;

/**
 * A {@link Lifecycle} implementation that does nothing for listener events.
 */
public final class NoOpLifecycleListener implements ManagedLifecycleListener {

    /**
     * Every callback is empty, so the state replayed by addListener has no effect.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
