package app.login;

import android.content.DialogInterface;

import app.settings.operationmode.OperationModeHolder;

import com.prolificinteractive.materialcalendarview.l_2;

import coroutines.DefaultDispatcher;

import dispatchers.CoroutineContextElement;

import jp.co.oblato.miteneGPS.function.ent.s03.LoginFragment;

import launchers.CoroutineLauncher;

import navargs.CancellationArgsReader;

import navigation.ActionDispatcher;

/**
 * Dialog button listener for the login screen; actionId 0 opens password resetting and any other
 * value loads the FAQ list in the background.
 */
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
        switch (i2) {
            case 0:
                int i3 = LoginFragment.flags;
                l_2.y(loginFragment, "this$0");
                LoginPresenter loginPresenter = loginFragment.presenter;
                // A presenter that was never set is reported under the name "presenter" and then a
                // null is thrown, so this path never continues.
                if (loginPresenter == null) {
                    l_2.C1("presenter");
                    throw null;
                }
                OperationModeHolder operationModeHolder = loginPresenter.navigator;
                CancellationArgsReader cancellationArgsReader = LoginDefaults.DEFAULT_CONFIG;
                // No mail address is passed, so the reset screen receives a null "mailAddress"
                // argument.
                ActionTransitionToPasswordResetting actionTransitionToPasswordResetting = new ActionTransitionToPasswordResetting(null);
                ActionDispatcher.navigate(operationModeHolder.savedState, operationModeHolder.settings, actionTransitionToPasswordResetting);
                return;
            default:
                int i4 = LoginFragment.flags;
                l_2.y(loginFragment, "this$0");
                LoginPresenter loginPresenter2 = loginFragment.presenter;
                if (loginPresenter2 == null) {
                    l_2.C1("presenter");
                    throw null;
                }
                // The view is prepared before the job starts; the job itself runs on the
                // background dispatcher in the presenter's scope.
                CoroutineLauncher.prepareView(loginPresenter2.view);
                CoroutineContextElement dispatcher = DefaultDispatcher.background;
                FetchUsualFaqJob fetchUsualFaqJob = new FetchUsualFaqJob(loginPresenter2, null);
                CoroutineLauncher.launch(loginPresenter2.scope, dispatcher, null, fetchUsualFaqJob, 2);
                return;
        }
    }
}
