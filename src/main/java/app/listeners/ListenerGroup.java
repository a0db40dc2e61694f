/*
 * Fans each Lifecycle callback out to every listener in a weakly held set, so one ListenerGroup
 * can stand where a single Lifecycle is expected.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import listener.Listener;
import util.ListUtil;

public final class ListenerGroup implements Lifecycle {

    /**
     * Backed by a WeakHashMap, so a listener with no other strong reference can drop out after
     * garbage collection, and iteration order is unspecified.
     */
    public final Set<Listener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Lifecycle の onStart を listeners すべてに送信
     */
    @Override
    public final void onStart() {
        for (Listener listener : (ArrayList<Listener>) ListUtil.copyOf(listeners)) {
            listener.onStart();
        }
    }

    /**
     * Lifecycle の onDestroy を listeners すべてに送信
     */
    @Override
    public final void onDestroy() {
        for (Listener listener : (ArrayList<Listener>) ListUtil.copyOf(listeners)) {
            listener.onDestroy();
        }
    }

    /**
     * Lifecycle の onStop を listeners すべてに送信
     */
    @Override
    public final void onStop() {
        for (Listener listener : (ArrayList<Listener>) ListUtil.copyOf(listeners)) {
            listener.onStop();
        }
    }
}
