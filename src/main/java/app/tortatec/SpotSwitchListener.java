/*
 * Handles a checked change on one of a spot row's two switches. It updates the matching flag on
 * the adapter's Notification.TortaTec at the position captured at bind time. When the adapter
 * holds a handler in items, it also reports the whole spot list together with a TortaTecToggle
 * that describes the change.
 */
package app.tortatec;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import jp.co.oblato.miteneGPS.api.param.sub.Notification;

public final class SpotSwitchListener implements CompoundButton.OnCheckedChangeListener {

    // 0: departure switch, otherwise arrival switch
    public final int kind;
    public final TortaTecAdapter adapter;
    public final int position;
    public final TortaTecViewHolder holder;

    public SpotSwitchListener(TortaTecAdapter tortaTecAdapter, int position, TortaTecViewHolder tortaTecViewHolder, int kind) {
        this.kind = kind;
        this.adapter = tortaTecAdapter;
        this.position = position;
        this.holder = tortaTecViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        TortaTecViewHolder tortaTecViewHolder = this.holder;
        TortaTecAdapter tortaTecAdapter = this.adapter;
        switch (kind) {
            case 0:
                int departurePosition = this.position;
                Intrinsics.checkNotNullParameter(tortaTecAdapter, "this$0");
                Intrinsics.checkNotNullParameter(tortaTecViewHolder, "$this_run");
                // Writes and notifies only when the stored flag differs from the new state, so
                // setting a switch to the value already stored does nothing.
                if (((Notification.TortaTec) tortaTecAdapter.spots.get(departurePosition)).getDepartureNotification() != isChecked) {
                    ((Notification.TortaTec) tortaTecAdapter.spots.get(departurePosition)).setDepartureNotification(isChecked);
                    // items must hold a Function2 here, as setListener stores it; when items is
                    // null the flag still changes but nobody is told.
                    Function2 function2 = (Function2) tortaTecAdapter.items;
                    if (function2 != null) {
                        // The toggle carries the adapter, the position, the new state, the holder
                        // and 0 for departure (1 in the arrival branch), so the receiver can tell
                        // which switch changed.
                        function2.invoke(tortaTecAdapter.spots, new TortaTecToggle(tortaTecAdapter, departurePosition, isChecked, tortaTecViewHolder, 0));
                        return;
                    }
                    return;
                }
                return;
            default:
                int arrivalPosition = this.position;
                Intrinsics.checkNotNullParameter(tortaTecAdapter, "this$0");
                Intrinsics.checkNotNullParameter(tortaTecViewHolder, "$this_run");
                // A position outside the spot list throws IndexOutOfBoundsException from get
                // before anything is written.
                if (((Notification.TortaTec) tortaTecAdapter.spots.get(arrivalPosition)).getArrivalNotification() != isChecked) {
                    ((Notification.TortaTec) tortaTecAdapter.spots.get(arrivalPosition)).setArrivalNotification(isChecked);
                    Function2 arrivalFunction = (Function2) tortaTecAdapter.items;
                    if (arrivalFunction != null) {
                        arrivalFunction.invoke(tortaTecAdapter.spots, new TortaTecToggle(tortaTecAdapter, arrivalPosition, isChecked, tortaTecViewHolder, 1));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
