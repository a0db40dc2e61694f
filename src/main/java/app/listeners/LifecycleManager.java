/*
 * Tracks started and destroyed flags and pushes them to registered Lifecycle listeners. start,
 * stop and destroy set their flag and then call the matching callback on each listener, and
 * addListener brings a new listener up to the current state at once. evaluate reuses the same
 * flags as a resumable check, recording progress in a LoadActionRangeCoroutine. The listeners
 * field holds a weak-keyed set under the no-argument constructor and a CoroutineConditions under
 * the other; the listener methods cast it to a set, evaluate to CoroutineConditions.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import coroutine.CoroutineConditions;
import coroutine.LoadActionRangeCoroutine;
import coroutine.LoadDeviceCoroutine;
import coroutine.LoopCallback;

import util.ListUtil;

public final class LifecycleManager implements LifecycleListenerRegistry, LoadDeviceCoroutine {
    public final Object listeners;
    public boolean isStarted;
    public boolean isDestroyed;

    public LifecycleManager() {
        // Weak keys let a listener drop out once nothing else references it, so registering does
        // not keep it alive.
        listeners = Collections.newSetFromMap(new WeakHashMap<>());
    }

    public LifecycleManager(CoroutineConditions listeners, boolean b, boolean b1) {
        this.listeners = listeners;
        this.isStarted = b;
        this.isDestroyed = b1;
    }

    @Override
    public final void addListener(Lifecycle listener) {
        ((Set<Lifecycle>) listeners).add(listener);
        // Destroyed wins over started: a listener added after destroy() gets only onDestroy, even
        // if start() was called.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(Lifecycle listener) {
        ((Set<?>) listeners).remove(listener);
    }

    public final void start() {
        isStarted = true;
        for (Lifecycle lifecycle : (ArrayList<Lifecycle>) ListUtil.toList((Set<Lifecycle>) listeners)) {
            lifecycle.onStart();
        }
    }

    public final void stop() {
        isStarted = false;
        for (Lifecycle lifecycle : (ArrayList<Lifecycle>) ListUtil.toList((Set<Lifecycle>) listeners)) {
            lifecycle.onStop();
        }
    }

    public final void destroy() {
        isDestroyed = true;
        for (Lifecycle lifecycle : (ArrayList<Lifecycle>) ListUtil.toList((Set<Lifecycle>) listeners)) {
            lifecycle.onDestroy();
        }
    }

    @Override
    public final LoopCallback evaluate(LoopCallback coroutine) {
        if (!(coroutine instanceof LoadActionRangeCoroutine)) {
            LoadActionRangeCoroutine created = new LoadActionRangeCoroutine();
            created.stopped = false;
            created.startChecked = false;
            created.destroyedChecked = false;
            coroutine = created;
        }
        LoadActionRangeCoroutine coroutine1 = (LoadActionRangeCoroutine) coroutine;
        if (coroutine1.stopped) {
            return coroutine;
        }
        // The start check runs once; passing it sets startChecked, failing it marks the coroutine
        // stopped, and later calls then return it untouched.
        if (!coroutine1.startChecked) {
            if (isStarted || ((CoroutineConditions) listeners).checkStarted()) {
                coroutine1.startChecked = true;
            } else {
                coroutine1.stopped = true;
                return coroutine;
            }
        }
        // Only when destroyed: a destroy check already passed returns early, otherwise
        // checkDestroyed decides between recording it and stopping.
        if (isDestroyed) {
            if (coroutine1.destroyedChecked) {
                return coroutine;
            } else if (((CoroutineConditions) listeners).checkDestroyed()) {
                coroutine1.destroyedChecked = true;
            } else {
                coroutine1.stopped = true;
                return coroutine;
            }
        }
        return coroutine;
    }
}
