/*
 * Robolectric tests that seed a backend stub with one device and three of today's positions, open
 * its detail map, and follow the current marker's info window into the records list, a single
 * record and the report flow for a wrong position. The static helpers chain:
 * detailOfThreePositions seeds the backend and opens the detail, openRecords taps through to the
 * list, rows lays it out, and tap moves from screen to screen. The static device field keeps the
 * seeded device, so a test can change its locations or read its reports while the screens are
 * open. Each tap is followed by idle() before shown() reads the destination.
 */
package jp.co.oblato.miteneGPS.function.top;

import static jp.co.oblato.miteneGPS.function.top.DeviceDetailTest.idle;
import static jp.co.oblato.miteneGPS.function.top.DeviceDetailTest.map;
import static jp.co.oblato.miteneGPS.function.top.DeviceDetailTest.text;
import static jp.co.oblato.miteneGPS.function.top.DeviceDetailTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;
import jp.co.oblato.miteneGPS.function.top.s06.ReportLocationSuggestFragment;
import jp.co.oblato.miteneGPS.function.top.s07.ReportLocationConfirmFragment;
import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment;
import jp.co.oblato.miteneGPS.function.top.s09.PositioningHistoryFragment;
import jp.co.oblato.miteneGPS.function.top.s10.PositioningInformationFragment;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** The positioning records behind a position of the device detail (TOP-S09, TOP-S10) and reporting a wrong one (TOP-S06–S08). */
@RunWith(RobolectricTestRunner.class)
public class PositioningTest {

