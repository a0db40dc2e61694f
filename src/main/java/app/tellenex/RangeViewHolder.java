/*
 * Holder used for every row layout of the range list; it looks up each known child view once, by
 * ID. A layout that lacks one of these views leaves that field null. This is why RangeAdapter
 * null-checks every field and starts a MapView only when map_view is present.
 */
package app.tellenex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.R;

/**
 * 見守り範囲設定のリストアイテム.
 */
public final class RangeViewHolder extends RecyclerView.ViewHolder {
  public final View rootView;

  public final TextView labelAreaType;

  public final TextView labelItemName;

  public final ImageView imgNext;

  public final MapView mapView;

  public final SwitchMaterial switchAutoUpdate;

  public final MaterialButton btnSetWatchingArea;

  public final ConstraintLayout switchParent;

  /**
   * 見守り範囲設定のリストアイテム.
   */
  public RangeViewHolder(View view) {
    super(view);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    // rootView is the row itself and is never null, so the adapter sets row click listeners on it
    // directly.
    rootView = view;
    // findViewById returns null when this row's layout has no view with the ID, so each layout
    // fills only the fields it actually contains.
    labelAreaType = view.findViewById(R.id.label_area_type);
    labelItemName = view.findViewById(R.id.label_item_name);
    imgNext = view.findViewById(R.id.img_next);
    mapView = view.findViewById(R.id.map_view);
    switchAutoUpdate = view.findViewById(R.id.swt_auto_update);
    btnSetWatchingArea = view.findViewById(R.id.btn_set_watching_area);
    switchParent = view.findViewById(R.id.switch_parent);
  }
}
