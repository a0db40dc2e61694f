/*
 * Handles clicks on the registration screen's toolbar menu. A click on the complete item hands the
 * fragment's acquireAndRun a 200L delay and a lambda that runs SwitchingFunction0 built with 0 and
 * that fragment.
 */
package account.registration;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

import kotlin.Unit;
import jp.co.oblato.miteneGPS.function.ent.s06.AccountRegistrationFragment;

public final class CompleteMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final AccountRegistrationFragment fragment;

    public CompleteMenuItemListener(AccountRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultState = AccountRegistrationFragment.DEFAULT_STATE;
        AccountRegistrationFragment accountRegistrationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(accountRegistrationFragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        // Other item ids do nothing, but they are still reported as handled because the method
        // returns true for every item.
        if (item.getItemId() == R.id.item_complete_button) {
            // Runs the completion step after a short delay.
            accountRegistrationFragment.acquireAndRun(200L, () -> {
                // Builds SwitchingFunction0 and invokes it at once; the lambda returns
                // Unit.INSTANCE because it implements a Kotlin function that returns Unit.
                new SwitchingFunction0(0, accountRegistrationFragment).invoke();
                return Unit.INSTANCE;
            });
        }
        return true;
    }
}
