/*
 * A click listener that the adapter creates for each bound spot row. Every type does the same
 * thing: 0 for simple rows, 1 for compact rows and the default, used with 2, for address rows.
 * Each forwards the captured spot to the adapter's onSpotClick at click time.
 */
package app.spotlist;

import android.view.View;


import jp.co.oblato.miteneGPS.db.entity.Spot;

import kotlin.jvm.functions.Function1;

public final class SpotClickListener implements View.OnClickListener {
    public final int type;
    public final SpotListAdapter adapter;
    public final Spot spot;

    public SpotClickListener(SpotListAdapter adapter, Spot spot, int type) {
        this.type = type;
        this.adapter = adapter;
        this.spot = spot;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                SpotListAdapter adapter = this.adapter;
                Spot spot = this.spot;
                // Either check throws if adapter or spot was null, before any handler is looked
                // up.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spot, "$spot");
                // onSpotClick is read at click time, not at bind time, so a handler set or cleared
                // after binding still applies. With no handler set, the click does nothing.
                Function1 onSpotClick = adapter.onSpotClick;
                if (onSpotClick != null) {
                    onSpotClick.invoke(spot);
                }
                return;
            }
            case 1: {
                SpotListAdapter adapter = this.adapter;
                Spot spot = this.spot;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spot, "$spot");
                Function1 onSpotClick = adapter.onSpotClick;
                if (onSpotClick != null) {
                    onSpotClick.invoke(spot);
                }
                return;
            }
            default: {
                SpotListAdapter adapter = this.adapter;
                Spot spot = this.spot;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spot, "$spot");
                Function1 onSpotClick = adapter.onSpotClick;
                if (onSpotClick != null) {
                    onSpotClick.invoke(spot);
                }
            }
        }
    }
}
