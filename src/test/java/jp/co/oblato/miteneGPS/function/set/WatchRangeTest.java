/*
 * Drives the watch-range screens end to end under Robolectric. Each test logs in through
 * HubScreens and seeds the backend device with an optional set range and two learned ranges. It
 * then opens the list from the hub and taps rows, toolbar items, dialog buttons and map points,
 * and checks what the backend device ends up holding. openList stores the seeded device in the
 * device field, so every test reads the saved telleNexData and telleNexMode from it, and
 * ActionRangeTest does the same through its own instance. The shared helper rows() forces a layout
 * so list children exist to click, and map() waits for the map view's async callback.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.EntranceScreens;
import stubs.server.BackendState;

/** A device's watch range: the list (J60), one range (J61), the editor (J62) and a learned action range (J36). */
@RunWith(RobolectricTestRunner.class)
public class WatchRangeTest {

    /** A square round (35.68, 139.76), encoded as the server keeps ranges. */
    static final String RANGE = "_wwxE_{_tYo}@??o}@n}@n}@";
    /** A larger square, a learned action range. */
    public static final String LEARNED = "_chxE_dtsY_pR??_pR~oR~oR";
    /** A month's whole learned range (pattern 1), a larger square. */
    public static final String WHOLE = "_chxE_dtsY_af@??_af@~`f@??~`f@";

    /**
     * Assigned by openList with the backend's record of the test device, so assertions on it see
     * what the app saved through its server calls.
     */
    public BackendState.Device device;

    /** J60: the list shows the set range on its map and the learned month; turning the auto-update switch off saves manual mode (0). */
    @Test
    public void listShowsRangesAndSwitchesMode() throws Exception {
        // Mode 1 makes the seeded range automatic, so the switch starts checked and turning it off
        // shows up as a change to 0.
        MainActivity activity = openList(true, 1);
        RecyclerView list = activity.findViewById(R.id.list_area);
        // Both learned ranges share dateYM 202403, so they make a single month row labelled
        // "Action range 2024/3". The empty string is a row that is neither a TextView nor holds
        // label_item_name.
        assertEquals(List.of("Watch range", "Watch range set", "", "Learned action ranges", "Action range 2024/3"), rows(list));
        GoogleMap map = map(list.findViewById(R.id.map_view));
        assertEquals(4, map.polygons.get(0).options.points.size());

        SwitchMaterial auto = list.findViewById(R.id.swt_auto_update);
        assertTrue(auto.isChecked());
        // Waits out the screen's double-tap guard, as in dialogButton, before the switch is
        // clicked.
        Thread.sleep(300);
        auto.performClick();
        // The save is finished once the backend mode reads 0 and the Progress fragment is gone, so
        // the test does not end while the request is still running.
        await(() -> device.telleNexMode == 0 && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null);
    }

    /** J61: the set range's row opens it on a map; its dialog registers it again (updateDeviceTelleNex) or deletes it (deleteDeviceTelleNex). */
    @Test
    public void detailRegistersAgainAndDeletes() throws Exception {
        MainActivity activity = openList(true);
        // openList(true) seeded mode 0. Setting 1 here lets the re-registration below prove it
        // ran, because registering again leaves the mode at 0.
        device.telleNexMode = 1;
        RecyclerView list = activity.findViewById(R.id.list_area);
        // rows() lays the list out first, so a label's index in the returned list is also the
        // child index to click.
        list.getChildAt(rows(list).indexOf("Watch range set")).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_watch_range_detail);
        // The detail map draws the range asynchronously, and one polygon means the screen is ready
        // for the dialog.
        await(() -> map(activity.findViewById(R.id.map_view)).polygons.size() == 1);

