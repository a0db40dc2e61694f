/*
 * Serves as the shared base for the app's screen fragments, tying each one to app-wide events and
 * common UI chores. On attach it registers a back-press callback and observers on
 * application-level LiveData for push payloads, session resets and close events. The dialogs and
 * session state these produce live in an activity-scoped SessionViewModel, so screens of the same
 * activity share them. Lifecycle overrides restyle the status bar, reset the toolbar and lock the
 * drawer on resume, hide the keyboard on stop and call releaseBindings once the view is destroyed.
 * initAndLaunch wipes cached files, tokens and view-model state before navigating to the launch
 * screen, and handleResult maps HTTP and body codes to error dialogs.
 */
package jp.co.oblato.miteneGPS.common

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import fd.SessionViewModel
import dd.FileUtils
import dd.Prefs
import dd.Toaster
import gd.AppDialogBuilder
import gd.SpotDialogFragment
import jp.co.oblato.miteneGPS.MainActivity
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Spot
import jp.co.oblato.miteneGPS.function.ent.s01.SplashFragment
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import qa.NavigationClickListener
import ra.ErrorBody
import retrofit2.Response
import ua.BaseView
import ua.ClickListener
import ua.TouchListener
import java.io.File

abstract class BaseFragment(@LayoutRes q: Int) : Fragment(q), BaseView {

    companion object {
        const val NONE = 0
    }

    /**
     * Scoped to the host activity, so dialog references, selections and pending values stored here
     * are shared by every fragment of that activity and outlive a single screen.
     */
    val viewModel by activityViewModels<SessionViewModel>()

