package app.spot.load

import jp.co.oblato.miteneGPS.db.entity.Spot
import jp.co.oblato.miteneGPS.function.set.s17.LorbeVanSettingFragment

/**
 * Runs the action for the chosen spot once the fragment is resumed.
 */
class SpotSelectedHandler(
    private val fragment: LorbeVanSettingFragment
) : Function1<Spot, Unit> {
    override fun invoke(spot: Spot) {
        // Uses kind 2: recommended spots ask first, others save directly.
        LifecycleHandler.launchOnResumed(fragment, SpotActionLambda(spot, fragment))
    }
}
