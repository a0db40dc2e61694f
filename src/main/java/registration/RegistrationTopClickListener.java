/*
 * Routes a click on the registration top screen to a fragment action chosen by kind. Kinds 0 and 1
 * pass their own value to RegistrationTopClickHandler, and every other kind passes 2. Every branch
 * goes through fragment.acquireAndRun with the same argument 200.
 */
package registration;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.ent.s02.RegistrationTopFragment;

public final class RegistrationTopClickListener implements View.OnClickListener {
    public final int kind;
    public final RegistrationTopFragment fragment;

    public RegistrationTopClickListener(RegistrationTopFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Any kind other than 0 or 1 reaches the default case; kind 5, for example, runs handler
        // 2.
        switch (kind) {
            case 0: {
                int i = RegistrationTopFragment.$r8$clinit;
                // The fragment's null check runs on each click, not at construction.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new RegistrationTopClickHandler(fragment, 0));
                break;
            }
            case 1: {
                int i = RegistrationTopFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new RegistrationTopClickHandler(fragment, 1));
                break;
            }
            default: {
                int i = RegistrationTopFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new RegistrationTopClickHandler(fragment, 2));
                break;
            }
        }
    }
}
