/*
 * Click listener for a spot's rows, where type chooses what is sent to the settings fragment. Both
 * paths read adapter.fragmentState at click time and do nothing while it is null. Otherwise they
 * pass a RangeItemAction to BaseFragment.runIfAttached: type 0 carries the whole spot, and any
 * other type carries only its goOften string.
 */
package app.tellenex;

import android.view.View;

import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData;
import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment;

import app.report.RangeItemAction;
import app.report.TelleNexFragmentRef;

/**
 * RangeAdapter 用のクリックリスナー.
 */
public final class RangeItemClickListener implements View.OnClickListener {
  public final int type;

  public final RangeAdapter adapter;

  public final ActionRangeData actionRange;

  /**
   * RangeAdapter 用のクリックリスナー.
   *
   * @param adapter ウォッチレンジ設定アダプター
   * @param actionRange 追加した地点
   * @param type 種別
   */
  public RangeItemClickListener(RangeAdapter adapter, ActionRangeData actionRange, int type) {
    this.type = type;
    this.adapter = adapter;
    this.actionRange = actionRange;
  }

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0: {
        // 地点の行をタップしたとき
        TelleNexFragmentRef fragmentRef = adapter.fragmentState;
        if (fragmentRef != null) {
          TelleNexSettingFragment fragment = fragmentRef.fragment;
          // Action code 0 is paired with the ActionRangeData object, while code 1 below is paired
          // with a String. Each code and its argument type must stay together.
          BaseFragment.runIfAttached(fragment, new RangeItemAction(0, fragment, actionRange));
        }
        break;
      }
      default: {
        // 地図のボタンをタップしたとき
        TelleNexFragmentRef fragmentRef = adapter.fragmentState;
        if (fragmentRef != null) {
          // The map button passes only the spot's goOften range string, not the whole spot.
          String rangeData = actionRange.goOften;
          TelleNexSettingFragment fragment = fragmentRef.fragment;
          BaseFragment.runIfAttached(fragment, new RangeItemAction(1, fragment, rangeData));
        }
      }
    }
  }
}
