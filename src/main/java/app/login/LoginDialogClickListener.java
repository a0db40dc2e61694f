/*
 * Dialog button listener for the login screen with two behaviours chosen by actionId: 0 goes to
 * password resetting without a preset mail address, and any other value starts the FAQ fetch. Both
 * read the fragment's presenter, which must already be set, and navigation goes through the
 * presenter's navigator holder.
 */
package app.login;

import android.content.DialogInterface;

import app.settings.operationmode.OperationModeHolder;

import kotlin.jvm.internal.Intrinsics;

import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.function.ent.s03.LoginFragment;
import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {

    public final int actionId;
    public final LoginFragment fragment;

    public LoginDialogClickListener(LoginFragment loginFragment, int i) {
        this.actionId = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.actionId;
        LoginFragment loginFragment = this.fragment;
        // The branch depends only on actionId, which is fixed at construction, and not on the
        // dialog button index passed to onClick.
        switch (i2) {
            case 0:
                int i3 = LoginFragment.flags;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoginPresenter loginPresenter = loginFragment.presenter;
                // presenter is read as a late-set field: if it is still null, this throws
                // UninitializedPropertyAccessException naming "presenter".
                if (loginPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                OperationModeHolder operationModeHolder = loginPresenter.navigator;
                // A null address puts a null "mailAddress" string into the arguments.
                ActionTransitionToPasswordResetting actionTransitionToPasswordResetting = new ActionTransitionToPasswordResetting(null);
                NavController_ExtensionKtKt.resumedNavigation(operationModeHolder.settings, operationModeHolder.savedState, actionTransitionToPasswordResetting);
                return;
            default:
                int i4 = LoginFragment.flags;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoginPresenter loginPresenter2 = loginFragment.presenter;
                if (loginPresenter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // The progress is shown before the job starts; the job itself runs on the
                // background dispatcher in the presenter's scope.
                ((BaseFragment) loginPresenter2.view).sendRequest(null);
                CoroutineContext dispatcher = Dispatchers.getDefault();
                Function2<CoroutineScope, Continuation<? super Unit>, Object> fetchUsualFaqJob = (scope, continuation) -> FetchUsualFaqJobKt.FetchUsualFaqJob(loginPresenter2, continuation);
                // launch returns at once, so onClick does not wait for the request. The job lives
                // in the presenter's lifecycle scope and ends if that scope is cancelled.
                BuildersKt.launch(loginPresenter2.scope, dispatcher, CoroutineStart.DEFAULT, fetchUsualFaqJob);
                return;
        }
    }
}
