/*
 * Click listener for the login screen's buttons. actionId picks which LoginClickHandler case runs,
 * and each click goes through the fragment's acquireAndRun guard rather than running the handler
 * directly.
 */
package app.login;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.ent.s03.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {

    public final int actionId;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.actionId = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        LoginFragment loginFragment = this.fragment;
        // actionId 0 and 1 map to handler cases 0 and 1; any other value, for example 5, maps to
        // case 2.
        switch (i) {
            case 0:
                int i2 = LoginFragment.flags;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.acquireAndRun(200L, new LoginClickHandler(loginFragment, 0));
                return;
            case 1:
                int i3 = LoginFragment.flags;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.acquireAndRun(200L, new LoginClickHandler(loginFragment, 1));
                return;
            default:
                int i4 = LoginFragment.flags;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Case 2 passes 1000 instead of 200, giving it a longer guard than the other
                // cases.
                loginFragment.acquireAndRun(1000L, new LoginClickHandler(loginFragment, 2));
                return;
        }
    }
}
