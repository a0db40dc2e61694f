/*
 * Either opens the help page in a viewer app or starts a save for the view model's device id with
 * no spot.
 */
package app.spot.load

import jp.co.oblato.miteneGPS.function.set.s17.LorbeVanSettingFragment

/**
 * number 0 opens the spot help page; any other value saves the selected spot.
 */
class SpotHelpLink(
    private val fragment: LorbeVanSettingFragment,
    private val number: Int
) : Function0<Unit> {
    override fun invoke() {
        if(this.number == 0) {
            // Throws ActivityNotFoundException when no app handles ACTION_VIEW.
            fragment.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://help.example/hc/ja/articles/900004244806")))
        }else {
            val selectedSpotId = fragment.lorbeVanViewModel.deviceId
            if(selectedSpotId != null) {
                // Passes a null spot; a null device id skips the save.
                fragment.presenter.saveSpot(selectedSpotId, null)
            }
        }
    }
}
