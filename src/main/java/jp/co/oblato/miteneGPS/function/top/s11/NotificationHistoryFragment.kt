/*
 * This fragment shows one device's message history, with a voice panel for recording, replaying
 * and sending a message. onArguments fills the screen-scoped view model from the navigation
 * arguments, and onViewCreated builds the presenter. It then filters the activity view model's
 * messages, read checkpoints and followers down to this device, builds the list adapter and picks
 * the first scroll position. Last, it moves the user's read checkpoint to the newest message.
 * Record and play state lives in historyViewModel.state. stopPlayback, onStop and
 * resetVoicePlayback share countDownTimer, progressAnimator and the static l_2.c slot, clearing
 * the slot after each release.
 */
package jp.co.oblato.miteneGPS.function.top.s11

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.p_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.z_2
import app.fragment.BaseFragment
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.DeviceFollower
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.ReadCheckPoint
import com.bumptech.glide.e_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.h_2
import com.prolificinteractive.materialcalendarview.l_2
import com.stripe.android.view.b_2
import app.dialog.SelectionDialog as CommonDialog
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.android.synthetic.main.fragment_top_s11_notification_history.*
import kotlinx.coroutines.runBlocking
import app.settings.operationmode.OperationModeHolder as ScreenNavigator
import app.notification.ItemSpacingDecoration
import notificationhistory.NotificationHistoryAction
import notificationhistory.NotificationHistoryCallback
import notificationhistory.NotificationHistoryClickListener
import app.notification.NotificationHistoryFragmentArgs
import notificationhistory.NotificationHistoryFragmentDirections
import notificationhistory.NotificationHistoryPresenter
import notificationhistory.NotificationHistoryRepository
import app.notification.NotificationHistoryView
import notificationhistory.NotificationHistoryViewModel
import app.notification.NotificationActionLauncher
import app.notification.NotificationTouchListener as NotificationStatusTouchListener
import app.notification.RecordState
import app.notification.RecordTimeCountdown
import notificationhistory.VoiceNotificationStatus
import app.device.notification.DeviceNotificationAdapter
import app.device.notification.Message2
import app.sync.AppPreferences as PreferenceUtil
import recorder.VoiceRecorder
import result.ActivityResultHandler
import sheet.DialogSheetCallback
import app.device2.ShareData as TopViewModel
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import java.io.File
import java.util.Date
import java.util.UUID
import kotlin.math.ceil

/**
 * 通知履歴画面 (TOP_S11)
 *
 */
