/*
 * Adapter for the watch range settings list, made of a fixed header block followed by the added
 * spots. getItemCount, getItemViewType and toRangeIndex together derive the row layout from two
 * things: whether setting is null and whether actionRanges is empty. onCreateViewHolder inflates
 * one of five layouts by view type and starts any MapView it contains. onBindViewHolder fills
 * labels and attaches listeners, which reach the fragment through fragmentState.
 */
package app.tellenex;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prolificinteractive.materialcalendarview.l_2;

import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData;
import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment;

import app.model.AutoUpdateMode;
import app.model.LocationUpdateEvent;

import spotcheck.SpotCheckListener;

import util.ColorResolver;

import app.report.TelleNexFragmentRef;

/**
 * 探す間隔調整のリストアダプター.
 */
public final class RangeAdapter extends RecyclerView.Adapter {
  /**
   * Assigned from outside after construction. The click listeners read it at click time and do
   * nothing while it is null.
   */
  public TelleNexFragmentRef fragmentState;
  public final Context context;
  @Nullable
  public final LocationUpdateEvent setting;
  /**
   * The constructor checks this for null. Rows reach its elements through toRangeIndex, and null
   * elements leave their row unbound.
   */
  public final List<ActionRangeData> actionRanges;
  /**
   * Passed to getMapAsync for every MapView created in onCreateViewHolder.
   */
  public final OnMapReadyCallback mapCallback;

