/*
 * Click listener for the range setting row that reads adapter.fragmentState at click time and does
 * nothing while it is null. Type 0 shows loading and navigates to the edit screen for the device
 * ID taken from the fragment's arguments. Any other type passes RangeSettingAction code 0 to
 * BaseFragment.runIfAttached.
 */
package app.tellenex;

import android.view.View;

import com.prolificinteractive.materialcalendarview.l_2;

import app.fragment.BaseFragment;

import app.settings.operationmode.OperationModeHolder;

import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.report.ActionTransitionToEditTelleNex;
import app.report.RangeSettingAction;
import app.report.TelleNexFragmentRef;
import app.report.TelleNexPresenter;

/**
 * RangeAdapter 用のクリックリスナー.
 */
public final class RangeSettingClickListener implements View.OnClickListener {
  public final int type;

  public final RangeAdapter adapter;

  /**
   * RangeAdapter 用のクリックリスナー.
   *
   * @param adapter ウォッチレンジ設定アダプター
   * @param type 種別
   */
  public RangeSettingClickListener(RangeAdapter adapter, int type) {
    this.type = type;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0: {
        // 見守り範囲が未設定のとき
        TelleNexFragmentRef fragmentRef = adapter.fragmentState;
        if (fragmentRef != null) {
          TelleNexSettingFragment fragment = fragmentRef.fragment;
          Number deviceId = fragment.getArgs().deviceId;
          // If the arguments carry no device ID, the click has no effect, not even the loading
          // indicator.
          if (deviceId != null) {
            long longValue = deviceId.longValue();
            // Loading is shown before the presenter is read. If presenter was never initialised,
            // the method throws after the indicator is already visible.
            TelleNexSettingFragment.showLoading(fragment);
            TelleNexPresenter presenter = fragment.presenter;
            if (presenter == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
              throw null;
            }
            OperationModeHolder actionHandler = presenter.settings;
            // Navigation goes through the presenter's OperationModeHolder, passing its settings
            // and savedState. The target is an ActionTransitionToEditTelleNex built from the
            // device ID as a long.
            NavController_ExtensionKtKt.resumedNavigation(actionHandler.settings, actionHandler.savedState, new ActionTransitionToEditTelleNex(longValue));
          }
        }
        break;
      }
      default: {
        // 見守り範囲が設定済みのとき
        TelleNexFragmentRef fragmentRef = adapter.fragmentState;
        if (fragmentRef != null) {
          TelleNexSettingFragment fragment = fragmentRef.fragment;
          BaseFragment.runIfAttached(fragment, new RangeSettingAction(0, fragment));
        }
      }
    }
  }
}
