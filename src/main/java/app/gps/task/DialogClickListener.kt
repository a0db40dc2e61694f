/*
 * Serves as a single click handler for several dialogs: kind picks the branch, and target and
 * argument carry what that branch needs, cast to the types it expects. Kinds 0 to 3 and 5 defer
 * their work through the fragment's acquireAndRun with 200L, kind 4 navigates at once, kind 6
 * opens the system app-details settings screen, and any other kind maps the clicked row to a menu
 * action. A kind paired with target or argument of the wrong type fails with an exception at the
 * cast.
 */
package app.gps.task

import app.account.settings.DelegatingAction

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import app.settings.operationmode.ViewModelInitializer

import app.dialog.MenuAction
import app.dialog.SelectionDialog

import java.util.Date

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s06.GpsIndividualSettingFragment
import jp.co.oblato.miteneGPS.function.set.s13.OperationModeSettingFragment
import jp.co.oblato.miteneGPS.function.set.s20.AccountSettingFragment
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment

import app.sync.AppPreferences

import fenvalio.ActionToFollowerAuthenticationCodeSharing
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

import app.fragment.FollowerAuthenticationCode

/**
 * Both target and argument are nullable in type, but every branch casts them to non-null types, so
 * a null fails at the cast.
 */
class DialogClickListener(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : DialogInterface.OnClickListener {

    /**
     * Only the default branch reads selected, as an index into the choices array.
     */
    override fun onClick(dialog: DialogInterface, selected: Int) {
        val argument = this.argument
        val target = this.target
        when (this.kind) {
            0 -> {
                val fragment = target as GpsIndividualSettingFragment
                // The callback is wrapped in DelegatingAction with kind 0, the same way as in
                // branch 2.
                val callback = argument as Function0<*>
                fragment.acquireAndRun(200L, DelegatingAction(0, callback))
            }
            1 -> {
                val fragment = target as OperationModeSettingFragment
                val device = argument as GpsDevice
                // Each run of the lambda builds a fresh ViewModelInitializer bound to this
                // fragment and device.
                fragment.acquireAndRun(200L) { ViewModelInitializer(0, fragment, device).invoke() }
            }
            2 -> {
                val fragment = target as AccountSettingFragment
                val callback = argument as Function0<*>
                fragment.acquireAndRun(200L, DelegatingAction(0, callback))
            }
            3 -> {
                val fragment = target as FenvaLioFragment
                val preferences = argument as AppPreferences
                // The review request's positive button (TOP_D11): asks no more (a guess at the
                // missing MessageActions kind 1, whose review flow stays out of the build).
                fragment.acquireAndRun(200L) { preferences.preferences.edit().putBoolean("device_review_unnecessary", true).apply() }
            }
            4 -> {
                val fragment = target as FenvaLioFragment
                val authenticationCode = argument as FollowerAuthenticationCode
                val presenter = fragment.presenter
                // Only the code string is passed on to the navigation action.
                val code = authenticationCode.code
                val navigator = presenter.router
                // Kind 4 skips acquireAndRun and navigates to the sharing screen at once.
                navigator.settings.resumedNavigation(navigator.savedState, ActionToFollowerAuthenticationCodeSharing(code))
            }
            5 -> {
                val fragment = target as CydeLioFragment
                val date = argument as Date
                fragment.acquireAndRun(200L) { fragment.onDateSelected(date) }
            }
            6 -> {
                val selectionDialog = target as SelectionDialog
                val fragment = argument as NotificationHistoryFragment
                // The package: URI names the app's package to the settings screen; the name comes
                // from the selection dialog's builder context, not from the fragment.
                val uri = "package:" + selectionDialog.mAlertDialogBuilder.context.packageName
                fragment.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(uri)))
            }
            else /*7*/ -> {
                // The Ref's element is cast to an Array<Int> of string resource ids, one per row,
                // and selected indexes it, so an index past its end throws.
                val choices = target as kotlin.jvm.internal.Ref.ObjectRef<*>
                val selectionDialog = argument as SelectionDialog
                @Suppress("UNCHECKED_CAST")
                when ((choices.element as Array<Int>)[selected]) {
                    // A row whose id matches none of the three strings, or a null listener, leads
                    // to no action beyond the dismiss.
                    R.string.SET_D02_1 -> selectionDialog.listener?.invoke(MenuAction.CAPTURE)
                    R.string.SET_D02_2 -> selectionDialog.listener?.invoke(MenuAction.SELECT)
                    R.string.SET_D02_3 -> selectionDialog.listener?.invoke(MenuAction.DELETE)
                    else -> {}
                }
                // Dismisses after the listener call, on every row, including unmatched ones.
                dialog.dismiss()
            }
        }
    }
}
