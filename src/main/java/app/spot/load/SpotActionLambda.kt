/*
 * Turns one spot action into a save, a background recommend update or a confirmation dialog, all
 * driven through the settings fragment's presenter.
 */
package app.spot.load

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Spot
import jp.co.oblato.miteneGPS.function.set.s17.LorbeVanSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog.SelectionDialog

/**
 * kind 0 saves the spot, kind 1 sends the recommend update,
 * any other kind asks first when the spot is recommended and saves otherwise.
 */
class SpotActionLambda(
    private val fragment: LorbeVanSettingFragment,
    private val spot: Spot,
    private val kind: Int
) : Function0<Unit> {
    /**
     * The swapped argument order selects kind 2, the confirm-or-save path.
     */
    constructor(spot: Spot, fragment: LorbeVanSettingFragment) : this(fragment, spot, 2)

    override fun invoke() {
        when (kind) {
            0 -> fragment.presenter.saveSpot(spot.deviceId, spot)
            1 -> {
                val presenter = fragment.presenter
                // Presenter and view model are read on the calling thread so the IO coroutine
                // never reaches back into the fragment.
                val shareData = fragment.connectionViewModel
                fragment.sendRequest(null)
                // Runs in the presenter's lifecycle scope, so it stops with that scope.
                presenter.lifecycleScope.launch(Dispatchers.IO) {
                    updateRecommend(spot, presenter, shareData)
                }
            }
            else -> if (spot.recommend) {
                val context = fragment.requireContext()
                val dialog = SelectionDialog(context, "CMN_D24")
                dialog.setMessage(R.string.SET_D24_1)
                // Both buttons share one listener type, told apart by 0 and 1; the negative button
                // has no listener.
                dialog.setPositiveButton(R.string.SET_D24_2, SpotDeleteListener(fragment, spot, 0))
                dialog.setNeutralButton(R.string.SET_D24_3, SpotDeleteListener(fragment, spot, 1))
                dialog.setNegativeButton(R.string.SET_D24_4, null)
                dialog.show()
            } else {
                fragment.presenter.saveSpot(spot.deviceId, spot)
            }
        }
    }
}
