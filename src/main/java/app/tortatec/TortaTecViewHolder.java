/*
 * Holds the views of one spot notification row, looked up once at creation: the icon, the name,
 * the departure and arrival switches, and the spot id the row was last bound to.
 */
package app.tortatec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class TortaTecViewHolder extends RecyclerView.ViewHolder {
    
    public final ImageView spotIcon;
    
    public final TextView spotName;
    
    public final SwitchMaterial departureSwitch;
    
    public final SwitchMaterial arrivalSwitch;
    
    /**
     * Set by the adapter on each bind and read by SpotIconCoroutine, which fills the row only
     * while this id still matches; null before the first bind.
     */
    public Long spotId;
    
    public TortaTecViewHolder(View view) {
        super(view);
        // Each lookup is checked at once, so a layout that lacks one of these ids fails when the
        // holder is created instead of later during a bind.
        View findViewById = view.findViewById(R.id.img_spot);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.img_spot)");
        this.spotIcon = (ImageView) findViewById;
        View nameView = view.findViewById(R.id.label_spot_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "view.findViewById(R.id.label_spot_name)");
        this.spotName = (TextView) nameView;
        View departureView = view.findViewById(R.id.swt_departure);
        Intrinsics.checkNotNullExpressionValue(departureView, "view.findViewById(R.id.swt_departure)");
        this.departureSwitch = (SwitchMaterial) departureView;
        View arrivalView = view.findViewById(R.id.swt_arrival);
        Intrinsics.checkNotNullExpressionValue(arrivalView, "view.findViewById(R.id.swt_arrival)");
        this.arrivalSwitch = (SwitchMaterial) arrivalView;
    }
}
