/*
 * Holds the Android context, lifecycle coroutine scope, location repository and operation-mode
 * holder for the LanlaBex cancel screen. DeleteAccountCoroutine reads the holder through
 * dispatcher to launch its work.
 */
package lanlabex;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.w05.LanlaBexCancelFragment;

public final class LanlaBexCancelDependencies {
    public final OperationModeHolder dispatcher;
    public final Context context;
    public final LifecycleCoroutineScopeImpl coroutineScope;
    public final LocationRepository repository;

    public LanlaBexCancelDependencies(Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, LanlaBexCancelFragment view, LocationRepository repository, OperationModeHolder dispatcher) {
        // The view must be non-null, but it is only checked and is not stored.
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.coroutineScope = lifecycleCoroutineScopeImpl;
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

}
