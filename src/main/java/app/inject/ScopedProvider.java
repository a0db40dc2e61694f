package app.inject;

import javax.inject.Provider;

/**
 * Marker type for providers; it adds no members to Provider and is the type that toProvider
 * accepts.
 */
public interface ScopedProvider extends Provider {}
