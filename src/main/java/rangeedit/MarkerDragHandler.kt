/*
 * Relays all three drag events to the fragment's onMarkerMoved. Only the drop then writes the
 * marker's new position into the view model's points, at the index held in the marker's tag, and
 * turns an unedited EDIT range into EDITED.
 */
package rangeedit

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import jp.co.oblato.miteneGPS.function.set.s36.EditTelleNexFragment

/**
 * The range editor's marker drag (the app's side of app.map.stub.MarkerEditStub's three events): the lines on
 * either side follow the dragged point; when it is dropped the point is stored and an EDIT range becomes EDITED.
 */
class MarkerDragHandler(private val fragment: EditTelleNexFragment) : GoogleMap.OnMarkerDragListener {
    override fun onMarkerDragStart(marker: Marker) = EditTelleNexFragment.onMarkerMoved(fragment, marker)

    override fun onMarkerDrag(marker: Marker) = EditTelleNexFragment.onMarkerMoved(fragment, marker)

    override fun onMarkerDragEnd(marker: Marker) {
        EditTelleNexFragment.onMarkerMoved(fragment, marker)
        val viewModel = fragment.editViewModel
        // The check counts points, which a drag never adds or removes, so dropping a point only
        // keeps the button as it was.
        fragment.setCompleteEnabled(viewModel.points.size >= 3)
        // A marker whose tag is not an Int carries no point index, so the points and mode stay as
        // they were.
        val index = marker.tag as? Int ?: return
        viewModel.points[index] = marker.position
        if (viewModel.mode == EditTelleNexMode.EDIT) {
            viewModel.mode = EditTelleNexMode.EDITED
            fragment.updateDescription()
        }
    }
}