  /**
   * 探す間隔調整のリストアダプター.
   *
   * @param context プロダクトコンテキスト
   * @param setting 設定情報
   * @param actionRanges 追加した地点のリスト
   * @param mapCallback マップ初期化のイベント
   */
  public RangeAdapter(
      Context context,
      @Nullable LocationUpdateEvent setting,
      List<ActionRangeData> actionRanges,
      TelleNexSettingFragment mapCallback) {
    super();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionRanges, "actionRanges");
    this.context = context;
    this.setting = setting;
    this.actionRanges = actionRanges;
    this.mapCallback = mapCallback;
  }

  /**
   * Row counts work out as follows. No setting and no spots gives 5 rows, and a setting with no
   * spots gives 6. With spots the count is the number of spots plus 4, so 3 spots give 7 rows
   * either way.
   */
  @Override
  public int getItemCount() {
    if (setting == null && actionRanges.isEmpty()) {
      // 設定もないし、スポットもない
      return 5;
    } else if (actionRanges.isEmpty()) {
      // 設定はあるがスポットがない
      return 6;
    } else {
      // スポットがある
      return actionRanges.size() + 4;
    }
  }

  /**
   * Converts a list position to an index into actionRanges, or returns null for header rows. With
   * a setting, positions from 4 give position minus 4. Without one, positions 3 and 4 both give 0
   * and positions from 5 give position minus 4; for example, position 6 gives spot 2.
   */
  public Integer toRangeIndex(int position) {
    if (setting != null && position >= 4) {
      return position - 4;
    } else if (3 <= position && position < 5) {
      return 0;
    } else if (position >= 5) {
      return position - 4;
    }
    return null;
  }

  /**
   * View types match the layouts chosen below: 0 label, 1 item, 2 map with switch, 3 map with
   * button, 4 prepare. Without a setting the rows are label, item, label, item, then a map with
   * button (or prepare when there are no spots), then items. With a setting they are label, item,
   * switch, label, then items, and position 5 is prepare when there are no spots.
   */
  @Override
  public int getItemViewType(int position) {
    switch (position) {
      case 0:
        return 0;
      case 1:
        return 1;
      case 2:
        if (setting == null) {
          return 0;
        } else {
          return 2;
        }
      case 3:
        if (setting == null) {
          return 1;
        } else {
          return 0;
        }
      default:
    }
    if (setting == null) {
      if (position == 4) {
        if (actionRanges.isEmpty()) {
          return 4;
        }
        return 3;
      }
      return 1;
    }
    if (actionRanges.isEmpty() && position == 5) {

      return 4;
    }
    return 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RangeViewHolder viewHolderContent = (RangeViewHolder) holder;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolderContent, "holder");
    View rootView = viewHolderContent.rootView;

    // Binding branches on the same type that chose the layout, yet each view is still null-checked
    // because findViewById may have found nothing.
    int viewType = getItemViewType(position);
    if (viewType == 0) {
      // ラベル
      TextView labelAreaType = viewHolderContent.labelAreaType;
      if (labelAreaType != null) {
        // Position 0 gets SET_S33_4, and the other label row (position 2 or 3) gets SET_S33_6.
        if (position == 0) {
          labelAreaType.setText(R.string.SET_S33_4);
        } else {
          labelAreaType.setText(R.string.SET_S33_6);
        }
      }
    } else if (viewType == 1) {
      TextView labelItemName = viewHolderContent.labelItemName;
      ImageView imgNext = viewHolderContent.imgNext;
      // Position 1 is always the range row, and setting decides its text colour and listener type.
      // Type 0 is used when there is no setting and type 1 when there is one.
      if (position == 1) {
        if (setting == null) {
          // 見守り範囲が未設定
          if (labelItemName != null) {
            labelItemName.setText(labelItemName.getContext().getString(R.string.SET_S33_5));
            Resources resources = labelItemName.getContext().getResources();
            labelItemName
                .setTextColor(ColorResolver.resolve(resources, R.color.text_secondary));
          }
          if (imgNext != null) {
            imgNext.setVisibility(View.VISIBLE);
          }
          rootView.setOnClickListener(new RangeSettingClickListener(this, 0));
        } else {
          // 見守り範囲が設定済み
          if (labelItemName != null) {
            labelItemName.setText(labelItemName.getContext().getString(R.string.SET_S33_11_1));
            Resources resources = labelItemName.getContext().getResources();
            labelItemName.setTextColor(ColorResolver.resolve(resources, R.color.text));
          }
          if (imgNext != null) {
            imgNext.setVisibility(View.VISIBLE);
          }
          rootView.setOnClickListener(new RangeSettingClickListener(this, 1));
        }
      } else {

        // With no spots, the remaining item row shows SET_S33_7 in the secondary colour with the
        // arrow hidden, and no click listener is set here.
        if (actionRanges.isEmpty()) {
          // 追加した地点がない
          if (labelItemName != null) {
            labelItemName.setText(R.string.SET_S33_7);
            Resources resources = labelItemName.getContext().getResources();
            labelItemName.setTextColor(ColorResolver.resolve(resources, R.color.text_secondary));
          }
          if (imgNext != null) {
            imgNext.setVisibility(View.GONE);
          }
        } else {
          // For example, position 3 without a setting and position 4 with one both resolve to spot
          // 0. A null spot leaves the row as it was.
          Integer rangeIndex = toRangeIndex(position);
          if (rangeIndex != null) {
            ActionRangeData actionRange = actionRanges.get(rangeIndex);
            if (actionRange != null) {
              View.OnClickListener listener = new RangeItemClickListener(this, actionRange, 0);
              if (labelItemName != null) {
                labelItemName
                    .setText(
                        labelItemName
                            .getContext()
                            .getString(
                                R.string.SET_S33_10_1,
                                actionRange.year,
                                actionRange.month));

                Resources resources = labelItemName.getContext().getResources();
                labelItemName.setTextColor(ColorResolver.resolve(resources, R.color.text));
              }
              if (imgNext != null) {
                imgNext.setVisibility(View.VISIBLE);
              }
              rootView.setOnClickListener(listener);
            }
          }
        }
      }
    } else if (viewType == 2) {
      // 自動更新設定
      final SwitchMaterial switchAutoUpdate = viewHolderContent.switchAutoUpdate;
      if (switchAutoUpdate != null) {
        // A null setting shows the switch as off; the listener of an earlier bind is cleared first.
        switchAutoUpdate.setOnCheckedChangeListener(null);
        switchAutoUpdate.setChecked((setting != null ? setting.autoUpdateMode : null)
        == AutoUpdateMode.Auto);
        // Attaching the listener only after setChecked keeps the initial state from being reported
        // to SpotCheckListener.
        switchAutoUpdate.setOnCheckedChangeListener(
            new SpotCheckListener(1, this, switchAutoUpdate));
      }
      final View switchParent = viewHolderContent.switchParent;
      if (switchParent != null) {
        // Tapping the parent row toggles the switch, which then fires the SpotCheckListener
        // attached above.
        switchParent.setOnClickListener(v -> switchAutoUpdate.toggle());
      }
    } else if (viewType == 3) {
      // 追加した地点
      Integer rangeIndex = toRangeIndex(position);

      if (rangeIndex != null) {
        ActionRangeData actionRange = actionRanges.get(rangeIndex);
        if (actionRange != null) {
          View btnSetWatchingArea = viewHolderContent.btnSetWatchingArea;
          if (btnSetWatchingArea != null) {
            btnSetWatchingArea
                .setOnClickListener(new RangeItemClickListener(this, actionRange, 1));
          }
        }
      }
    }
  }

  /**
   * リスト表示用の初期化処理.
   *
   * @param parent ビューグループ
   * @param viewType ビュータイプ
   * @return ビューホルダ
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
    int layoutId;
    switch (viewType) {
      case 0:
        layoutId = R.layout.item_set_s33_list_label;
        break;
      case 2:
        layoutId = R.layout.item_set_s33_list_map_with_switch;
        break;
      case 3:
        layoutId = R.layout.item_set_s33_list_map_with_button;
        break;
      case 4:
        layoutId = R.layout.item_set_s33_list_prepare;
        break;
      case 1:
      default:
        layoutId = R.layout.item_set_s33_list_item;
        break;
    }
    View view = LayoutInflater.from(context)
        .inflate(layoutId, parent, false);
    RangeViewHolder viewHolder = new RangeViewHolder(view);
    // Only a layout containing map_view yields a MapView. It is created without saved state and
    // resumed at once, and mapCallback is called when the map is ready.
    MapView mapView = viewHolder.mapView;
    if (mapView != null) {
      mapView.onCreate(null);
      mapView.onResume();
      mapView.getMapAsync(mapCallback);
    }
    return viewHolder;
  }
}
