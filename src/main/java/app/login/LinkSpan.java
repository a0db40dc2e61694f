/*
 * Click handling for a clickable text span on the login screen, routing each tap to a
 * LoginClickHandler through the fragment's guard.
 */
package app.login;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.ent.s03.LoginFragment;

/**
 * Clickable text span in the login screen; actionId 0 starts action 3, any other value action 4,
 * both through BaseFragment's double-tap guard.
 */
public final class LinkSpan extends ClickableSpan {

    public final int actionId;
    public final LoginFragment fragment;

    public LinkSpan(LoginFragment loginFragment, int i) {
        super();
        this.actionId = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        LoginFragment loginFragment = this.fragment;
        switch (i) {
            case 0:
                // Throws if the click arrives with a null view, before any handler is queued.
                Intrinsics.checkNotNullParameter(view, "var1");
                // 200 is the guard argument here, the same value the first two login buttons use;
                // only the third button case uses 1000.
                loginFragment.acquireAndRun(200L, new LoginClickHandler(loginFragment, 3));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "var1");
                loginFragment.acquireAndRun(200L, new LoginClickHandler(loginFragment, 4));
                return;
        }
    }
}
