/*
 * Serves as the common base for the app's screen fragments. At attach time it connects each one to
 * the activity-shared view model, the back-press dispatcher and the app-wide LiveData feeds. Their
 * responses pass through handleResponse and then handleCommonError, which raise dialogs. The
 * lifecycle overrides set the status bar appearance, reset the toolbar and lock the drawer on
 * resume, hide the keyboard on stop and restore the toolbar Up handler on detach. A one-permit
 * semaphore in acquireAndRun drops repeated taps, and toLaunch holds navigation to the launch
 * graph until the fragment is resumed.
 */
package app.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.dialog.SelectionDialog
import app.dialog.SpotDialog
import app.sync.prepareUserSync
import app.sync.syncDeviceInfo
import app.sync.syncUserInfo
import app.user.UserInfo
import app.device2.ShareData
import jp.co.oblato.miteneGPS.MainActivity
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.ResponseBase
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.Spot
import jp.co.oblato.miteneGPS.function.ent.s01.SplashFragment
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import retrofit2.Response

/**
 * layoutId is handed to Fragment, so the view is inflated without overriding onCreateView. Every
 * subclass must supply clearFindViewByIdCache.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), BaseView {

    /**
     * Scoped to the host activity, so every fragment in it sees the same ShareData. Its dialog and
     * dialogFragment slots let the show*Dialog methods avoid stacking a second dialog.
     */
    val viewModel: ShareData by activityViewModels()

    /**
     * Has one permit, so while acquireAndRun holds it, further calls skip their action instead of
     * waiting.
     */
    private val semaphore = Semaphore(1)

    /** Set while a navigation is under way; delayedNavigationCoroutine clears it after its delay. */
    var isNavigating = false

    /**
     * Enabled from construction and registered in onAttach with this fragment as owner, so it is
     * active only while the fragment is at least started. Every back press goes to onBackPressed,
     * whose default does nothing, so back is consumed unless a subclass overrides it.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * Shows the CMN_D09 dialog only if no dialog stored in the shared view model is still showing.
     * Otherwise it returns without replacing it. The positive button starts syncData for deviceId.
     */
    fun showDeviceDialog(deviceId: Long, deviceName: String) {
        if (viewModel.dialog?.isShowing == true) {
            return
        }

        viewModel.dialog = SelectionDialog(requireContext(), "CMN_D09")
            .setMessage(getString(R.string.CMN_D09_MESSAGE, deviceName))
            .setPositiveButton(R.string.CMN_D09_BUTTON1) {
                syncData(deviceId)
            }
            .setNegativeButton(R.string.CMN_D09_BUTTON2)
            .build()
    }

    /**
     * プログレスバーを表示
     */
    fun sendRequest(@StringRes message: Int?) {
        // runCatching drops the exception thrown when the fragment has no activity or the activity
        // is not a MainActivity, so a late call shows nothing.
        runCatching {
            requireMainActivity().showProgress(message)
        }
    }

    /**
     * スポットダイアログ
     */
    fun showSpotDialog(deviceName: String, spot: Spot) {
        // Uses the same guard as showDeviceDialog, but checks the dialog of the stored
        // DialogFragment.
        if (viewModel.dialogFragment?.dialog?.isShowing == true) {
            return
        }

        // The dialog is stored before show so a second call finds it. The callback is set before
        // show, and this@BaseFragment picks the fragment rather than the dialog inside apply.
        viewModel.dialogFragment = SpotDialog(deviceName, this, spot).apply {
            val fragmentManager = requireMainActivity().supportFragmentManager
            callback = SpotDialog.SpotActionCallback.newInstance(this@BaseFragment, spot, deviceName)
            show(fragmentManager, "CMN_D01")
        }
    }

    /**
     * Looked up on each access. Returns null if the activity is missing or is not a MainActivity,
     * and also if it has no view with that id.
     */
    val toolbar: Toolbar?
        get() {
            return try { requireMainActivity().findViewById(R.id.toolbar) } catch (ex: Exception) { null }
        }

    /**
     * Removes any custom_title view from the toolbar and blanks the title. Because onResume calls
     * it, each screen starts with a plain toolbar unless it overrides this.
     */
    open fun resetToolbar() {
        toolbar?.apply {
            findViewById<LinearLayout>(R.id.custom_title)?.let { view ->
                removeView(view)
            }
            title = ""
        }
    }

    /**
     * Called on every resume, so the drawer stays closed unless a subclass overrides this.
     */
    open fun lockDrawer() {
        requireMainActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * 同期処理
     * ユーザーのステータスによって同期処理を切り替えます
     */
    fun syncData(handledStatusSyncDeviceId: Long) {
        // A status of 0 runs prepareUserSync on the calling thread and then syncUserInfo on an IO
        // coroutine. Any other status goes straight to syncDeviceInfo. Both coroutines belong to
        // lifecycleScope, so they are cancelled when the fragment is destroyed.
        when (UserInfo.getInstance().status) {

            0 -> {
                prepareUserSync(this)
                lifecycleScope.launch(Dispatchers.IO) {
                    syncUserInfo(this@BaseFragment, handledStatusSyncDeviceId)
                }
            }

            else -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    syncDeviceInfo(this@BaseFragment, handledStatusSyncDeviceId)
                }
            }

        }
    }

    fun handleResponse(response: Response<out ResponseBase>?) {
        // Common errors are checked first with dialogs enabled. The body's error field is read
        // only when that check returns false, and a null error shows nothing.
        when (handleCommonError(response, true)) {
            true -> {
                // 共通エラーとして処理済み
            }
            false -> {
                val error = response?.body()?.error
                if (error != null) {
                    // 300 offers a dialog whose button navigates up, and 200 shows a plain notice.
                    // Any other value, for example 42, is formatted into the CMN_D06 message.
                    when (error) {
                        300 -> SelectionDialog(requireContext(), "CMN_D03")
                            .setMessage(R.string.CMN_D03_MESSAGE)
                            .setPositiveButton(R.string.CMN_D03_BUTTON1) { findNavController().navigateUp() }
                            .build()
                        200 -> SelectionDialog(requireContext(), "CMN_D07")
                            .setMessage(R.string.CMN_D07_MESSAGE)
                            .setPositiveButton(R.string.CMN_D07_BUTTON1)
                            .build()
                        else -> SelectionDialog(requireContext(), "CMN_D06")
                            .setMessage(getString(R.string.CMN_D06_MESSAGE, error))
                            .setPositiveButton(R.string.CMN_D06_BUTTON1)
                            .build()
                    }
                }
            }
        }
    }

    /**
     * 共通のエラーを処理
     * @param requiredDisplayFailedErrorDialog - trueの場合は、エラーダイアログを表示
     * @return boolean - trueの場合は、エラー
     */
    fun handleCommonError(
        response: Response<*>?,
        requiredDisplayFailedErrorDialog: Boolean
    ): Boolean {
        // A null response counts as a network failure and is always reported as handled, whatever
        // the flag says.
        return if (response == null) {
            showNetworkError()
            true
        } else {

            // With the flag false, a non-null response never counts as a common error, even for a
            // failed HTTP code. With the flag true, 503 is tested before the general failure
            // branch, so it gets its own dialog and never reaches showServerError. A 404, say,
            // shows CMN_D05 with that code.
            when {
                requiredDisplayFailedErrorDialog && response.code() == 503 -> {
                    SelectionDialog(requireContext(), "CMN_D04")
                        .setMessage(R.string.CMN_D04_MESSAGE)
                        .setPositiveButton(R.string.CMN_D04_BUTTON1)
                        .build()
                    true
                }

                requiredDisplayFailedErrorDialog && !response.isSuccessful -> {
                    showServerError(response.code())
                    true
                }

                // 共通エラー無し
                else -> false
            }

        }
    }

    fun showNetworkError() {
        SelectionDialog(requireContext(), "CMN_D02")
            .setMessage(R.string.CMN_D02_MESSAGE)
            .setPositiveButton(R.string.CMN_D02_BUTTON1)
            .build()
    }

    fun showServerError(statusCode: Int) {
        SelectionDialog(requireContext(), "CMN_D05")
            .setMessage(getString(R.string.CMN_D05_MESSAGE, statusCode))
            .setPositiveButton(R.string.CMN_D05_BUTTON1)
            .build()
    }

    fun hideKeyboard() {
        val inputManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val windowToken = activity?.currentFocus?.windowToken
        // When nothing has focus, the token is null and is passed as is. HIDE_NOT_ALWAYS leaves
        // open a keyboard the user opened explicitly.
        inputManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * ビューのタッチでキーボードを閉じます
     */
    fun hideKeyboardOnTouch(view: View? = this.view) {
        // Returns false so the touch is not consumed and the view keeps its normal handling. The
        // default target is the fragment's root view, and nothing happens when that is null.
        view?.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
    }

    override fun onResume() {
        // On API 30 and up, only the light-status-bar flag is changed, through
        // WindowInsetsController with that flag as mask. Older versions overwrite
        // systemUiVisibility as a whole. In both cases dark icons are used unless is_night is
        // true.
        val window = requireMainActivity().window
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    if (!resources.getBoolean(R.bool.is_night)) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    if (!resources.getBoolean(R.bool.is_night)) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
            }
        }
        // Toolbar and drawer are reset before super.onResume runs.
        resetToolbar()
        lockDrawer()
        super.onResume()
    }

    fun clearState() {
        // Hides the progress that sendRequest shows, and drops failures the same way.
        runCatching {
            requireMainActivity().hideProgress()
        }
    }

    override fun onStop() {
        // Runs before super.onStop, while the activity's focused view can still be reached.
        hideKeyboard()
        super.onStop()
    }

    /**
     * Final, so every subclass gets these subscriptions. Each observe uses this fragment as owner,
     * so values arrive only while it is at least started, and the subscription ends when it is
     * destroyed.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )

        // SplashFragment skips the devices feed and the push payloads. Every fragment observes
        // spot feeds and routes, and each response goes through handleResponse.
        if (this !is SplashFragment) {
            MiteneGpsApp.getDatabaseProvider().devices.observe(this) { response ->
                handleResponse(response)
            }
        }
        MiteneGpsApp.getDatabaseProvider().spotFeeds.observe(this) { response ->
            handleResponse(response)
        }

        MiteneGpsApp.getDatabaseProvider().routes.observe(this) { response ->
            handleResponse(response)
        }

        // A push shown in the app opens its dialog on the resumed screen while logged in (PushObserver
        // 0); the process coming to the foreground reloads the shared data and sets the screen up (1).
        if (this !is SplashFragment) {
            MiteneGpsApp.app().payloadLiveData.observe(this, Observer(PushObserver(this, 0)))
        }
        MiteneGpsApp.app().foregroundState.observe(this, Observer(PushObserver(this, 1)))
        MiteneGpsApp.app().backgroundState.observe(this, Observer(PushObserver(this, 2)))
    }

    final override fun onDetach() {
        clearState()
        // Runs before super.onDetach, while the fragment still has its activity.
        val mainActivity = requireMainActivity()
        // Reinstalls a plain Up handler on the toolbar, since a fragment may have replaced it.
        mainActivity.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            mainActivity.onSupportNavigateUp()
        }
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments go to onArguments once and are then nulled, so the Bundle is not kept with the
        // fragment afterwards.
        val args = arguments
        if (args != null) {
            onArguments(args)
        }

        // Bundle をクリアします
        arguments = null

        // By default only GpsDeviceRegistrationFragment reports an options menu, and
        // onCreateOptionsMenu then empties it through clearMenu.
        setHasOptionsMenu(isDeviceRegistration())
    }

    open fun onArguments(args: Bundle) {}

    open fun onSetup() {}

    open fun onBackPressed() {}

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        clearMenu(menu, menuInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearFindViewByIdCache runs after the view is destroyed, not when it is created.
        clearFindViewByIdCache()
    }

    /**
     * メニューをクリアするステップ
     *
     * @param menu このフラグメントのオプションメニュー
     * @param menuInflater オプションメニューのインフレーター
     */
    open fun clearMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.clear()
    }

    abstract fun clearFindViewByIdCache()

    open fun isDeviceRegistration(): Boolean {
        return this is GpsDeviceRegistrationFragment
    }

    /**
     * Throws when the fragment is detached or its host is not a MainActivity. The runCatching
     * callers rely on this to fail silently.
     */
    fun requireMainActivity(): MainActivity = requireActivity() as MainActivity

    /**
     * 多重実行を防ぎ、[msg] ミリ秒後に再び実行できるようにします。
     *
     * @param msg 再実行可能になるまでの待ち時間(ミリ秒)
     * @param runnableRunning 実行する処理
     */
    fun acquireAndRun(msg: Long = 200L, runnableRunning: () -> Unit) {
        // tryAcquire never suspends, so a second call within msg milliseconds (200 by default)
        // finds no permit and is dropped. The action runs at once on the caller's thread, and a
        // coroutine releases the permit after the delay.
        if (semaphore.tryAcquire()) {
            runnableRunning()
            lifecycleScope.launch(Dispatchers.Default) {
                delay(msg)
                semaphore.release()
            }
        }
    }

    /**
     * RESUMED 以降の状態で起動画面へ遷移し、[runnableRunning] を実行します。
     */
    fun toLaunch(runnableRunning: () -> Unit) {
        // When resumed, it navigates to launch_navigation, popping splash_navigation and
        // everything above it, then runs the action. Otherwise a one-shot observer removes itself
        // on the next resume and retries, so the action still follows the navigation.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            findNavController().navigate(
                R.id.launch_navigation,
                null,
                navOptions {
                    popUpTo(R.id.splash_navigation) { inclusive = true }
                }
            )
            runnableRunning()
        } else {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    lifecycle.removeObserver(this)
                    toLaunch(runnableRunning)
                }
            })
        }
    }

    /** [acquireAndRun] under the name the screens' click listeners call it by. */
    fun runDelayed(msg: Long, runnableRunning: () -> Any?) = acquireAndRun(msg) { runnableRunning() }

    /**
     * Static entry points for callers that have no BaseFragment receiver. Both use the 200 ms
     * window.
     */
    companion object {
        /** A link's or switch's action on [fragment], behind the fragment's double-tap guard. */
        @JvmStatic
        fun launchDelayed(fragment: BaseFragment, runnableRunning: () -> Any?) = fragment.runDelayed(200L, runnableRunning)

        /** Runs [action] on [fragment] while it is attached, once at a time (acquireAndRun). */
        @JvmStatic
        fun runIfAttached(fragment: BaseFragment, action: () -> Any?) {
            // Checks isAdded first, so nothing runs for a fragment that is not attached.
            if (fragment.isAdded) {
                fragment.acquireAndRun(200L) { action() }
            }
        }
    }
}
