/*
 * Sends one click to the screen or list handler picked by kind. It casts target, and extra where
 * used, to the type that kind expects, so a mismatched target throws ClassCastException. Screen
 * buttons run their action through the fragment's acquireAndRun with 200L and a handler or lambda.
 * The watcher-list row calls the adapter's callback directly.
 */
package com.amplifyframework.devmenu

import android.view.View
import app.adapters.FollowerListAdapter
import app.family.model.MemberInfo
import app.evraro.ActionRangeLambda
import jp.co.oblato.miteneGPS.function.top.s05.ActionRangeDetailFragment
import gps.registration.RegistrationActionHandler
import friend.referral.ReferralCodeAction
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment
import jp.co.oblato.miteneGPS.function.set.s37.DeleteAccountFragment
import jp.co.oblato.miteneGPS.function.set.s40.FriendReferralCodeFragment

/**
 * Click listener of the screens' buttons and list rows (app code, not Amplify's); [kind] tells
 * which button of which [target] (a screen or a list) it serves; a list row gives its [position],
 * and [extra] carries what the click needs besides.
 */
class a_2 @JvmOverloads constructor(
    private val kind: Int,
    private val target: Any,
    private val position: Int = 0,
    private val extra: Any? = null
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A kind not listed here ignores the click.
        when (kind) {
            // Help button of the GPS device registration screen: opens the help article.
            9 -> {
                val registration = target as GpsDeviceRegistrationFragment
                // Hands acquireAndRun a RegistrationActionHandler built with the fragment and 0,
                // not a lambda.
                registration.acquireAndRun(200L, RegistrationActionHandler(registration, 0))
            }
            // The delete button of the account deletion screen (SET-S37): asks the server to delete the account.
            21 -> {
                val screen = target as DeleteAccountFragment
                // presenter is read inside the lambda, so it is looked up when the lambda runs,
                // not when the click arrives.
                screen.acquireAndRun(200L) { screen.presenter.deleteAccount() }
            }
            // A row of the watcher list (SET-S10): hands its member ([extra]) to the adapter's
            // onItemClick.
            8 -> (target as FollowerListAdapter).onItemClick?.invoke(extra as MemberInfo)
            // The share button of the friend-referral code screen: shares the invite code
            // ([extra]) captured when the listener was built.
            10 -> {
                val referral = target as FriendReferralCodeFragment
                // The cast of extra sits inside the lambda, so an extra that is not a String
                // throws only when the lambda runs.
                referral.acquireAndRun(200L) { ReferralCodeAction(1, referral, extra as String)() }
            }
            // The invite code button of the friend-referral code screen: copies the code.
            22 -> {
                val referral = target as FriendReferralCodeFragment
                // Passes the clicked view v itself to ReferralCodeAction with 0.
                referral.acquireAndRun(200L) { ReferralCodeAction(0, referral, v)() }
            }
            // The watch-range registration button of the action range screen (TOP-S05): makes the
            // range of the selected tab ([extra], the tab layout) the device's watch range.
            11 -> {
                val detail = target as ActionRangeDetailFragment
                // extra is passed to ActionRangeLambda as it is, with no cast here.
                detail.acquireAndRun(200L) { ActionRangeLambda(0, detail, extra)() }
            }
        }
    }
}
