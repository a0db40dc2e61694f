/*
 * Removes one point of the range being edited from the map and from the view model together. The
 * markers, lines and points lists stay index-aligned: the line arriving at point i sits at i-1,
 * and the line leaving it sits at i. Afterwards the mode, the edited flag and the complete button
 * are updated as a drag updates them.
 */
package rangeedit

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s36.EditTelleNexFragment

/**
 * The range editor's point removal (the app's side of app.map.stub.MarkerRemoveStub): the tapped point goes, the
 * points after it are renumbered, the two lines at the gap are replaced by one joining its neighbours, and
 * complete stays on only with three points or more.
 */
object MarkerRemoveHandler {
    @JvmStatic
    fun remove(fragment: EditTelleNexFragment, marker: Marker) {
        // A marker without an Int tag is not one of the points, and with no map the removal is
        // skipped. Either way, the three lists are never changed out of step.
        val index = marker.tag as? Int ?: return
        if (!fragment.hasMap()) return
        val viewModel = fragment.editViewModel
        val markers = viewModel.markers
        val segments = viewModel.segments
        markers.removeAt(index).remove()
        // Tags are the list positions the drag and remove handlers read, so every later marker
        // moves down by one.
        for (i in index until markers.size) markers[i].tag = i
        // The last point carries the end icon (as a tapped point gets it), in case the old last was removed.
        markers.lastOrNull()?.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker))
        if (segments.isNotEmpty()) {
            // The line arriving at the point (for point 0, the closing line) and the one leaving it.
            val previous = if (index == 0) segments.lastIndex else index - 1
            val next = if (index <= segments.lastIndex) index else null
            for (i in setOfNotNull(previous, next).sortedDescending()) segments.removeAt(i).remove()
            if (markers.size >= 3) {
                // Point 0 or the last point gone: the ring closes from the last point to the first.
                val before = if (index == 0) markers.last() else markers[index - 1]
                val after = if (index > markers.lastIndex) markers.first() else markers[index]
                val line = fragment.addEdgeLine(before.position, after.position, after == markers.first())
                if (line != null) {
                    // In that example the new line from old point 0 to old point 2 goes in at 0,
                    // giving [0-2, 2-3, 3-0]. A line replacing the gap at point 0 closes the ring,
                    // so it goes at the end.
                    if (index == 0) segments.add(line) else segments.add(index - 1, line)
                }
            } else if (markers.size == 2) {
                // Guess: the one line left between two points is drawn plain, as when a second point is tapped.
                segments.first().setPattern(null)
            }
        }
        viewModel.points.removeAt(index)
        if (viewModel.mode == EditTelleNexMode.EDIT) {
            viewModel.mode = EditTelleNexMode.EDITED
            fragment.updateDescription()
        }
        viewModel.edited = true
        fragment.setCompleteEnabled(viewModel.points.size >= 3)
    }
}