    /** Lets the screens' pending frames run while this test's app still exists (the next test's start runs the looper). */
    @org.junit.After
    public void settle() {
        // Runs main-looper tasks due within one second of the clock, so delayed frames from the
        // screens finish under this test rather than leaking into the next.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Resolves the fragment's host activity and reads the navigation destination from there.
     */
    static Fragment shown(Fragment any) {
        return shown(any.requireActivity());
    }

    static Fragment shown(Activity activity) {
        // The casts assume a FragmentActivity whose layout holds a NavHostFragment under
        // nav_host_fragment; any other activity throws ClassCastException.
        NavHostFragment host = (NavHostFragment) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the destination the NavController is currently
        // showing, so after a navigation plus idle() this returns the new screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A device of parent@example.com with today's positions at 00:01, 00:02 (Wi-Fi) and 00:03; the app shows its detail. */
    static BackendState.Device device;

    static CydeLioFragment detailOfThreePositions() throws Exception {
        // The stub is shared across tests, so it is cleared first; without this, accounts and
        // devices from an earlier test would remain and add rows.
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        device = state.addDevice("parent@example.com", "Hana");
        state.addLocation(device.deviceId, today(1), 35.60, 139.70);
        // Only this middle record is marked Wi-Fi, with its own accuracy and battery, so row 1 can
        // be told apart from the GPS rows at 0 and 2.
        BackendState.Location wifi = state.addLocation(device.deviceId, today(2), 35.62, 139.72);
        wifi.wifi = 1;
        wifi.accuracy = 12;
        wifi.battery = 11;
        state.addLocation(device.deviceId, today(3), 35.64, 139.74);
        // All positions are stored before the detail opens, so the detail map has them when it is
        // shown.
        return DeviceDetailTest.openDetail();
    }

    /** Taps the info window of the detail's current position: its records open. */
    static PositioningHistoryFragment openRecords(CydeLioFragment detail) throws Exception {
        GoogleMap map = map(detail);
        // Picks the marker whose info window is open; get() throws NoSuchElementException if the
        // detail opened no info window.
        Marker current = map.markers.stream().filter(marker -> marker.infoWindowShown).findFirst().get();
        map.clickInfoWindow(current);
        idle();
        Fragment shown = shown(detail);
        // The message names the fragment actually shown, so a failed navigation reports where it
        // ended up.
        assertTrue(String.valueOf(shown), shown instanceof PositioningHistoryFragment);
        return (PositioningHistoryFragment) shown;
    }

    static RecyclerView rows(Fragment records) {
        RecyclerView list = records.requireView().findViewById(R.id.list_positioning_history);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these calls getChildAt returns null; 1080 by 1920 leaves room for every row in these
        // tests.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** J33: the current position's info window opens the server's records of that day up to it, oldest first. */
    @Test
    public void infoWindowOpensThePositioningRecords() throws Exception {
        PositioningHistoryFragment records = openRecords(detailOfThreePositions());

        RecyclerView list = rows(records);
        // Three seeded positions give three rows, ordered oldest first, so row 0 is the 00:01
        // record.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("00:01", text(list.getChildAt(0), R.id.txt_positioning_time));
        assertEquals("Wi-Fi", text(list.getChildAt(1), R.id.txt_positioning_method));
        assertEquals("GPS", text(list.getChildAt(2), R.id.txt_positioning_method));
        String title = ((Toolbar) records.requireActivity().findViewById(R.id.toolbar)).getTitle().toString();
        // The title is compared only with the first ten characters of today(0), so the time part
        // does not affect the check.
        assertTrue(title, title.startsWith("Positioning records " + today(0).substring(0, 10)));
    }

    /** J33: records of the same time keep the server's order. */
    @Test
    public void recordsOfTheSameTimeKeepTheServersOrder() throws Exception {
        CydeLioFragment detail = detailOfThreePositions();
        // Added after the detail is open, with the same time as the Wi-Fi record; since the list
        // still shows it, the records are fetched from the server when they open. Expected order:
        // 00:01, Wi-Fi 00:02, this GPS 00:02, 00:03.
        BackendStub.start().state().addLocation(device.deviceId, today(2), 35.63, 139.73);
        RecyclerView list = rows(openRecords(detail));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Wi-Fi", text(list.getChildAt(1), R.id.txt_positioning_method));
        assertEquals("GPS", text(list.getChildAt(2), R.id.txt_positioning_method));
    }

    /** J34: a record's row shows its method, coordinates, accuracy and battery, its circle on the map; the map buttons start Google Maps intents. */
    @Test
    public void recordShowsItsDetailsAndOpensGoogleMaps() throws Exception {
        PositioningHistoryFragment records = openRecords(detailOfThreePositions());
        // Row 1 is the Wi-Fi record at 35.62, 139.72, which the assertions below check.
        rows(records).getChildAt(1).performClick();
        idle();
        PositioningInformationFragment record = (PositioningInformationFragment) shown(records);
        View root = record.requireView();

        assertEquals("Wi-Fi", text(root, R.id.txt_positioning_method));
        assertEquals("35.62", text(root, R.id.txt_latitude));
        assertEquals("139.72", text(root, R.id.txt_longitude));
        assertEquals("High", text(root, R.id.txt_positioning_accuracy));
        assertEquals("100%", text(root, R.id.txt_battery));
        assertEquals(today(2), text(root, R.id.txt_date));
        assertEquals(35.62, map(record).circles.get(0).options.center.latitude, 1e-9);

        root.findViewById(R.id.btn_google_map_route).performClick();
        // getNextStartedActivity removes the intent it returns, so the route click must be read
        // before the street view click.
        Intent route = Shadows.shadowOf(record.requireActivity().getApplication()).getNextStartedActivity();
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=35.62,139.72", route.getDataString());
        root.findViewById(R.id.btn_google_map_view).performClick();
        Intent streetView = Shadows.shadowOf(record.requireActivity().getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, streetView.getAction());
        assertTrue(streetView.getDataString(), streetView.getDataString().contains("map_action=pano&viewpoint=35.62,139.72"));
    }

    /** J33/J34: a record the server left out (Location.notUse) shows as such, and can't be reported. */
    @Test
    public void recordLeftOutShowsAsNotUsed() throws Exception {
        CydeLioFragment detail = detailOfThreePositions();
        // Changed on the shared device after the detail opens but before the records load, so the
        // fetched records carry the flag.
        device.locations.get(1).notUse = 1;
        PositioningHistoryFragment records = openRecords(detail);
        rows(records).getChildAt(1).performClick();
        idle();
        View root = shown(records).requireView();
        assertEquals(records.getString(R.string.TOP_S10_9_2_1), text(root, R.id.txt_positioning_accuracy));
        assertEquals(View.GONE, root.findViewById(R.id.btn_report).getVisibility());
    }

    /** Taps [id] on the shown screen, waits for what it starts, and returns the screen then shown. */
    static Fragment tap(Fragment screen, int id) throws Exception {
        // Each caller passes an id present on the current screen; findViewById returns null
        // otherwise and the click throws.
        screen.requireView().findViewById(id).performClick();
        idle();
        return shown(screen);
    }

    /**
     * J35: the record's report button → the weak Wi-Fi hint → report anyway → confirm → the place
     * search picks the real place → done: the stand-in holds the report; closing its notice goes back
     * to the record.
     */
    @Test
    public void wrongPositionIsReportedWithThePlacePickedInTheSearch() throws Exception {
        PositioningHistoryFragment records = openRecords(detailOfThreePositions());
        rows(records).getChildAt(1).performClick();
        idle();
        Fragment record = shown(records);

        // The same btn_report id is tapped on the record, the hint and the confirm screen, each
        // step moving one screen forward.
        Fragment hint = tap(record, R.id.btn_report);
        assertTrue(String.valueOf(hint), hint instanceof ReportLocationSuggestFragment);
        Fragment confirm = tap(hint, R.id.btn_report);
        assertTrue(String.valueOf(confirm), confirm instanceof ReportLocationConfirmFragment);
        ReportLocationFragment place = (ReportLocationFragment) tap(confirm, R.id.btn_report);
        // The place screen opens centred on the reported record's latitude, 35.62.
        assertEquals(35.62, map(place).getCameraPosition().target.latitude, 1e-4);

        Activity activity = place.requireActivity();
        place.requireView().findViewById(R.id.btn_address_search).performClick();
        // The search button starts an activity for a result; feeding RESULT_OK back with a Place
        // acts as if the user picked Park at 35.63, 139.71.
        Intent search = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(search, Activity.RESULT_OK,
                Autocomplete.resultIntent(new Place("Park", "1-1 Example", new LatLng(35.63, 139.71))));
        idle();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_complete_button, 0);
        idle();

        // The report keeps the record's time but the picked coordinates, 35.63 and 139.71, not the
        // recorded 35.62 and 139.72.
        JsonObject report = device.locationReports.get(0);
        assertEquals(today(2), report.get("positioningDate").getAsString());
        assertEquals(35.63, report.get("lat").getAsDouble(), 1e-9);
        assertEquals(139.71, report.get("lng").getAsDouble(), 1e-9);
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the notice's positive button pops back past the report screens to the record.
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(String.valueOf(shown(activity)), shown(activity) instanceof PositioningInformationFragment);
    }

    /** J35: the report place screen (TOP-S08) draws the device's route of that day in grey round the reported position. */
    @Test
    public void reportPlaceScreenDrawsTheDaysRouteInGrey() throws Exception {
        PositioningHistoryFragment records = openRecords(detailOfThreePositions());
        rows(records).getChildAt(1).performClick();
        idle();
        // The inner tap goes from the record to the hint and the outer from the hint to the
        // confirm screen; the next tap opens the place screen.
        Fragment confirm = tap(tap(shown(records), R.id.btn_report), R.id.btn_report);
        GoogleMap map = map(tap(confirm, R.id.btn_report));

        // Checks only that two polylines are drawn for the day's three positions.
        assertEquals(2, map.polylines.size());
        // Keeps only markers with the grey arrow or grey current icon and collects their latitudes
        // in the map's marker order, which lists 00:03 first and 00:01 last.
        assertEquals(java.util.Arrays.asList(35.64, 35.62, 35.60), map.markers.stream()
                .filter(marker -> marker.options.icon.resourceId == R.mipmap.ic_marker_arrow_gray || marker.options.icon.resourceId == R.mipmap.ic_marker_current_gray)
                .map(marker -> marker.getPosition().latitude).collect(java.util.stream.Collectors.toList()));
        // The camera stays on the reported position, 35.62, even though the day's route is drawn.
        assertEquals(35.62, map.getCameraPosition().target.latitude, 1e-4);
    }
}
