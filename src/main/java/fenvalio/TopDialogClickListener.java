/*
 * Dialog button listener that, on any click, schedules a FenvaLioDeviceAction on the fragment
 * through acquireAndRun with 200, carrying the stored timestamp and enabled flag.
 */
package fenvalio;

import android.content.DialogInterface;

import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

public final class TopDialogClickListener implements DialogInterface.OnClickListener {
    public final FenvaLioFragment fragment;

    public final boolean enabled;
    public final long timestamp;

    public TopDialogClickListener(long timestamp, FenvaLioFragment fragment, boolean enabled) {
        this.fragment = fragment;

        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FenvaLioFragment fragment = this.fragment;
        // Throws if fragment is null, before anything is scheduled, whichever button index
        // arrives.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.acquireAndRun(200L, new FenvaLioDeviceAction(timestamp, fragment, enabled));
    }
}
