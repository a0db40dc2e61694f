/*
 * Groups the lifecycle scope, view, repository and operation-mode holder used by the email-change
 * screen, and turns a toolbar tap into a guarded action on the fragment. EmailChangeContinuation
 * reads view from here to show dialogs and errors. Only view is null-checked on construction.
 */
package app.emailchange;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import android.content.Context;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s22.EmailChangeFragment;

public final class EmailChangeDependencies {
    public final LifecycleCoroutineScope scope;
    public final EmailChangeView view;
    public final LocationRepository repository;
    public final OperationModeHolder useCase;

    public EmailChangeDependencies(Context context, LifecycleCoroutineScope scope, EmailChangeView view, LocationRepository repository, OperationModeHolder useCase) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.scope = scope;
        this.view = view;
        this.repository =  repository;
        this.useCase =  useCase;
    }

    /** A toolbar menu item was tapped: the complete button sends the new address, behind the double-tap guard. */
    public final void onCompleteClick(MenuItem item) {
        // view must be an EmailChangeFragment, or this cast throws ClassCastException before any
        // action is queued.
        EmailChangeFragment fragment = (EmailChangeFragment) view;
        fragment.acquireAndRun(200L, (kotlin.jvm.functions.Function0) new EmailChangeMenuAction(item, fragment, 0));
    }
}
