/*
 * Keeps a read-only view of the given map; later changes to that LinkedHashMap still show through.
 */
package app.inject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ScopedProviderBase implements ScopedProvider {
    public final Map map;

    public ScopedProviderBase(LinkedHashMap map) {
        this.map = Collections.unmodifiableMap(map);
    }
}
