/*
 * Clickable text span on the temporary registration screen. A tap runs a
 * TemporaryRegistrationAction through the fragment's acquireAndRun with a 200L argument. It picks
 * action 1 when linkType is 0 and action 2 for any other linkType.
 */
package app.registration;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.ent.s04.TemporaryRegistrationFragment;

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
            // passed to TemporaryRegistrationAction.
            case 0: {
                Intrinsics.checkNotNullParameter(view, "var1");
                fragment.acquireAndRun(200L, new TemporaryRegistrationAction(fragment, 1));
                break;
            }
            // Any linkType other than 0 lands here, not just 1.
            default: {
                Intrinsics.checkNotNullParameter(view, "var1");
                fragment.acquireAndRun(200L, new TemporaryRegistrationAction(fragment, 2));
                break;
            }
        }
    }
}
