/*
 * Shows two switches for out-of-range notifications of one device, one for workdays and one for
 * holidays. The switches read and write either the mail or the push part of the notification
 * setting passed in the navigation arguments. onArguments must fill the view model before
 * onViewCreated reads it. onViewCreated builds a presenter with this fragment as its
 * NotificationSettingListener, then gives each switch a TelleNexCheckedListener. It also shows
 * either the owner notes or the follower notes, depending on the device's authority.
 */
package jp.co.oblato.miteneGPS.function.set.s35

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseFragment
import app.tellenex.notification.NotificationSettingListener
import app.tellenex.notification.PushNotificationService
import app.tellenex.notification.TelleNexCheckedListener
import app.tellenex.notification.TelleNexNotificationSettingFragmentArgs
import app.tellenex.notification.TelleNexPresenter
import app.tellenex.notification.TelleNexViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import androidx.navigation.fragment.findNavController

/**
 * 見まもり範囲 プッシュ/メール通知設定.
 */
class TelleNexNotificationSettingFragment : BaseFragment(R.layout.fragment_set_s35_watch_range_notification_setting), NotificationSettingListener {

    companion object {
        /**
         * Index handed to the switch listeners: the workday switch passes DEFAULT_VALUE (0) and
         * the holiday switch passes DEFAULT_VALUE + 1 (1).
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to this fragment, so the argument values copied in by onArguments outlive a
     * recreation of the view.
     */
    val telleNexViewModel: TelleNexViewModel by viewModels()

    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter : TelleNexPresenter

    /**
     * 引数読み取り.
     */
    override fun onArguments(bundle: Bundle) {
        val args = TelleNexNotificationSettingFragmentArgs.fromBundle(bundle)
        telleNexViewModel.device = args.device
        telleNexViewModel.isMail = args.isMail
        telleNexViewModel.notificationSetting = args.notificationSetting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 画面遷移用コントローラの取得（戻り値は使わない）
        findNavController()

        // プレゼンター作成
        presenter = TelleNexPresenter(
            requireContext(),
            lifecycleScope,
            this@TelleNexNotificationSettingFragment,
            PushNotificationService(),
            PushNotificationService()
        )

        // toggleボタンの初期表示を設定する
        telleNexViewModel.notificationSetting?.let {
            // isMail picks mailNotification, otherwise pushNotification, and both switches and
            // their listeners share that one target.
            val target = if (telleNexViewModel.isMail) it.mailNotification else it.pushNotification
            // The checked state is set before the listener is attached, so showing the stored
            // value does not fire a change.
            view.findViewById<SwitchMaterial>(R.id.swt_watch_range_out_workday).isChecked = target.outOfRangeNotification
            view.findViewById<SwitchMaterial>(R.id.swt_watch_range_out_workday).setOnCheckedChangeListener(
                TelleNexCheckedListener(this, target, it, DEFAULT_VALUE)
            )
            view.findViewById<SwitchMaterial>(R.id.swt_watch_range_out_holiday).isChecked = target.outOfRangeNotificationHoliday
            view.findViewById<SwitchMaterial>(R.id.swt_watch_range_out_holiday).setOnCheckedChangeListener(
                TelleNexCheckedListener(
                    this,
                    target,
                    it,
                    DEFAULT_VALUE + 1)
            )
        }

        // オーナー権限によって表示を出し分ける
        if (telleNexViewModel.device?.authority == GpsDevice.Authority.Owner){
            view.findViewById<LinearLayout>(R.id.layout_owner_notes).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.label_follower_notes).visibility = View.GONE
        }else{
            // Also reached when device is null, because null never equals Owner, so follower notes
            // show in that case.
            view.findViewById<LinearLayout>(R.id.layout_owner_notes).visibility = View.GONE
            view.findViewById<TextView>(R.id.label_follower_notes).visibility = View.VISIBLE
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        // Skipped entirely when the base provides no toolbar.
        this.toolbar?.run {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S35_2)
        }
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
