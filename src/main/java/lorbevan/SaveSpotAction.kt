/*
 * Runs when a menu item on the spot edit screen is chosen. For the check item it copies three
 * values into the given Spot: the typed name, the centre of the map camera and the slider radius.
 * It then launches the save coroutine on the main dispatcher in the presenter's scope. The Spot is
 * changed in place before the save starts, so any holder of the same object sees the edited
 * values.
 */
package lorbevan

import android.view.MenuItem
import android.widget.EditText
import com.google.android.material.slider.Slider
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Spot
import jp.co.oblato.miteneGPS.function.set.s18.LorbeVanEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.geofence.LatLng2

/**
 * スポット登録保存アクション
 */
class SaveSpotAction(
    private val menuItem: MenuItem,
    private val spot: Spot,
    private val fragment: LorbeVanEditFragment
): () -> Unit {

    override fun invoke() {
        if (menuItem.itemId == R.id.item_check) {
            fragment.hideKeyboard()

            val state = fragment.presenter

            val etName = fragment.findCachedViewById(R.id.input_spot_name) as EditText?
            val strName = etName?.text.toString()
            // 改行とタブを取り除く
            val pattern = Regex("[\\n\\t]")
            // For example, a name typed as "Home\tA\n" is stored as "HomeA".
            val replacedName = pattern.replace(strName, "")

            spot.name = replacedName

            // If the map is not ready the action stops here, but spot.name has already been
            // overwritten.
            val map = fragment.map ?: return
            val latlng = map.cameraPosition.target
            spot.coordinate = LatLng2(latlng.latitude, latlng.longitude)

            val slider = fragment.findCachedViewById(R.id.slider_radius) as Slider?

            spot.radius = slider?.value?.toInt() ?: return
            val shareData = fragment.connectionViewModel

            state.scope.launch(Dispatchers.Main) {
                SpotSaveCoroutine(state, spot, shareData)
            }
        }
    }
}
