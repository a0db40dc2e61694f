/*
 * Runs one of three actions of the GPS device linkage selection screen, picked by switchId when
 * the function is invoked. Cases 0 and 1 navigate through the presenter helper's settings with its
 * savedState, 0 to the device registration destination and 1 to follower code sharing, while every
 * other value opens an external link in a viewer activity. invoke only forwards to perform, so
 * both entry points behave the same.
 */
package app.gps.linkage

import android.content.Intent
import android.net.Uri
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s01.GpsDeviceLinkageSelectionFragment
import kotlin.jvm.internal.Lambda
import androidx.navigation.ActionOnlyNavDirections
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import java.util.Date

/**
 * 選択画面に表示するナビゲーションアクション群。
 */
class GpsDeviceLinkageActions(
    val fragment: GpsDeviceLinkageSelectionFragment,
    val switchId: Int) :
    Lambda<Unit>(0), Function0<Unit> {

    fun perform() {
        when (switchId) {
            0 -> run {
                val holder = fragment.presenter.helper
                val directions = ActionOnlyNavDirections(R.id.action_transition_to_gps_device_registration)
                holder.settings.resumedNavigation(holder.savedState, directions)
            }

            1 -> run {
                val presenter = fragment.presenter
                val shareData = fragment.deviceViewModel
                // 有効期限内の認証コードだけを渡す。
                var code: String? = null
                val authenticationCode = shareData.followerCode
                if (authenticationCode != null) {
                    // compareTo above zero means the expiry lies after now; a missing code, or one
                    // that expired even a second ago or expires exactly now, leaves code null.
                    if (authenticationCode.expiresAt.compareTo(Date()) > 0) {
                        code = shareData.followerCode?.code
                    }
                }
                val holder = presenter.helper
                holder.settings.resumedNavigation(holder.savedState, ActionToFollowerCodeSharing(code))
            }


            else -> {
                val presenter = fragment.presenter
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://links.example/c1Ku/amzn")
                presenter.context.startActivity(intent)
            }

        }

    }

    override fun invoke() {
       perform()
    }


}
