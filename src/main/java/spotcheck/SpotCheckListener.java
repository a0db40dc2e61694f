/*
 * A checked-change listener that serves two kinds of control, chosen by kind. For kind 0, it
 * stores the new state on a spot item and, if the owning SpotListAdapter has a callback, counts
 * the checked items and passes on the count. For any other kind, it treats item as a RangeAdapter
 * and owner as a SwitchMaterial. Then, if the adapter holds a fragment reference, it launches a
 * TelleNexToggleTask on that fragment with the new state and an IndexedCallback built from the
 * switch. Because item and owner are untyped, a wrong pairing for a kind fails with
 * ClassCastException on the first change.
 */
package spotcheck;

import android.widget.CompoundButton;

import app.report.TelleNexFragmentRef;
import app.report.TelleNexToggleTask;
import app.fragment.BaseFragment;
import app.dispatch2.IndexedCallback;
import app.tellenex.RangeAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Collection;

import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment;

import kotlin.jvm.functions.Function1;

public final class SpotCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the spot-list branch; every other value selects the toggle branch.
     */
    public final int kind;
    public final Object item;
    public final Object owner;

    public SpotCheckListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.item = obj;
        this.owner = obj2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SpotWithCheckStatus spotItem;
        SpotListAdapter owner;
        SwitchMaterial owner2;
        switch (kind) {
            case 0:
                spotItem = (SpotWithCheckStatus) this.item;
                owner = (SpotListAdapter) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spotItem, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                // The item is updated before counting, so the count includes this change.
                spotItem.checked = isChecked;
                Function1 function1 = owner.onCheckedCountChanged;
                if (function1 != null) {
                    ArrayList<SpotWithCheckStatus> arr = owner.items;
                    int i = 0;
                    // An empty list reports 0 without looping.
                    if ((arr instanceof Collection) && arr.isEmpty()) {
                        function1.invoke(0);
                        break;
                    } else {
                        for (SpotWithCheckStatus spotWithCheckStatus : arr) {
                            // The count only grows on checked items, so a negative value can only
                            // come from int overflow, which throws. For example, items checked,
                            // unchecked, checked report 2.
                            if (spotWithCheckStatus.checked && (i = i + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                        function1.invoke(i);
                        break;
                    }
                }
                break;
            default:
                owner2 = (SwitchMaterial) this.owner;
                RangeAdapter adapter = (RangeAdapter) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "$this_run");
                TelleNexFragmentRef ref = adapter.fragmentState;
                // Without a fragment reference, nothing is launched and the switch keeps its new
                // state.
                if (ref != null) {
                    IndexedCallback action = new IndexedCallback(owner2, isChecked, 7);
                    TelleNexSettingFragment fragment = ref.fragment;
                    BaseFragment.launchDelayed(fragment, new TelleNexToggleTask(fragment, isChecked, action));
                    break;
                } else {
                    break;
                }
        }
    }
}