class NotificationHistoryFragment :
    BaseFragment(R.layout.fragment_top_s11_notification_history),
    NotificationHistoryView {

    /**
     * Screen-scoped model that holds the device, the two entry flags, createdAt and the record or
     * play state that the observer registered in onViewCreated reacts to.
     */
    val historyViewModel by viewModels<NotificationHistoryViewModel>()

    /**
     * Activity-scoped model whose config LiveData lists cover every device, so this screen always
     * filters them by the current device before use.
     */
    val activityViewModel by activityViewModels<TopViewModel>()

    // 通知履歴リスト・開封履歴・デバイスフォロワーリスト
    lateinit var notificationList: List<Message>
    /**
     * The current user's checkpoint for this device; it stays null until one is found in the
     * shared list or created by updateReadCheckPoint.
     */
    var readCheckPoint: ReadCheckPoint? = null
    /**
     * Assigned in onViewCreated from a one-time snapshot; reading it before onViewCreated throws
     * because it is lateinit.
     */
    lateinit var otherReadCheckPointList: List<ReadCheckPoint>
    lateinit var deviceFollowerList: List<DeviceFollower>

    // 再生経過時間
    var playTime: Int = 0

    // 録音ファイル
    var recordingFile: File? = null

    // ダイアログ
    lateinit var dialog: BottomSheetDialog

    /**
     * Attached to the bottom sheet's behavior when the dialog is built in onViewCreated.
     */
    val bottomSheetCallback = DialogSheetCallback(1)

    /**
     * Started by startProgressAnimation; stopPlayback and onStop cancel it and set it to null, so
     * a later cancel is a no-op.
     */
    var countDownTimer: RecordTimeCountdown? = null

    /**
     * Cancelled but not cleared by stopPlayback and onStop, so it keeps pointing at the last
     * animator.
     */
    var progressAnimator: ObjectAnimator? = null

    /**
     * Registered in onCreate because result launchers must be registered before the fragment
     * reaches the started state.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    // スクロール位置
    var scrollIndex: Int? = null
    /**
     * Together with scrollIndex it starts null, and no code shown here writes either field.
     */
    var scrollOffset: Int? = null

    /**
     * Built in onViewCreated; onEnter and updateReadCheckPoint use it, so they need the view to
     * have been created first.
     */
    lateinit var presenter: NotificationHistoryPresenter

    companion object {
        /**
         * Passed to the adapter when no unread voice message from another user exists.
         */
        private const val DEFAULT_INDEX = -1

        /**
         * Reads the id from preferences on every call, so each filter and unread check compares
         * against the currently stored user.
         */
        fun currentUserId(): Int {
            return PreferenceUtil.getInstance().getUserId()
        }
    }

    override fun onArguments(bundle: Bundle) {
        val arguments = NotificationHistoryFragmentArgs.fromBundle(bundle)
        historyViewModel.device = arguments.device
        // A date of 0 means the screen was not opened from a dated notification; in that case
        // createdAt is the epoch and only the normal scroll path below is used.
        historyViewModel.ifFromNotification = arguments.date != 0L
        historyViewModel.createdAt = Date(arguments.date)
        // Separate flag from the arguments that decides whether system back is intercepted and
        // whether onEnter navigates to the top screen.
        historyViewModel.ifFromClassicNotification = arguments.ifFromNotification
    }

    // 通知履歴画面の生成時に実行
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 結果の受け取りを登録
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultHandler(12, this))
    }

    /**
     * Leaving the foreground ends any playback or recording, so the UI comes back in a consistent
     * state: PLAYING falls back to CAN_PLAY and RECORDING to REC_ENABLE.
     */
    override fun onStop() {
        super.onStop()
        // This mirrors stopPlayback, stopping the timer and animator, but does not report a
        // result.
        countDownTimer?.cancel()
        countDownTimer = null
        progressAnimator?.cancel()
        if (historyViewModel.state.value == RecordState.PLAYING) {
            val onStopError = NotificationHistoryAction(this, 8)
            try {
                // The object in l_2.c is stopped, reset and released in that order, and the field
                // is nulled both on success and on IllegalStateException so that no later code
                // touches a released instance.
                val player = l_2.c
                if (player != null) {
                    player.stop()
                    player.reset()
                    player.release()
                    l_2.c = null
                }
            } catch (_: IllegalStateException) {
                onStopError.invoke()
                l_2.c = null
            }
            historyViewModel.updateState(RecordState.CAN_PLAY)
        }

        if (historyViewModel.state.value == RecordState.RECORDING) {
            // Only the recorder flag is cleared here; the screen state goes back to REC_ENABLE
            // whether or not the flag was set.
            if (VoiceRecorder.isRecording) {
                VoiceRecorder.isRecording = false
            }
            historyViewModel.updateState(RecordState.REC_ENABLE)
        }

        // 通知履歴リストの通知音が再生中の場合は停止
        if (list_notification_history.visibility == View.VISIBLE) {
            (list_notification_history.adapter as? DeviceNotificationAdapter)?.stopPlayback()
        }
    }

    // 通知履歴画面の生成時に実行
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ダイアログを生成
        val viewDialog =
            layoutInflater.inflate(R.layout.dialog_d22_select_voice_notification_sound, null)
        // The four sheet buttons map to click codes 8 to 11 on the shared listener class, which
        // dispatches on that code.
        val btnNotificationOff = viewDialog.findViewById<MaterialButton>(R.id.btn_notification_off)
        val btnNotificationOn = viewDialog.findViewById<MaterialButton>(R.id.btn_notification_on)
        val btnNotificationDirect =
            viewDialog.findViewById<MaterialButton>(R.id.btn_notification_direct)
        val btnNotificationCancel =
            viewDialog.findViewById<MaterialButton>(R.id.btn_notification_cancel)
        // The sheet is built again on each view creation and can be dismissed by the user; this
        // method only builds it and never shows it.
        dialog = BottomSheetDialog(requireContext()).apply {
            setContentView(viewDialog)
            setCancelable(true)
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
        // 通知音オフ
        btnNotificationOff.setOnClickListener(NotificationHistoryClickListener(this, 8))
        // 通知音オン
        btnNotificationOn.setOnClickListener(NotificationHistoryClickListener(this, 9))
        // 直接待受け
        btnNotificationDirect.setOnClickListener(NotificationHistoryClickListener(this, 10))
        // 設定しない
        btnNotificationCancel.setOnClickListener(NotificationHistoryClickListener(this, 11))
        // Needs findNavController and lifecycleScope, so it is created here rather than in
        // onCreate; the load and save calls below depend on it.
        presenter = NotificationHistoryPresenter(
            requireContext(),
            lifecycleScope,
            this,
            NotificationHistoryRepository(),
            ScreenNavigator(lifecycle, findNavController())
        )
        // リスト初期表示でアニメーションを無効
        list_notification_history.itemAnimator = null
        // 通知から起動された場合はシステムバックを処理
        if (historyViewModel.ifFromClassicNotification) {
            // ライフサイクルと紐付け
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                p_2(this, 6)
            )
        }
        // 通知履歴・開封情報・フォロワーのローカルのリストを取得
        notificationList =
            filterMessagesByDevice(activityViewModel.config.messagesLiveData.value ?: emptyList())
        // Both checkpoint values come from the same snapshot: the user's own entry for this
        // device, and separately every other user's entry for it.
        readCheckPoint =
            findReadCheckPointForDevice(activityViewModel.config.readCheckPointsLiveData.value ?: emptyList())
        otherReadCheckPointList =
            filterUnreadCheckPoints(activityViewModel.config.readCheckPointsLiveData.value ?: emptyList())
        deviceFollowerList =
            activityViewModel.config.deviceFollowersLiveData.value?.filter { it.deviceId == historyViewModel.device?.deviceId?.toInt() }
                ?: emptyList()
        // 通知履歴が空の場合は読み込み
        if (notificationList.isEmpty()) {
            // Blocks the main thread until loadNotifications returns; notificationList is not
            // reassigned afterwards, so the list and scroll logic below still use the earlier
            // snapshot.
            runBlocking { presenter.loadNotifications() }
        }

        // Each observer is added only when the LiveData has no active observer, which avoids
        // duplicate callbacks; binding it to viewLifecycleOwner removes it when the view is
        // destroyed.
        if (!MiteneGpsApp.instance.payloadLiveData.hasActiveObservers()) {
            val onNotificationEvent = NotificationHistoryCallback(this, 0)
            MiteneGpsApp.instance.payloadLiveData.observe(viewLifecycleOwner) { onNotificationEvent(it) }
        }
        val messages = activityViewModel.config.messagesLiveData
        if (!messages.hasActiveObservers()) {
            val onMessagesChanged = NotificationHistoryCallback(this, 1)
            messages.observe(viewLifecycleOwner) { onMessagesChanged(it) }
        }
        val readCheckPoints = activityViewModel.config.readCheckPointsLiveData
        if (!readCheckPoints.hasActiveObservers()) {
            val onReadCheckPointsChanged = NotificationHistoryCallback(this, 2)
            readCheckPoints.observe(viewLifecycleOwner) { onReadCheckPointsChanged(it) }
        }
        // The adapter is built before the state observer and the REC_ENABLE update below, so state
        // callbacks find the list already set up.
        setupList(notificationList)
        if (!historyViewModel.state.hasActiveObservers()) {
            val onStateChanged = NotificationHistoryCallback(this, 4)
            historyViewModel.state.observe(viewLifecycleOwner) { onStateChanged(it) }
        }
        // Every new view starts in REC_ENABLE, and the observer registered just above receives
        // this value.
        historyViewModel.updateState(RecordState.REC_ENABLE)
        showEmptyState(notificationList.isEmpty())

        btn_rec.setOnTouchListener(h_2(2, this))
        // 再生ボタン
        btn_play.setOnClickListener(NotificationHistoryClickListener(this, 2))
        // 停止ボタン
        btn_stop.setOnClickListener(NotificationHistoryClickListener(this, 3))
        // 再録音ボタン
        btn_re_recording.setOnClickListener(NotificationHistoryClickListener(this, 4))
        btn_send.setOnClickListener(NotificationHistoryClickListener(this, 5))
        // The two touch listeners get codes 1 and 0, and the row click itself goes to click code
        // 0.
        txt_notification_status.setOnTouchListener(NotificationStatusTouchListener(1))
        img_notification_status_arrow.setOnTouchListener(NotificationStatusTouchListener(0))
        view_notification_status.setOnClickListener(NotificationHistoryClickListener(this, 0))
        btn_watching_spot.setOnClickListener(NotificationHistoryClickListener(this, 1))

        // 保存された通知ステータスを表示（範囲外の場合は先頭の値）
        val statusOrdinal =
            PreferenceUtil.getInstance().preferences.getInt("voice_message_notification_status", 0)
        // The stored ordinal indexes the enum constants; for example, a stored 5 with three
        // constants is out of range and falls back to index 0.
        val status = VoiceNotificationStatus::class.java.enumConstants.let {
            if (statusOrdinal >= it.size) it[0] else it[statusOrdinal]
        }
        txt_notification_status.text = resources.getString(status.res)

        // スクロールリスナー登録
        list_notification_history.addOnScrollListener(z_2(1, this))

        val list = notificationList
        val checkPoint = readCheckPoint
        val ifFromNotification = historyViewModel.ifFromNotification
        val createdAt = historyViewModel.createdAt
        // isToday is true when e_2.z gives the same value for the notification date and the
        // current time.
        val isToday = e_2.z(historyViewModel.createdAt) == e_2.z(Date())
        // スクロールボタン押下
        btn_scroll_to_bottom.setOnClickListener(NotificationHistoryClickListener(this, 7))
        if (list.isNotEmpty()) {
            val layoutManager = list_notification_history.layoutManager as LinearLayoutManager
            // Used as the scroll target when no unread voice message from another user is found.
            val lastIndex = list.size - 1
            // 他のユーザーから届いた未読の音声メッセージの最初の位置
            val firstUnreadIndex = list.indices.firstOrNull { index ->
                list[index].sendDate.toDate().time > (checkPoint?.readDate?.toDate()?.time ?: 0L) &&
                        (list[index].messageType == 5 || list[index].messageType == 6) &&
                        (list[index].sendUserId ?: 0) != currentUserId()
            }
            // When opened from a notification dated today, the list scrolls to the first unread
            // message, or to the last message if none is unread.
            if (ifFromNotification) {
                if (isToday) {
                    layoutManager.scrollToPositionWithOffset(firstUnreadIndex ?: lastIndex, 0)
                } else {
                    // 通知日と同じ日の最初のメッセージへ、無ければその日より前の最後のメッセージへ移動
                    val sameDayIndex = list.indices.firstOrNull { index ->
                        e_2.z(list[index].sendDate.toDate()) == e_2.z(createdAt)
                    }
                    // Example: if the notification's date has no messages, the list scrolls to the
                    // last message sent before createdAt; if none is earlier, the list keeps its
                    // default position.
                    if (sameDayIndex == null) {
                        val previousMessage = list.lastOrNull { it.sendDate.toDate() < createdAt }
                        if (previousMessage != null) {
                            // previousMessage was taken from list, so indexOf finds it and the
                            // check against -1 always passes.
                            val indexOf = list.indexOf(previousMessage)
                            if (indexOf > -1) {
                                layoutManager.scrollToPositionWithOffset(indexOf, 0)
                            }
                        }
                    } else {
                        layoutManager.scrollToPositionWithOffset(sameDayIndex, 0)
                    }
                }
            } else {
                // A normal entry uses the same unread-or-last rule as the notification-today case.
                layoutManager.scrollToPositionWithOffset(firstUnreadIndex ?: lastIndex, 0)
            }
        }

        // 最新メッセージまで既読にする
        val lastMessage = notificationList.lastOrNull()
        // The result is stored back into readCheckPoint, but the adapter was already built with
        // the older checkpoint, so this view still marks the unread position.
        if (lastMessage != null) {
            val sendDate = lastMessage.sendDate
            if (sendDate != null) {
                readCheckPoint = updateReadCheckPoint(readCheckPoint, sendDate)
            }
        }
    }

    override fun clearFindViewByIdCache() {}

    /**
     * トップ画面用のツールバーの初期化
     */
    override fun resetToolbar() {
        super.resetToolbar()
        // The title is set only when a device is present; otherwise the toolbar is made visible
        // with whatever title BaseFragment left.
        toolbar?.let {
            it.isVisible = true
            val device = historyViewModel.device
            if (device != null) {
                it.title = device.name
            }
        }
    }

    /**
     * ツールバーのナビゲーションボタンの設定
     */
    override fun clearMenu(menu: Menu, menuInflater: MenuInflater) {
        super.clearMenu(menu, menuInflater)
        // Navigation clicks go to click code 6, set after the base class has cleared the menu.
        toolbar?.setNavigationOnClickListener(NotificationHistoryClickListener(this, 6))
    }

    /**
     * Navigates to the top screen through the navigator's saved state only when the screen was
     * opened from a classic notification; otherwise it does nothing.
     */
    fun onEnter() {
        if (historyViewModel.ifFromClassicNotification) {
            presenter.navigator.settings.resumedNavigation(presenter.navigator.savedState, NotificationHistoryFragmentDirections.actionToTop())
        }
    }

    /**
     * 端末ごとの通知履歴リストをフィルタリングするヘルパーメソッド
     */
    fun filterMessagesByDevice(allMessages: List<Message>): List<Message> {
        // Keeps messages whose deviceId equals the current device's deviceId converted with toInt.
        return allMessages.filter { message ->
            message.deviceId == historyViewModel.device?.deviceId?.toInt()
        }
    }

    /**
     * 自分以外の端末ごとの開封履歴リストをフィルタリングするヘルパーメソッド
     */
    fun filterUnreadCheckPoints(allReadCheckPoints: List<ReadCheckPoint>): List<ReadCheckPoint> {
        // A null readUserId counts as 0, so it is kept unless the stored user id is also 0.
        return allReadCheckPoints.filter { readCheckPoint ->
            (readCheckPoint.readUserId ?: 0) != currentUserId()
                    && readCheckPoint.deviceId == historyViewModel.device?.deviceId?.toInt()
        }
    }

    /**
     * 通知履歴開封リストを検索し、自分の開封情報を抽出するヘルパーメソッド
     */
    fun findReadCheckPointForDevice(allReadCheckPoints: List<ReadCheckPoint>): ReadCheckPoint? {
        // Returns the first match only; later entries for the same user and device are ignored.
        return allReadCheckPoints.firstOrNull { readCheckPoint ->
            (readCheckPoint.readUserId ?: 0) == currentUserId()
                    && readCheckPoint.deviceId == historyViewModel.device?.deviceId?.toInt()
        }
    }

    /**
     * 通知履歴リストの設定
     */
    fun setupList(displayList: List<Message>) {
        // Returns early when the view is not available, without touching the adapter.
        val listView = list_notification_history ?: return

        // アイテム間の余白設定
        val verticalMargin = listView.resources.getDimensionPixelSize(R.dimen.recycle_view_margin)
        // Added before the empty check, so even an empty list gets the spacing; every call adds
        // one more decoration.
        listView.addItemDecoration(ItemSpacingDecoration(verticalMargin))
        if (displayList.isEmpty()) return
        val adapterItems = mutableListOf<Message2>()
        // Each message is copied into Message2 with nulls turned into 0 or an empty string, so the
        // adapter never sees null fields.
        displayList.forEach { item ->
            val message = Message2(
                id = item.id,
                deviceId = item.deviceId,
                messageType = item.messageType,
                sendUserId = item.sendUserId ?: 0,
                voicePath = item.voicePath ?: "",
                voiceMsec = (item.voiceMsec ?: 0).toLong(),
                sendDate = item.sendDate.toDate(),
                spotType = item.spotType ?: 0,
                spotName = item.spotName ?: "",
                voiceSecondText = getString(
                    R.string.TOP_S11_8_1_3,
                    (ceil(((item.voiceMsec?.toDouble() ?: 0.0) / 1000))).toInt().toString().padStart(2, '0')
                    )
            )
            adapterItems += message
            }
        val items = adapterItems.toMutableList()
        // 新しいAdapterを作成
        val dt = historyViewModel.device ?: return
        listView.layoutManager = LinearLayoutManager(requireContext())
        // 他のユーザーから届いた未読の音声メッセージの最初の位置を取得
        val index = notificationList.indexOfFirst {
            Date(it.sendDate.toDate().time) > Date(readCheckPoint?.readDate?.toDate()?.time ?: 0L) &&
                    (it.messageType == 5 || it.messageType == 6) &&
                    (it.sendUserId ?: 0) != currentUserId()
        }.takeIf { it in notificationList.indices } ?: DEFAULT_INDEX
        val adapter = DeviceNotificationAdapter(
            requireContext(),
            dt,
            otherReadCheckPointList,
            index,
            deviceFollowerList,
            items
        )
        // The callback receives the fragment, the device and the adapter, so actions on a row can
        // reach all three.
        adapter.callback = NotificationActionLauncher(this, dt, adapter)
        listView.adapter = adapter
    }

    /**
     * 空表示の切り替え
     */
    fun showEmptyState(isEmpty: Boolean) {
        // The list and the empty view are toggled opposite to each other, so exactly one of the
        // two is visible.
        if (isEmpty) {
            list_notification_history.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            list_notification_history.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
        historyViewModel.device?.let {
            // The audio panel is shown only for isNewGeneration devices. For non-owners the
            // watching spot button is INVISIBLE, so it still takes its layout space.
            audio_view.visibility = if (it.isNewGeneration) View.VISIBLE else View.GONE
            btn_watching_spot?.visibility =
                if (it.authority != GpsDevice.Authority.Owner) View.INVISIBLE
                else View.VISIBLE
        }
    }

    /**
     * 再生中の表示
     */
    fun showPlayingUi() {
        // Returns unless the state is PLAYING, so a late call after playback has stopped leaves
        // the layout unchanged.
        if (historyViewModel.state.value != RecordState.PLAYING) return // 再生中でなければ何もしない

        // 記録系UI非表示
        txt_rec_push.isVisible = false
        txt_rec_time.isVisible = false
        btn_rec.isVisible = false
        progress_rec_circular.isVisible = false

        // 再生制御系UI表示
        view_re_recording.isVisible = true
        view_send.isVisible = true
        progress_play_circular.isVisible = true
        txt_play_time.isVisible = true
        btn_play.isVisible = true
        btn_stop.isVisible = false
        view_notification_status.isVisible = true

        // 再生時間の更新
        updatePlayTimeText(playTime)
    }

    /**
     * 進捗バーアニメーション
     */
    fun startProgressAnimation(duration: Long) {
        // 秒単位に切り上げた時間でカウントダウン
        val durationMs = ceil(duration.toDouble().div(1000)).toLong() * 1000  // msec
        countDownTimer = RecordTimeCountdown(durationMs, this).also { it.start() }
        // 進捗バーアニメーション
        when (historyViewModel.state.value) {
            RecordState.RECORDING -> {
                progressAnimator = ObjectAnimator.ofInt(progress_rec_circular, "progress", 100, 0)
                progressAnimator?.duration = duration
                progressAnimator?.interpolator = LinearInterpolator()
                progressAnimator?.start()
            }

            RecordState.PLAYING -> {
                progressAnimator = ObjectAnimator.ofInt(progress_play_circular, "progress", 100, 0)
                progressAnimator?.duration = duration
                progressAnimator?.interpolator = LinearInterpolator()
                progressAnimator?.start()
            }

            else -> {}
        }
    }

    /**
     * 再生を止め、録音済みの音声を再生可能な状態に戻す
     */
    fun resetVoicePlayback() {
        // Does nothing unless the list is visible and its adapter is a DeviceNotificationAdapter.
        if (list_notification_history.visibility != View.VISIBLE) return
        val adapter = list_notification_history.adapter as? DeviceNotificationAdapter ?: return
        // The result of stopPlayback is ignored here; PLAYING is lowered to CAN_PLAY whether or
        // not the release succeeded.
        stopPlayback()
        if (historyViewModel.state.value == RecordState.PLAYING) {
            historyViewModel.updateState(RecordState.CAN_PLAY)
        }
        adapter.stopPlayback()
        if (historyViewModel.state.value == RecordState.CAN_PLAY) {
            // If l_2.f1 returns false for the recorded file path (an empty string when there is no
            // file), the state falls back to REC_ENABLE.
            val context = requireContext()
            if (!l_2.f1(
                    context,
                    recordingFile?.path ?: "",
                    false,
                    NotificationHistoryAction(this, 19),
                    NotificationHistoryCallback(this, 5)
                )
            ) {
                historyViewModel.updateState(RecordState.REC_ENABLE)
            }
        }
    }

    /**
     * リストの最下部へスクロール
     */
    fun scrollToBottom() {
        // The target index comes from the adapter's own items, and scrolling happens only when
        // notificationList is non-empty and the adapter is a DeviceNotificationAdapter.
        if (notificationList.isNotEmpty()) {
            val adapter = list_notification_history.adapter
            if (adapter is DeviceNotificationAdapter) {
                list_notification_history.scrollToPosition(adapter.items.size - 1)
            }
        }
    }

    /**
     * メッセージダイアログ表示
     */
    fun showMessageDialog(useFirstMessage: Boolean) {
        // Dialog id "CMN_D03"; the flag chooses between the two message strings, and the single
        // button closes through b_2.
        CommonDialog(requireContext(), "CMN_D03").apply {
            setMessage(if (useFirstMessage) R.string.TOP_S11_MESSAGE1 else R.string.TOP_S11_MESSAGE2)
            setPositiveButton(R.string.TOP_S11_BUTTON1, b_2(3))
            show()
        }
    }

    /**
     * Fragment再生停止処理
     */
    fun stopPlayback(): Boolean {
        // タイマー停止
        countDownTimer?.cancel()
        countDownTimer = null
        // 進捗バーアニメーション停止・リセット
        progressAnimator?.cancel()
        progress_rec_circular.progress = 100
        progress_play_circular.progress = 100
        // 再生停止
        val onStopError = NotificationHistoryAction(this, 20)
        return try {
            val player = l_2.c
            if (player != null) {
                player.stop()
                player.reset()
                player.release()
                l_2.c = null
            }
            true
        } catch (_: IllegalStateException) {
            onStopError.invoke()
            l_2.c = null
            false
        }
    }

    /**
     * 再生時間更新
     */
    fun updatePlayTimeText(playTime: Int) {
        // Milliseconds are rounded up and padded: 1500 gives "02" and 0 gives "00", the same
        // format as the list items.
        txt_play_time.text =
            getString(R.string.TOP_S11_8_1_3, ceil(playTime.toDouble().div(1000)).toInt().toString().padStart(2, '0'))
    }

    /**
     * 開封情報を更新して保存
     */
    fun updateReadCheckPoint(checkPoint: ReadCheckPoint?, readDate: Temporal.DateTime): ReadCheckPoint? {
        // With no existing checkpoint, a new one with a random UUID is built for the current user,
        // or nothing at all if there is no device; otherwise every field is copied and only
        // readDate is replaced.
        val newCheckPoint = if (checkPoint == null) {
            historyViewModel.device?.let { device ->
                ReadCheckPoint.Builder()
                    .id(UUID.randomUUID().toString())
                    .userId(currentUserId())
                    .deviceId(device.deviceId.toInt())
                    .readDeviceId(null)
                    .readUserId(currentUserId())
                    .readDate(readDate)
                    .build()
            }
        } else {
            ReadCheckPoint.Builder()
                .id(checkPoint.id)
                .userId(checkPoint.userId)
                .deviceId(checkPoint.deviceId)
                .readDeviceId(checkPoint.readDeviceId)
                .readUserId(checkPoint.readUserId)
                .readDate(readDate)
                .build()
        }
        if (newCheckPoint != null) {
            // Saved through the presenter; callers must store the returned value, as onViewCreated
            // does, or the fragment keeps the old checkpoint.
            presenter.saveReadCheckPoint(newCheckPoint)
        }
        return newCheckPoint
    }

}
