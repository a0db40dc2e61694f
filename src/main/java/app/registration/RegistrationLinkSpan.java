package app.registration;

import android.text.style.ClickableSpan;
import android.view.View;

import com.prolificinteractive.materialcalendarview.l_2;

import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.function.ent.s04.TemporaryRegistrationFragment;

/**
 * Click span for a registration link. linkType 0 opens link action 1; every other value, including
 * unknown ones, opens link action 2.
 */
public final class RegistrationLinkSpan extends ClickableSpan {
    public final int linkType;
    public final TemporaryRegistrationFragment fragment;

    public RegistrationLinkSpan(TemporaryRegistrationFragment fragment, int linkType) {
        this.linkType = linkType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TemporaryRegistrationFragment fragment = this.fragment;
        switch (linkType) {
            // Both branches check the view the same way and differ only in the action number
            // passed to RegistrationLinkAction.
            case 0: {
                l_2.y(view, "var1");
                BaseFragment.runAction(fragment, new RegistrationLinkAction(fragment, 1));
                break;
            }
            default: {
                l_2.y(view, "var1");
                BaseFragment.runAction(fragment, new RegistrationLinkAction(fragment, 2));
                break;
            }
        }
    }
}
