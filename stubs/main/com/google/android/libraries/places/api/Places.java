// Stand-in for the Places SDK (com.google.android.libraries.places), which Maven Central doesn't serve and
// whose search needs Google's servers: the members the spot edit screen (SET-S18) calls.
package com.google.android.libraries.places.api;

import android.content.Context;

/** Stands in for the Places SDK's entry point: initialising only records that it was done. */
public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        // Both arguments are ignored here, while the Places SDK keeps the key for its requests.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
