/*
 * Looks up the five child views of one device-list row once, at construction, so the adapter's
 * binds reuse them instead of searching the view tree each time.
 */
package app.devices;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final TextView addNewDeviceLabel;
    public final TextView deviceNameLabel;
    public final ImageButton editButton;
    /**
     * Holds the same view that is passed to the superclass constructor.
     */
    public final View itemView;
    public final ImageView profileImage;
    public final TextView serialNumberLabel;

    public DeviceViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Each lookup is checked for null, so a layout missing any of these ids fails here with an
        // exception rather than later during binding.
        View viewById = itemView.findViewById(R.id.img_profile);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.img_profile)");
        this.profileImage = (ImageView) viewById;
        View viewById2 = itemView.findViewById(R.id.label_device_name);
        Intrinsics.checkNotNullExpressionValue(viewById2, "view.findViewById(R.id.label_device_name)");
        this.deviceNameLabel = (TextView) viewById2;
        View viewById3 = itemView.findViewById(R.id.label_serial_number);
        Intrinsics.checkNotNullExpressionValue(viewById3, "view.findViewById(R.id.label_serial_number)");
        this.serialNumberLabel = (TextView) viewById3;
        View viewById4 = itemView.findViewById(R.id.label_add_new_device);
        Intrinsics.checkNotNullExpressionValue(viewById4, "view.findViewById(R.id.label_add_new_device)");
        this.addNewDeviceLabel = (TextView) viewById4;
        View viewById5 = itemView.findViewById(R.id.btn_edit);
        Intrinsics.checkNotNullExpressionValue(viewById5, "view.findViewById(R.id.btn_edit)");
        // btn_edit in the layout must be an ImageButton, or this cast throws ClassCastException.
        this.editButton = (ImageButton) viewById5;
    }
}
