/*
 * Holds the three views of one device row for a RecyclerView list. The constructor finds the
 * profile image, the device name label and the serial number label in the row view once, so
 * binding code can set them without looking them up again.
 */
package app.devicelist2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final TextView deviceNameLabel;
    public final ImageView profileImage;
    public final TextView serialNumberLabel;

    public DeviceViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.img_profile);
        // Throws during construction if the row layout lacks any of the three ids, instead of
        // failing later when the row is bound.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.img_profile)");
        this.profileImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.label_device_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.label_device_name)");
        this.deviceNameLabel = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.label_serial_number);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.label_serial_number)");
        this.serialNumberLabel = (TextView) findViewById3;
    }
}
