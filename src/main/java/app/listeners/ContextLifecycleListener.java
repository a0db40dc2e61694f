/*
 * Keeps one change listener in a shared per-context registry only while started. onStart adds it
 * and registers the registry's registrar once the set is non-empty; onStop removes it and
 * unregisters when the set empties; onDestroy does nothing. Both steps hold the registry's lock so
 * the set and its registered flag change together.
 */
package app.listeners;

import android.content.Context;

import java.util.Set;

public final class ContextLifecycleListener implements ManagedLifecycleListener {
    public final Context context;
    public final ChangeListener holder;

    public ContextLifecycleListener(Context context, com.bumptech.glide.p_2 listener) {
        this.context = context.getApplicationContext();
        this.holder = listener;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        SharedRegistry registry = SharedRegistry.get(context);
        ChangeListener curReqListener = holder;
        synchronized (registry) {
            ((Set<ChangeListener>) registry.listeners).add(curReqListener);
            if (!registry.registered && !((Set<?>) registry.listeners).isEmpty()) {
                // registered takes register()'s result, so a false return leaves it unset and the
                // next onStart tries again.
                registry.registered = ((Registrar) registry.registrar).register();
            }
        }
    }

    @Override
    public final void onStop() {
        SharedRegistry registry = SharedRegistry.get(context);
        ChangeListener curReqListener = holder;
        synchronized (registry) {
            ((Set<?>) registry.listeners).remove(curReqListener);
            if (registry.registered && ((Set<?>) registry.listeners).isEmpty()) {
                Registrar registrar = (Registrar) registry.registrar;
                registrar.unregister();
                registry.registered = false;
            }
        }
    }
}
