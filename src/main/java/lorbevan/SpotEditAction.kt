/*
 * Handles the edit screen's actions by index. Index 0 hides the map guidance label, stores GONE in
 * the edit view model and hides the keyboard. Any other index opens the full-screen Places
 * autocomplete search, limited to Japan and asking only for the place's coordinates and name. The
 * chosen place comes back through whatever callback the fragment registered for
 * placePickerLauncher.
 */
package lorbevan

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s18.LorbeVanEditFragment

/**
 * スポット編集画面のアクション
 */
class SpotEditAction(
    private val fragment: LorbeVanEditFragment,
    private val menuIndex: Int
): () -> Unit {

    override fun invoke() {
        // Every value other than 0, including negatives, opens the place search.
        when (menuIndex) {
            0 -> {
                // 地図の案内表示を閉じる
                val label = fragment.findCachedViewById(R.id.label_map_information) as TextView?
                label?.visibility = View.GONE
                // The label and the view model are both set, so the view and the state kept in
                // editViewModel agree.
                fragment.editViewModel.mapInformationVisibility = View.GONE
                fragment.hideKeyboard()
            }
            else -> {
                // 場所検索画面を開く
                fragment.placePickerLauncher.launch(Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN,
                    listOf(Place.Field.LAT_LNG, Place.Field.NAME)
                ).setCountry("jp")
                    .setHint(fragment.getString(R.string.SET_S26_3))
                    .build(ContextThemeWrapper(fragment.requireContext(), R.style.AppTheme_AppBarOverlay)))
            }
        }
    }
}
