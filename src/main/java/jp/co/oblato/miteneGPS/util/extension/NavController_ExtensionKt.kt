/*
 * Delays NavController navigation and back-stack pops until a given Lifecycle is resumed. Each
 * function acts at once when the lifecycle is already RESUMED. Otherwise it adds an observer that
 * removes itself on ON_RESUME and then makes the same NavController call. The NavDirections
 * variant first maps the action to its destination id, so it can skip moving to the screen already
 * shown. The pop variants return the real pop result only when the pop runs at once.
 */
package jp.co.oblato.miteneGPS.util.extension

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

import jp.co.oblato.miteneGPS.R

/**
 * ナビゲーションフラグメントをResumeしたのに合わせてNavigationする.
 *
 * @param directions action
 * @param lifecycle Lifecycle
 */
fun NavController.resumedNavigation(lifecycle: Lifecycle, directions: NavDirections) {
    // ナビゲーションフラグメントのIDを取得
    val navId = when (directions.actionId) {
        // Each action id is paired with the destination it leads to, because the duplicate check
        // compares destinations, not actions. An action missing from this table falls back to
        // nav_splash, so it is skipped only while the splash destination is current.
        R.id.action_transition_to_account_registration -> R.id.nav_account_registration
        R.id.action_transition_to_account_setting -> R.id.nav_account_setting
        R.id.action_transition_to_authentication_email_send_complete -> R.id.nav_authentication_email_send_complete
        R.id.action_transition_to_cancellation_confirm -> R.id.nav_cancellation_confirm
        R.id.action_transition_to_credit_card_registration -> R.id.nav_credit_card_registration
        R.id.action_transition_to_disconnect_confirm -> R.id.nav_disconnect_confirm
        R.id.action_transition_to_email_change -> R.id.nav_email_change
        R.id.action_transition_to_follower_authentication_code_input -> R.id.nav_follower_authentication_code_input
        R.id.action_transition_to_follower_authentication_code_sharing -> R.id.nav_follower_authentication_code_sharing
        R.id.action_transition_to_gps_detail -> R.id.nav_gps_detail
        R.id.action_transition_to_gps_device_linkage_selection -> R.id.nav_gps_device_linkage_selection
        R.id.action_transition_to_gps_device_profile_setting -> R.id.nav_gps_device_profile_setting
        R.id.action_transition_to_gps_device_registration -> R.id.nav_gps_device_registration
        R.id.action_transition_to_gps_individual_setting -> R.id.nav_gps_individual_setting
        R.id.action_transition_to_gps_top -> R.id.nav_gps_top
        R.id.action_transition_to_login -> R.id.nav_login
        R.id.action_transition_to_member_info -> R.id.nav_member_info
        R.id.action_transition_to_notification_setting -> R.id.nav_notification_setting
        R.id.action_transition_to_operation_mode_setting -> R.id.nav_operation_mode_setting
        R.id.action_transition_to_password_change -> R.id.nav_password_change
        R.id.action_transition_to_password_resetting -> R.id.nav_password_resetting
        R.id.action_transition_to_payment_info -> R.id.nav_payment_info
        R.id.action_transition_to_payment_registration -> R.id.nav_payment_method_registration
        R.id.action_transition_to_profile_image_trimming -> R.id.nav_profile_image_trimming
        R.id.action_transition_to_registration_top -> R.id.nav_registration_top
        R.id.action_transition_to_spot_notification_setting -> R.id.nav_watching_spot_notification_setting
        R.id.action_transition_to_temporary_registration -> R.id.nav_temporary_registration
        R.id.action_transition_to_watcher_list -> R.id.nav_watcher_list
        R.id.action_transition_to_watching_spot_delete -> R.id.nav_watching_spot_delete
        R.id.action_transition_to_watching_spot_edit -> R.id.nav_watching_spot_edit
        R.id.action_transition_to_watching_spot_setting -> R.id.nav_watching_spot_setting
        else -> R.id.nav_splash
    }
    // 同じフラグメントには遷移しない
    if (navId == currentDestination?.id) {
        // The check runs once, at call time, against the destination current then; a deferred
        // navigate below does not repeat it.
        return
    }
    // 遷移処理
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        directions.actionId
        navigate(directions.actionId, directions.arguments, null)
    } else {
        // If the lifecycle never reaches RESUMED, for example because it is destroyed first, this
        // observer never fires and no navigation happens.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // Removing the observer before navigating makes it fire only once, so a later
                // pause and resume does not navigate a second time.
                lifecycle.removeObserver(this)
                directions.actionId
                navigate(directions.actionId, directions.arguments, null)
            }
        })
    }
}

/**
 * ナビゲーションフラグメントをResumeしたのに合わせてNavigationする.
 *
 * @param lifecycle Lifecycle
 * @param resId 遷移先ID
 * @param args 引数
 * @param navOptions NavOptions
 */
fun NavController.resumedNavigation(lifecycle: Lifecycle, resId: Int, args: Bundle?, navOptions: NavOptions?) {
    // Unlike the NavDirections variant, this one has no same-destination check and passes
    // navOptions through to navigate.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        navigate(resId, args, navOptions)
    } else {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // The observer is removed first so the deferred navigate runs on the first
                // ON_RESUME only.
                lifecycle.removeObserver(this)
                navigate(resId, args, navOptions)
            }
        })
    }
}

/**
 * ナビゲーションフラグメントをResumeしたのに合わせてバックスタックをポップさせる.
 *
 * @param lifecycle Lifecycle
 */
fun NavController.resumedPopBackStack(lifecycle: Lifecycle): Boolean {
    // This starts as true, so a pop that is deferred to ON_RESUME is reported as a success before
    // it has run.
    var isSuccess = true
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        currentBackStackEntry?.destination
        // popBackStack returns false when nothing could be popped, and that value becomes the
        // result only on this immediate path.
        isSuccess = popBackStack()
    } else {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                lifecycle.removeObserver(this)
                currentBackStackEntry?.destination
                if (!popBackStack()) {
                    // backStack is none
                }
            }
        })
    }
    // Example: when called while STARTED, this returns true right away, and the pop result at
    // resume is not reported.
    return isSuccess
}

/**
 * ナビゲーションフラグメントをResumeしたのに合わせてバックスタックを任意の地点でポップさせる.
 *
 * @param lifecycle  Lifecycle
 * @param destinationId the topmost destination to retain
 * @param inclusive     whether the given destination should also be popped.
 */
fun NavController.resumedPopBackStack(lifecycle: Lifecycle, destinationId: Int, inclusive: Boolean): Boolean {
    var isSuccess = true
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        // Pops entries until destinationId is on top; when inclusive is true, that entry is popped
        // as well.
        isSuccess = popBackStack(destinationId, inclusive)
    } else {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                lifecycle.removeObserver(this)
                // The result of this deferred pop is not sent back to the caller.
                if (!popBackStack(destinationId, inclusive)) {
                    // backStack is none
                }
            }
        })
    }
    // Like the single-pop variant, this returns true whenever the pop is deferred.
    return isSuccess
}
