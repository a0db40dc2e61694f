/*
 * Holds the child views of one device-log row, so a RecyclerView adapter can fill them in without
 * looking them up again. The constructor finds each view once by resource id, runs Kotlin's null
 * check on the result and casts it to its widget type. All fields are final, so a holder stays
 * tied to the row it was built with.
 */
package app.devicelist3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.R;

public final class DeviceLogViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keeps the row's root view in this class's own field, next to the copy the superclass stores.
     */
    public final View itemView;

    public final ImageView imgArrow;
    public final View bottomDivider;
    public final ImageView imgPositioningMethod;
    public final TextView labelBattery;
    public final TextView labelPositioningAccuracy;
    public final TextView labelPositioningMethod;
    public final TextView labelTime;

    public DeviceLogViewHolder(View view) {
        super(view);
        this.itemView = view;
        // If findViewById returns null, the next check throws with the quoted expression as its
        // message. A layout missing any of these ids therefore fails when the holder is built, not
        // later when data is bound.
        View findViewById = view.findViewById(R.id.label_time);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.label_time)");
        this.labelTime = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.img_positioning_method);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.img_positioning_method)");
        this.imgPositioningMethod = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.label_positioning_method);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.label_positioning_method)");
        this.labelPositioningMethod = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.label_positioning_accuracy);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.label_positioning_accuracy)");
        this.labelPositioningAccuracy = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.label_battery);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.label_battery)");
        this.labelBattery = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.img_arrow);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.img_arrow)");
        this.imgArrow = (ImageView) findViewById6;
        // The divider is stored as a plain View with no cast, so a widget of any type with this id
        // is accepted.
        View findViewById7 = view.findViewById(R.id.bottom_divider);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.bottom_divider)");
        this.bottomDivider = findViewById7;
    }
}
