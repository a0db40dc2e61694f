/*
 * Looks up the image, name and address views of an address row once, at construction, so binding
 * needs no further search. It also hides img_next when the layout has one.
 */
package app.spotlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import jp.co.oblato.miteneGPS.R;

public final class SpotAddressViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final ImageView spotImage;
    public final TextView nameLabel;
    public final TextView addressLabel;

    public SpotAddressViewHolder(View view) {
        super(view);
        this.itemView = view;
        View findViewById = view.findViewById(R.id.img_spot);
        // The three required views must exist in the inflated layout; a missing one throws here,
        // at creation, rather than later at bind time.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.img_spot)");
        this.spotImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.label_spot_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.label_spot_name)");
        this.nameLabel = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.label_address);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.label_address)");
        this.addressLabel = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.img_next);
        // img_next is optional. If the layout lacks it, nothing happens; otherwise it is hidden
        // for this holder's lifetime.
        if (findViewById4 != null) {
            findViewById4.setVisibility(View.GONE);
        }
    }
}
