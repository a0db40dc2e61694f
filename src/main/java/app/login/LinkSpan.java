package app.login;

import android.text.style.ClickableSpan;
import android.view.View;

import app.fragment.BaseFragment;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.function.ent.s03.LoginFragment;

/**
 * Clickable text span in the login screen; actionId 0 starts action 3, any other value action 4,
 * both delayed through BaseFragment.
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
                l_2.y(view, "var1");
                BaseFragment.launchDelayed(loginFragment, new LoginFragmentAction(loginFragment, 3));
                return;
            default:
                l_2.y(view, "var1");
                BaseFragment.launchDelayed(loginFragment, new LoginFragmentAction(loginFragment, 4));
                return;
        }
    }
}