        // Positive registers the same range again, so the data stays RANGE and only the mode
        // changes.
        dialogButton(activity, DialogInterface.BUTTON_POSITIVE);
        await(() -> device.telleNexMode == 0 && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null);
        assertEquals(RANGE, device.telleNexData);
        Thread.sleep(300);
        // Negative deletes the range, which clears telleNexData and returns to the list.
        dialogButton(activity, DialogInterface.BUTTON_NEGATIVE);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_watch_range_setting);
        assertNull(device.telleNexData);
    }

    /** J62: the no-range row opens the editor; three taps on the map make a range, complete saves it (updateDeviceTelleNex) and goes back. */
    @Test
    public void editorSavesTappedRange() throws Exception {
        // No seeded range, so list row 1 is the no-range row that openEditorAndTap clicks.
        MainActivity activity = openList(false);
        GoogleMap map = openEditorAndTap(activity, 3);
        // Three corners give three markers and three lines, the third line closing back to the
        // first corner.
        assertEquals(3, map.markers.size());
        assertEquals(3, map.polylines.size());
        Thread.sleep(300);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_complete_button, 0);
        // Completion is seen as both the saved data and the return to the list, since either alone
        // can come first.
        await(() -> device.telleNexData != null && nav(activity).getCurrentDestination().getId() == R.id.nav_watch_range_setting);
        assertEquals("_wwxE_{_tYo}@??o}@n}@n}@", device.telleNexData); // the three points and the first again, encoded
        RecyclerView list = activity.findViewById(R.id.list_area);
        // The list reloads after the save, so the set-range row appears only some time after
        // navigation.
        await(() -> rows(list).contains("Watch range set"));
        assertFalse(((SwitchMaterial) list.findViewById(R.id.swt_auto_update)).isChecked()); // a drawn range is manual (0)
    }

    /** J61 -> J62: the detail's Edit opens the editor on the shown range (its three corners, change mode). */
    @Test
    public void detailEditsTheShownRange() throws Exception {
        MainActivity activity = openList(true);
        RecyclerView list = activity.findViewById(R.id.list_area);
        list.getChildAt(rows(list).indexOf("Watch range set")).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_watch_range_detail);
        await(() -> map(activity.findViewById(R.id.map_view)).polygons.size() == 1);
        Thread.sleep(300);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_edit, 0);
        // The description label exists only once the editor's view is built, so the destination
        // and the label are awaited together before the label is read.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_edit_watch_range && activity.findViewById(R.id.label_edit_description) != null);
        // SET_S36_6_2 is the description the editor shows in change mode, when it is opened on an
        // existing range.
        assertEquals(activity.getString(R.string.SET_S36_6_2), ((TextView) activity.findViewById(R.id.label_edit_description)).getText().toString());
        // The editor loads the shown range's corners into markers asynchronously, so the test
        // waits until all three are there.
        await(() -> map(activity.findViewById(R.id.map_view)).markers.size() == 3);
    }

    /** J62: removing the first or the last corner closes the drawn ring from the new last corner to the new first. */
    @Test
    public void removingAnEndCornerClosesTheRing() throws Exception {
        MainActivity activity = openList(false);
        GoogleMap map = openEditorAndTap(activity, 3);
        // Two more taps after the first three make five corners. Removing marker 0 leaves four;
        // removing marker 3, then the last one, leaves three. The ring is checked after each
        // removal.
        map.clickMap(new LatLng(35.68, 139.77));
        map.clickMap(new LatLng(35.675, 139.765));
        map.clickMarker(map.markers.get(0));
        assertRing(map, 4);
        map.clickMarker(map.markers.get(3));
        assertRing(map, 3);
    }

    /** The drawn lines are [count], each between two different corners, and one joins the last corner to the first. */
    static void assertRing(GoogleMap map, int count) {
        // One line per corner, because a closed ring of n corners has n sides.
        assertEquals(count, map.polylines.size());
        // The ends are read by marker order, so the map must hold exactly count markers and count
        // must be at least 1.
        LatLng first = map.markers.get(0).getPosition(), last = map.markers.get(count - 1).getPosition();
        boolean closed = false;
        for (Polyline line : map.polylines) {
            // No line may start and end at the same corner, as a wrongly rejoined ring would.
            assertFalse(line.options.points.get(0).equals(line.options.points.get(1)));
            // Or-ing over every line makes the check independent of the order in which the lines
            // are kept.
            closed |= line.options.points.get(0).equals(last) && line.options.points.get(1).equals(first);
        }
        assertTrue(closed);
    }

    /** J62: a dragged point is stored where it is dropped and a tapped point goes; the range saved is the three left. */
    @Test
    public void editorMovesAndRemovesPoints() throws Exception {
        MainActivity activity = openList(false);
        // Taps the first two fixed points, then adds (35.70, 139.80) and (35.68, 139.77) as
        // markers 2 and 3.
        GoogleMap map = openEditorAndTap(activity, 2);
        map.clickMap(new LatLng(35.70, 139.80));
        map.clickMap(new LatLng(35.68, 139.77));
        // Dragging marker 2 to (35.69, 139.77) and removing marker 3 leaves exactly the three
        // points that openEditorAndTap(3) taps, so the saved encoding must equal RANGE.
        map.dragMarker(map.markers.get(2), new LatLng(35.69, 139.77));
        map.clickMarker(map.markers.get(3));
        assertEquals(3, map.markers.size());
        assertEquals(3, map.polylines.size());
        Thread.sleep(300);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_complete_button, 0);
        await(() -> device.telleNexData != null);
        assertEquals(RANGE, device.telleNexData);
    }

    /** J62: two points are no range (complete stays off and saves nothing); leaving asks first (SET_D27). */
    @Test
    public void twoPointsAreRefusedAndLeavingAsks() throws Exception {
        MainActivity activity = openList(false);
        openEditorAndTap(activity, 2);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Two corners make no range, so complete is disabled.
        assertFalse(toolbar.getMenu().findItem(R.id.item_complete_button).isEnabled());
        // Triggering the disabled item anyway must save nothing, which the null data at the end
        // confirms.
        toolbar.getMenu().performIdentifierAction(R.id.item_complete_button, 0);
        // Going up with unsaved points shows the SET_D27 confirmation instead of leaving at once.
        EntranceScreens.up(activity);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.SET_D27_TITLE), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Positive confirms leaving without saving, which returns to the list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_watch_range_setting);
        assertNull(device.telleNexData);
    }

    /** Opens the editor from the list's no-range row and taps [count] points on its map. */
    static GoogleMap openEditorAndTap(MainActivity activity, int count) throws Exception {
        RecyclerView list = activity.findViewById(R.id.list_area);
        // Called only for its layout pass, so the row children exist before one is clicked.
        rows(list);
        // Row 1 is the no-range row only when openList(false) seeded no range.
        list.getChildAt(1).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_edit_watch_range && activity.findViewById(R.id.label_edit_description) != null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Progress")); // "Set a watch range" leaves no progress over the editor
        GoogleMap map = map(activity.findViewById(R.id.map_view));
        // count must be at most 3; a larger value runs past this array.
        LatLng[] points = {new LatLng(35.68, 139.76), new LatLng(35.69, 139.76), new LatLng(35.69, 139.77)};
        for (int i = 0; i < count; i++) {
            map.clickMap(points[i]);
        }
        return map;
    }

    /** Opens the change / delete dialog (SET-D26) of the shown range and taps [button]. */
    static void dialogButton(MainActivity activity, int button) throws Exception {
        // Callers must be on the detail screen (J61), whose change button opens the dialog.
        activity.findViewById(R.id.btn_watch_range_change).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(300); // the screen's double-tap guard
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** Logs in, sets up the device's range (when [withRange]) and a learned month, and opens the watch-range list from the hub. */
    public MainActivity openList(boolean withRange) throws Exception {
        // Mode 0, so a seeded range is manual.
        return openList(withRange, 0);
    }

    /** The same, the range kept in [mode] (0 manual, 1 automatic). */
    public MainActivity openList(boolean withRange, int mode) throws Exception {
        // Replaces device with a freshly set-up one, so tests read it only after this call.
        device = HubScreens.setUp();
        if (withRange) {
            // mode is applied only with withRange; otherwise the device keeps what setUp gave it.
            device.telleNexData = RANGE;
            device.telleNexMode = mode;
        }
        // Two learned ranges of the same month: pattern 0 carries LEARNED and pattern 1 carries
        // WHOLE. The list shows them as one month row, and ActionRangeTest opens them as two tabs.
        for (int pattern = 0; pattern < 2; pattern++) {
            JsonObject range = new JsonObject();
            range.addProperty("actionRangeData", pattern == 0 ? LEARNED : WHOLE);
            range.addProperty("dateYM", "202403");
            range.addProperty("actionPattern", pattern);
            range.addProperty("created", "2024/04/01 00:00:00");
            device.actionRanges.add(range);
        }
        MainActivity activity = HubScreens.start(HubScreens.OWNER);
        HubScreens.openHub(activity);
        // Double-tap guard wait before tapping the hub's watch-range button.
        Thread.sleep(300);
        activity.findViewById(R.id.btn_watch_range_setting).performClick();
        // The list is only usable by rows() once its adapter is set, so the test waits for the
        // destination, the view and the adapter together.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_watch_range_setting
                && activity.findViewById(R.id.list_area) != null
                && ((RecyclerView) activity.findViewById(R.id.list_area)).getAdapter() != null);
        return activity;
    }

    /** The rows' texts ("" for a row with none). */
    public static List<String> rows(RecyclerView list) {
        // A RecyclerView creates row children only during layout, so a forced 1080 by 4000 pass
        // makes every row of these short lists a child.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Header rows are plain TextViews and item rows hold label_item_name. A row with
            // neither yields an empty string.
            TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.label_item_name);
            texts.add(text == null ? "" : text.getText().toString());
        }
        return texts;
    }

    /** The map a map view handed out. */
    public static GoogleMap map(MapView view) {
        // A one-element array serves as a holder the lambda can write to.
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(googleMap -> map[0] = googleMap);
        // getMapAsync delivers the map through a callback, so this waits until the callback has
        // run.
        await(() -> map[0] != null);
        return map[0];
    }
}
