/*
 * Produces a map of keys to provided values: each get calls every provider in the stored map again
 * and returns the results as an unmodifiable map, so values are not cached between calls.
 */
package app.inject;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import provider.Provider2;
import util.ResponseChecker;

public final class MapProviderFactory extends ScopedProviderBase {
    public static final int count;

    static {
        count = 0;
        InstanceFactory.of(Collections.emptyMap());
    }

    public MapProviderFactory(LinkedHashMap map) {
        super(map);
    }

    public final Object get() {
        Map source = this.map;
        Map target = ResponseChecker.newMapWithExpectedSize(source.size());
        Iterator iterator = source.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            // Values are cast to Provider2, so a map holding anything else throws
            // ClassCastException here.
            target.put(entry.getKey(), ((Provider2) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(target);
    }
}
