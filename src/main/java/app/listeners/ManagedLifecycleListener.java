/*
 * Marker extension of Lifecycle adding no methods; the context and no-op listeners implement it.
 */
package app.listeners;

public interface ManagedLifecycleListener extends Lifecycle {}