    /**
     * Holds a single permit, so while userAction holds it, further userAction calls on this
     * fragment are dropped rather than queued.
     */
    val throttle: Semaphore = Semaphore(1)
    /**
     * Created disabled, so back presses get default handling until a subclass sets isEnabled to
     * true; after that, onBackPressed is called instead.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (isEnabled) {
                onBackPressed()
            }
        }
    }

    open fun readArguments(bundle: Bundle) { /* override here */ }
    /**
     * By default only GpsDeviceRegistrationFragment gets an options menu; other screens must
     * override this to get one.
     */
    open fun shouldShowOptionsMenu() = this is GpsDeviceRegistrationFragment
    open fun onBackPressed() { /* override here*/ }
    open fun onSessionReset() { /* override here*/ }

    abstract fun releaseBindings()

    fun installTouchListener(view: View? = this.view) {
        view?.setOnTouchListener(TouchListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is passed as the lifecycle owner, so the callback is removed automatically
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // The splash screen never observes payloads, so a payload arriving while it is shown stays
        // in the LiveData for the next screen to handle.
        if (this !is SplashFragment) {
            MiteneGpsApp.app().pushPayload.observe(this, Observer { t ->
                t ?: return@Observer

                val q = Prefs.instance ?: Prefs(MiteneGpsApp.app())
                if (q.loginStatus() == LoginStatus.Login) {
                    if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        // Ordinal 4 opens the spot dialog and ordinal 5 the disconnected dialog.
                        // Any other ordinal, a logged-out state or a screen not yet resumed shows
                        // nothing, and the payload is still cleared below.
                        when (t.type.ordinal) {
                            4 -> showSpotDialog(t.deviceName, t.spot())
                            5 -> showDeviceDisconnectedDialog(t.deviceId, t.deviceName)
                        }
                    }
                }

                // Posting null marks the payload as consumed so later observers do not show it
                // again; the null check above ignores the reset value.
                MiteneGpsApp.app().pushPayload.postValue(null)
            })
        }

        MiteneGpsApp.app().sessionReset.observe(this, Observer { t ->
            if (t) {
                // Shared state is reset and the flag posted back to false before the subclass hook
                // runs, so observers registered later do not repeat the same reset.
                viewModel.resetState(releaseLock = true)
                MiteneGpsApp.app().sessionReset.postValue(false)

                onSessionReset()
            }
        })

        MiteneGpsApp.app().closeEvent.observe(this, Observer { t ->
            if (t) {
                // A close event does the same reset and flag clearing as a session reset, but does
                // not call onSessionReset.
                viewModel.resetState(releaseLock = true)
                MiteneGpsApp.app().closeEvent.postValue(false)
            }
        })
    }

    override fun onCreate(x: Bundle?) {
        super.onCreate(x)
        arguments?.let { readArguments(requireNotNull(it)) }
        // Arguments are consumed once and then cleared, so a fragment recreated from saved state
        // does not call readArguments again with the same bundle.
        arguments = null

        setHasOptionsMenu(shouldShowOptionsMenu())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clears every item by default, so menu items from the activity or earlier screens do not
        // carry over; override clearOptionsMenu to keep or add items.
        clearOptionsMenu(menu, inflater)
    }

    override fun onDetach() {
        // This runs before super.onDetach, while requireActivity still returns the host; the
        // toolbar's navigation click handler is then reset to one bound to the activity.
        closeSession()

        requireMainActivity().apply {
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(NavigationClickListener(this))
        }
        super.onDetach()
    }

    override fun onResume() {
        // On API 30 and above the insets controller is used, and below it the older
        // systemUiVisibility flag. In both cases dark status-bar icons are requested when
        // R.bool.is_night is false and cleared when it is true.
        requireMainActivity().window?.let { x ->
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                (x.decorView.windowInsetsController)?.setSystemBarsAppearance(
                    if (!resources.getBoolean(R.bool.is_night)) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                x.decorView.systemUiVisibility = if (!resources.getBoolean(R.bool.is_night)) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_VISIBLE
            }
        }

        resetToolbarTitle()
        lockDrawer()
        super.onResume()
    }

    override fun onStop() {
        hideKeyboard()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so subclasses drop their view references only once the view hierarchy
        // is gone.
        releaseBindings()
    }

    // Keeps the navigation drawer closed while this screen is shown.
    open fun lockDrawer() {
        requireMainActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    open fun resetToolbarTitle() {
        getToolbar()?.let { t ->
            t.findViewById<LinearLayout>(R.id.custom_title)?.let { t.removeView(it) }
            t.setTitle("")
        }
    }

    open fun clearOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    fun requireMainActivity() = requireActivity() as MainActivity

    override fun closeSession() {
        // runCatching swallows the exception requireMainActivity throws when the fragment is
        // detached or the host is not a MainActivity, so the call then does nothing.
        runCatching {
            requireMainActivity().run {
                // Launched in the activity's scope rather than the fragment's, so the work can
                // outlive this fragment; it waits until the activity is at least started.
                lifecycleScope.launchWhenStarted {
                    closeSession(this@run)
                }
            }
        }
    }

    override fun reloadSession() {
        runCatching {
            requireMainActivity().run {
                lifecycleScope.launchWhenStarted {
                    reloadSession(this@run)
                }
            }
        }
    }

    override fun initAndLaunch(y: () -> Unit) {
        // The work runs on the IO dispatcher; dialog dismissal and navigation switch to Main
        // because they touch the UI.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                viewModel.spotDialog?.dismiss()

                viewModel.confirmDialog?.dismiss()

                viewModel.deviceDialog?.dismiss()
            }

            MiteneGpsApp.imageCache().clear()

            val context = requireContext()

            // File.delete removes only empty directories, so each child directory's entries are
            // deleted first, then the child, and finally the root.
            context.getExternalFilesDir("profile")?.let { root ->
                if (root.isDirectory) {
                    root.listFiles()?.forEach { x ->
                        if (x.isDirectory) {
                            x.listFiles()?.forEach(FileUtils::delete)
                        }
                        x.delete()
                    }
                }
                root.delete()
            }

            context.getExternalFilesDir("marker")?.let { root ->
                if (root.isDirectory) {
                    root.listFiles()?.forEach { x ->
                        if (x.isDirectory) {
                            x.listFiles()?.forEach(FileUtils::delete)
                        }
                        x.delete()
                    }
                }
                root.delete()
            }

            File(context.filesDir, ".token").takeIf { it.exists() }?.also {
                it.delete()
            }

            // postValue is used because this code runs off the main thread, where LiveData
            // setValue is not allowed.
            viewModel.userInfo.postValue(null)
            viewModel.spots.postValue(null)

            viewModel.selectedSpot = null
            viewModel.refreshSelection()

            viewModel.selectedDevice = null
            viewModel.refreshSelection()

            viewModel.pendingSpot = null

            viewModel.isSyncing = false
            viewModel.isLoaded = false
            viewModel.pendingJobs.clear()
            viewModel.sessionReset.postValue(true)

            viewModel.pendingAction = null
            viewModel.pendingDevice = null
            viewModel.spotDialog = null
            viewModel.pendingSpotName = null

            (Prefs.instance ?: Prefs(MiteneGpsApp.app())).preferences.edit {
                // Token, uuid and notification-related keys are removed in one edit batch, and
                // login_status is set to 2.
                remove("token")
                remove("uuid")

                remove("fcm_token_registered")
                remove("displayed_notice_datetime")

                putInt("login_status", 2)
            }

            (requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

            withContext(Dispatchers.Main) {
                // Navigation pops everything up to and including splash_navigation, then runs the
                // passed-in callback.
                if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    findNavController().navigate(
                        R.id.launch_navigation,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.splash_navigation, true).build()
                    )
                    y()
                } else {
                    // If the screen is not yet resumed, navigation and the callback are deferred
                    // until the next ON_RESUME event.
                    lifecycle.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        fun onResume() {
                            findNavController().navigate(
                                R.id.launch_navigation,
                                null,
                                NavOptions.Builder().setPopUpTo(R.id.splash_navigation, true).build()
                            )
                            y()
                        }
                    })
                }
            }
        }
    }

    override fun showToast(q: String) {
        Toaster.show(requireContext(), q, false)
    }

    override fun showConnectionError() {
        AppDialogBuilder(requireContext(), "CMN_D02")
            .setMessage(R.string.CMN_D02_MESSAGE)
            .setPositiveButton(R.string.CMN_D02_BUTTON1, null)
            .show()
    }

    override fun handleResult(p: Response<out ErrorBody>?) {
        // A null response is treated as a connection error.
        p ?: run {
            showConnectionError()
            return
        }

        // Example: HTTP 503 shows CMN_D04, and HTTP 404 shows CMN_D05 with 404 in its message.
        // Only successful responses go on to the body check.
        when (val x = p.code()) {
            503 -> {
                AppDialogBuilder(requireContext(), "CMN_D04")
                    .setMessage(R.string.CMN_D04_MESSAGE)
                    .setPositiveButton(R.string.CMN_D04_BUTTON1, null)
                    .show()
            }
            else -> {
                if (!p.isSuccessful) {
                    AppDialogBuilder(requireContext(), "CMN_D05")
                        .setMessage(getString(R.string.CMN_D05_MESSAGE, x))
                        .setPositiveButton(R.string.CMN_D05_BUTTON1, null)
                        .show()
                    return
                }
                // For a successful response, body code 300 shows CMN_D03, whose button goes to
                // ClickListener. Body code 200 shows CMN_D07, and any other body code, for example
                // 401, shows CMN_D06 with that code. A null body or code shows nothing.
                when (p.body()?.code()) {
                    300 -> {
                        AppDialogBuilder(requireContext(), "CMN_D03")
                            .setMessage(R.string.CMN_D03_MESSAGE)
                            .setPositiveButton(R.string.CMN_D03_BUTTON1, ClickListener(this))
                            .show()
                    }
                    200 -> {
                        AppDialogBuilder(requireContext(), "CMN_D07")
                            .setMessage(R.string.CMN_D07_MESSAGE)
                            .setPositiveButton(R.string.CMN_D07_BUTTON1, null)
                            .show()
                    }
                    else -> {
                        p.body()?.code()?.also { x ->
                            AppDialogBuilder(requireContext(), "CMN_D06")
                                .setMessage(getString(R.string.CMN_D06_MESSAGE, x))
                                .setPositiveButton(R.string.CMN_D06_BUTTON1, null)
                                .show()
                        }
                    }
                }
            }
        }
    }

    fun getToolbar(): Toolbar? {
        return try {
            requireMainActivity().findViewById(R.id.toolbar)
        } catch (z: Exception) {
            null
        }
    }

    open fun hideKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun userAction(q: Long = 200L, runnable: () -> Unit) {
        // Example with the default 200 ms: a tap at 0 ms runs, a tap at 150 ms is ignored because
        // the permit is still held, and a tap at 250 ms runs again.
        if (throttle.tryAcquire()) {
            runnable.invoke()
            lifecycleScope.launch(Dispatchers.Default) {
                delay(q)
                // Releasing a semaphore that has no held permit throws, and that exception is
                // swallowed here.
                synchronized(this@BaseFragment) {
                    try {
                        throttle.release()
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        }
    }

    override fun showSpotDialog(deviceName: String, spot: Spot) {
        // If the shared spot dialog is still showing, the call returns early, so repeated payloads
        // do not stack dialogs.
        viewModel.spotDialog?.run {
            if (dialog?.isShowing == true) {
                return
            }
        }
        viewModel.spotDialog = SpotDialogFragment(this, deviceName, spot).apply {
            // When confirmed, a snackbar is shown: Other spots use CMN_T02 with only the spot
            // name, and other types use CMN_T01 with the device and spot names. The shared state
            // is then reset and the reference cleared in either case.
            onConfirm = { y ->
                if (y) {
                    showSnackbar(
                        when (spot.type) {
                            Spot.Type.Other -> this@BaseFragment.getString(R.string.CMN_T02_MESSAGE, spot.name)
                            else -> this@BaseFragment.getString(R.string.CMN_T01_MESSAGE, deviceName, spot.name)
                        },
                        Snackbar.LENGTH_SHORT
                    )
                }

                viewModel.resetState(releaseLock = true)

                viewModel.spotDialog = null
            }
        }.also {
            // Shown on the activity's fragment manager, not this fragment's child manager.
            it.show(requireMainActivity().supportFragmentManager, "CMN_D01")
        }
    }

    open fun showDeviceDisconnectedDialog(deviceId: Long, deviceName: String) {
        // Same guard as the spot dialog: an already visible disconnected dialog is not shown
        // twice.
        viewModel.deviceDialog?.run {
            if (isShowing) {
                return
            }
        }

        viewModel.deviceDialog = AppDialogBuilder(requireContext(), "CMN_D09")
            .setMessage(getString(R.string.CMN_D09_MESSAGE, deviceName))
            .setPositiveButton(R.string.CMN_D09_BUTTON1) { _, _ ->
                userAction {
                    // The retry goes through userAction's throttle and waits until this fragment
                    // is started before calling retryAction with the device id.
                    lifecycleScope.launchWhenStarted {
                        retryAction(this@BaseFragment, deviceId)
                    }
                }
            }
            .setNegativeButton(R.string.CMN_D09_BUTTON2, null)
            .show()
    }

    open fun showSnackbar(message: String, y: Int) {
        // Anchored to the activity's content view; does nothing when the fragment has no activity.
        activity?.findViewById<View>(android.R.id.content)?.also {
            Snackbar.make(it, message, y).show()
        }
    }
}
