/*
 * Keeps the radius slider, its label, the map circle and the spot in step. Each value change
 * rewrites the label, resizes the circle when one exists, and stores the radius on the view
 * model's Spot.
 */
package lorbevan;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.Spot;
import jp.co.oblato.miteneGPS.function.set.s18.LorbeVanEditFragment;

import lang.MapState;

import app.maps.model.MapCircleController;

import slider.SliderChangeListener;

public final class LorbeVanSliderListener implements SliderChangeListener {
    public final LorbeVanEditFragment fragment;

    public LorbeVanSliderListener(LorbeVanEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override // slider.SliderChangeListener
    public final void onSliderValueChange(Object obj, float f10, boolean z) {
        Slider slider = (Slider) obj;
        LorbeVanEditFragment fragment = this.fragment;
        TextView label = (TextView) fragment.findCachedViewById(R.id.label_radius);
        if (label != null) {
            // The value is truncated for the label, so 150.7 shows as 150.
            label.setText(fragment.getString(R.string.SET_S18_9_3, Integer.valueOf((int) f10)));
        }
        // mapState may be null before the map is set up; when present, its second element is the
        // circle controller.
        MapState mapState = fragment.mapState;
        MapCircleController circle;
        if (mapState != null) {
            circle = (MapCircleController) mapState.second;
        } else {
            circle = null;
        }
        if (circle != null) {
            // The circle gets the untruncated float, while the label and the spot use the int.
            circle.setRadius(f10);
        }
        Spot spot = fragment.getViewModel().spot;
        if (spot != null) {
            spot.radius = (int) f10;
        }
    }
}
