package app.spot.load

import jp.co.oblato.miteneGPS.db.entity.Spot
import androidx.lifecycle.lifecycleScope
import jp.co.oblato.miteneGPS.function.set.s17.LorbeVanSettingFragment

/**
 * Runs the action for the chosen spot once the fragment is resumed.
 */
class SpotSelectedHandler(
    private val fragment: LorbeVanSettingFragment
) : Function1<Spot, Unit> {
    override fun invoke(spot: Spot) {
        // Uses kind 2: recommended spots ask first, others save directly.
        fragment.lifecycleScope.launchWhenResumed { SpotActionLambda(spot, fragment).invoke() }
    }
}
