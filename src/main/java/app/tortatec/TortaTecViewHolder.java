package app.tortatec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.R;

/**
 * Holds the views of one spot row, found once when the row view is created.
 */
public final class TortaTecViewHolder extends RecyclerView.ViewHolder {
    
    public final ImageView spotIcon;
    
    public final TextView spotName;
    
    public final SwitchMaterial departureSwitch;
    
    public final SwitchMaterial arrivalSwitch;
    
    /**
     * Null until the first bind. The background icon load compares it with its own spot to detect
     * a reused holder.
     */
    public Long spotId;
    
    /**
     * The layout must contain all four ids with these view types, or the casts below throw.
     */
    public TortaTecViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.img_spot);
        l_2.x(findViewById, "view.findViewById(R.id.img_spot)");
        this.spotIcon = (ImageView) findViewById;
        View nameView = view.findViewById(R.id.label_spot_name);
        l_2.x(nameView, "view.findViewById(R.id.label_spot_name)");
        this.spotName = (TextView) nameView;
        View departureView = view.findViewById(R.id.swt_departure);
        l_2.x(departureView, "view.findViewById(R.id.swt_departure)");
        this.departureSwitch = (SwitchMaterial) departureView;
        View arrivalView = view.findViewById(R.id.swt_arrival);
        l_2.x(arrivalView, "view.findViewById(R.id.swt_arrival)");
        this.arrivalSwitch = (SwitchMaterial) arrivalView;
    }
}
