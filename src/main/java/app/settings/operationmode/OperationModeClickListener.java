/*
 * Click listener shared by three operation-mode options, told apart by index. Each click asks the
 * fragment to run a ModeSwitchAction through acquireAndRun, passing the same 200L first argument
 * for every option.
 */
package app.settings.operationmode;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s13.OperationModeSettingFragment;

public final class OperationModeClickListener implements View.OnClickListener {
    public final int index;
    public final OperationModeSettingFragment fragment;

    public OperationModeClickListener(OperationModeSettingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        OperationModeSettingFragment f = this.fragment;
        // Indexes 0 and 1 map to switch actions 0 and 1. Any other index, negative ones included,
        // maps to action 2; e.g. index 5 runs ModeSwitchAction(f, 2).
        switch (i) {
            case 0:
                int i2 = OperationModeSettingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(f, "this$0");
                f.acquireAndRun(200L, new ModeSwitchAction(f, 0));
                return;
            case 1:
                int i3 = OperationModeSettingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(f, "this$0");
                f.acquireAndRun(200L, new ModeSwitchAction(f, 1));
                return;
            default:
                int i4 = OperationModeSettingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(f, "this$0");
                f.acquireAndRun(200L, new ModeSwitchAction(f, 2));
                return;
        }
    }
}
