/*
 * Collects disposable resources so they can all be released in one call; any resource added after
 * that call is disposed at once. The volatile disposed flag is checked before locking as a fast
 * path and again inside the lock, and the list is read or changed only under the lock.
 */
package rx.disposables;

import androidx.lifecycle.k0_2;

import errors.ErrorUtils;

import exceptions.MultipleFailuresException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import reactive.DisposableGroup;
import reactive.DisposableResource;

import tasks.DisposableTask;

public final class CompositeDisposable implements DisposableResource, DisposableGroup {
    public volatile boolean disposed;
    /**
     * Created lazily on the first add and set to null on dispose. A LinkedList keeps duplicates,
     * so an item added twice is disposed twice.
     */
    public LinkedList disposables;

    /**
     * Disposes the item only when delete actually found and removed it.
     */
    @Override
    public boolean remove(DisposableResource disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(DisposableResource disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            var set = disposables;
            // LinkedList.remove drops only the first matching entry.
            return set != null && set.remove(disposable);
        }
    }

    @Override
    public boolean add(DisposableResource disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    var set = disposables;
                    if (set == null) {
                        set = new LinkedList();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Once the container is disposed, a newly added item is disposed immediately and false is
        // returned.
        disposable.dispose();
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        LinkedList set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag and list are swapped out under the lock, but the items are disposed after
            // the lock is released.
            disposed = true;
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }

    private static void disposeAll(LinkedList<DisposableResource> set) {
        if (set != null) {
            ArrayList<Throwable> errors = null;
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                DisposableResource disposable = (DisposableResource)iterator.next();
                // Each item is tried even if earlier ones threw, and their failures are collected.
                try {
                    disposable.dispose();
                }
                catch (Throwable ex) {
                    k0_2.N1(ex);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(ex);
                }
            }
            if (errors != null) {
                // A single failure goes through ErrorUtils.wrapOrThrow; two or more are thrown
                // together as a MultipleFailuresException.
                if (errors.size() == 1) {
                    throw ErrorUtils.wrapOrThrow(errors.get(0));
                }
                throw new MultipleFailuresException(errors);
            }
        }
    }
}
