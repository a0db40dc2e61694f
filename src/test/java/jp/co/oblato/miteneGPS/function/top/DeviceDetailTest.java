/*
 * Drives the device detail screen end to end under Robolectric. Each test resets the backend stub,
 * seeds an account, a device and its dated positions, logs in, starts MainActivity and taps the
 * map top's first device row through openDetail. It then reads the slider, labels and map objects.
 * Positions are dated with today and day, so they always fall relative to the run's own clock.
 * Because screen work crosses threads, idle alternates main-looper time with real sleeps. The
 * static helpers here are also used by the other tests in this package.
 */
package jp.co.oblato.miteneGPS.function.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.slider.Slider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.cydelio.PositioningRequestDialog;
import app.dialog.ActionRangeDateDialog;
import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.ent.EntranceScreens;
import jp.co.oblato.miteneGPS.function.set.s32.AdjustLocationAccuracyFragment;
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** The device detail (TOP-S02): a device's day on the map, from its row on the map top. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest {

    /** Lets the screens' pending frames run while this test's app still exists (the next test's start runs the looper). */
    @org.junit.After
    public void settle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Today at [minute] past midnight, as the server writes positioning dates. */
    static String today(int minute) {
        return day(0, minute);
    }

    /** [daysAgo] days before today at [minute] past midnight, as the server writes positioning dates. */
    static String day(int daysAgo, int minute) {
        Calendar day = Calendar.getInstance();
        // A negative offset moves back across month and year ends, so one day before the 1st gives
        // the last day of the previous month.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, 0);
        // Calendar fields are lenient, so a minute past 59 rolls into the hours: day(1, 600) is
        // yesterday at 10:00:00 and day(1, 660) is yesterday at 11:00:00.
        day.set(Calendar.MINUTE, minute);
        // Milliseconds are left as they are, but the pattern has no field for them, so they never
        // reach the string.
        day.set(Calendar.SECOND, 0);
        // A fixed locale keeps the output the same whatever the default locale is; today(3) gives
        // the current date followed by 00:03:00.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).format(day.getTime());
    }

    /**
     * Runs about one second of real time and four seconds of looper time in 20 rounds. Each round
     * drains 200 ms of main-looper work, then sleeps 50 ms so that work on other threads can
     * finish and post its result for the next round. A single idle would miss results posted
     * later.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Logs in as parent@example.com (whose devices a test has set up), starts the app and taps the map top's first device row. */
    static CydeLioFragment openDetail() throws Exception {
        // Logging in before the activity is built means MainActivity starts already logged in;
        // runBlocking holds this thread until the suspending login returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.list_device);
        // Robolectric does not lay the list out by itself. Without measuring it and laying it out
        // at a fixed 1080x1920, there is no child at index 0 to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        idle();
        // The screen the navigation host shows is its primary navigation fragment; the assertion
        // message prints it, so a wrong screen is named on failure.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof CydeLioFragment);
        return (CydeLioFragment) shown;
    }

    static GoogleMap map(Fragment fragment) {
        // A one-slot array lets the lambda hand the map out. Idling the looper runs the
        // getMapAsync callback; if the callback has not run, the result is null.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) fragment.requireView().findViewById(R.id.map_view)).getMapAsync(googleMap -> map[0] = googleMap);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** J30: today's three positions draw the route on the map; the slider and its cursor go through them with their steps; the battery shows. */
    @Test
    public void deviceRowOpensTheDayOnTheMapAndTheSliderMovesThroughIt() throws Exception {
        // reset clears what earlier tests left in the stub before this test's account is made.
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        BackendState.Device device = state.addDevice("parent@example.com", "Hana");
        // Three positions at 00:01, 00:02 and 00:03 today, with 100, 1500 and 2400 steps; only the
        // newest carries a battery value.
        state.addLocation(device.deviceId, today(1), 35.60, 139.70).step = 100;
        state.addLocation(device.deviceId, today(2), 35.62, 139.72).step = 1500;
        BackendState.Location latest = state.addLocation(device.deviceId, today(3), 35.64, 139.74);
        latest.step = 2400;
        latest.battery = 11;

        CydeLioFragment detail = openDetail();
        View root = detail.requireView();
        GoogleMap map = map(detail);

        // the device's marker on its newest position, with its info window, and the day's route
        Marker current = map.markers.stream().filter(marker -> marker.infoWindowShown).findFirst().get();
        assertEquals(35.64, current.getPosition().latitude, 1e-9);
        assertTrue(map.markers.size() >= 4);
        assertEquals(2, map.polylines.size());
        Slider slider = root.findViewById(R.id.slider_history);
        // Slider values are position indexes: three positions give 0 to 2, and the slider starts
        // on 2, the newest.
        assertEquals(2f, slider.getValueTo(), 0f);
        assertEquals(2f, slider.getValue(), 0f);
        assertEquals("2,400 steps", text(root, R.id.label_step));
        assertEquals("100%", text(root, R.id.label_battery_percent));
        assertEquals(View.VISIBLE, root.findViewById(R.id.parent_battery_level).getVisibility());
        // Forward is disabled on the newest position, since there is nothing after it.
        assertFalse(root.findViewById(R.id.btn_cursor_forward).isEnabled());

        // one step back: the middle position, its steps; the battery is only for the newest
        root.findViewById(R.id.btn_cursor_back).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1f, slider.getValue(), 0f);
        assertEquals("1,500 steps", text(root, R.id.label_step));
        assertEquals(35.62, current.getPosition().latitude, 1e-9);
        assertEquals(View.GONE, root.findViewById(R.id.parent_battery_level).getVisibility());
        assertTrue(root.findViewById(R.id.btn_cursor_forward).isEnabled());
    }

    /** Picks the day [daysAgo] days before today in the detail's day picker (its toolbar date button). */
    static void pickDay(CydeLioFragment detail, int daysAgo) {
        // The date button sits in the activity's toolbar, not in the fragment's view, so it is
        // found on the activity; idling lets the dialog fragment be added.
        detail.requireActivity().findViewById(R.id.btn_date_list).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is looked up among the detail's sibling fragments; get throws
        // NoSuchElementException if the tap did not open it.
        ActionRangeDateDialog dialog = (ActionRangeDateDialog) detail.getParentFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ActionRangeDateDialog).findFirst().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((DatePicker) dialog.requireDialog().findViewById(R.id.date_picker))
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** J31: the date button's picker shows another day's positions; a day without any shows the last one before it, greyed. */
    @Test
    public void datePickerShowsAnotherDay() throws Exception {
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        BackendState.Device device = state.addDevice("parent@example.com", "Hana");
        // Positions fall three days ago at 10:00, yesterday at 10:00 and 11:00, and today at
        // 00:01; two days ago has none.
        state.addLocation(device.deviceId, day(3, 600), 35.50, 139.50).step = 50;
        state.addLocation(device.deviceId, day(1, 600), 35.60, 139.70).step = 300;
        state.addLocation(device.deviceId, day(1, 660), 35.62, 139.72).step = 800;
        state.addLocation(device.deviceId, today(1), 35.64, 139.74);
        CydeLioFragment detail = openDetail();
        View root = detail.requireView();

        // Yesterday has two positions. The slider runs 0 to 1 and sits on the 11:00 one with 800
        // steps, its minimum label shows the first position, 10:00, and one polyline is drawn.
        pickDay(detail, 1);
        idle();
        Slider slider = root.findViewById(R.id.slider_history);
        assertEquals(1f, slider.getValueTo(), 0f);
        assertTrue(slider.isEnabled());
        assertEquals("800 steps", text(root, R.id.label_step));
        assertEquals("10:00", text(root, R.id.label_slider_min));
        assertEquals(1, map(detail).polylines.size());
        assertEquals(View.GONE, root.findViewById(R.id.label_history_empty_message).getVisibility());

        // Two days ago is empty: the slider is disabled, steps read 0, the empty message shows and
        // the final-position button is hidden.
        pickDay(detail, 2);
        idle();
        assertFalse(slider.isEnabled());
        assertEquals("0 steps", text(root, R.id.label_step));
        assertEquals(detail.getString(R.string.TOP_S02_16_2), text(root, R.id.label_history_empty_message));
        assertEquals(View.VISIBLE, root.findViewById(R.id.label_history_empty_message).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_final_position).getVisibility());
    }

    /** J32: the refresh button's confirmation asks the server; a position it now holds for the device shows in the detail. */
    @Test
    public void refreshButtonBringsTheNewestPosition() throws Exception {
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        BackendState.Device device = state.addDevice("parent@example.com", "Hana");
        state.addLocation(device.deviceId, today(1), 35.60, 139.70).step = 100;
        CydeLioFragment detail = openDetail();
        View root = detail.requireView();
        // Added after the detail is open, so only the refresh can bring it onto the screen.
        state.addLocation(device.deviceId, today(2), 35.66, 139.76).step = 700;

        refresh(detail);

        // Today now has two positions, so valueTo is 1, and the new one shows with 700 steps at
        // 35.66.
        assertEquals(1f, ((Slider) root.findViewById(R.id.slider_history)).getValueTo(), 0f);
        assertEquals("700 steps", text(root, R.id.label_step));
        Marker current = map(detail).markers.stream().filter(marker -> marker.infoWindowShown).findFirst().get();
        assertEquals(35.66, current.getPosition().latitude, 1e-9);
    }

    /** Taps the refresh button and its confirmation's yes, and waits for what comes. */
    static void refresh(CydeLioFragment detail) throws InterruptedException {
        // Idling lets the confirmation dialog fragment be added before it is searched for; get
        // fails if the dialog was not shown.
        detail.requireView().findViewById(R.id.btn_refresh_device_location).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) detail.getParentFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PositioningRequestDialog).findFirst().get()).requireDialog();
        // Yes sends the request, and idle waits for the answer to reach the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** J32: a refresh moves a slider the user left on the newest position to the new one; on another day it keeps that day. */
    @Test
    public void refreshFollowsTheNewestPositionAndKeepsTheShownDay() throws Exception {
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        BackendState.Device device = state.addDevice("parent@example.com", "Hana");
        // Yesterday at 10:00 with 50 steps, and today at 00:01 and 00:02 with 100 and 200, so
        // today's slider runs 0 to 1.
        state.addLocation(device.deviceId, day(1, 600), 35.50, 139.50).step = 50;
        state.addLocation(device.deviceId, today(1), 35.60, 139.70).step = 100;
        state.addLocation(device.deviceId, today(2), 35.62, 139.72).step = 200;
        CydeLioFragment detail = openDetail();
        View root = detail.requireView();
        // Back then forward leaves the slider on the newest position, index 1, but only after the
        // user has moved it.
        root.findViewById(R.id.btn_cursor_back).performClick();
        root.findViewById(R.id.btn_cursor_forward).performClick();

        // A third position today; the refresh must move the slider to the new newest position,
        // index 2, with 300 steps.
        state.addLocation(device.deviceId, today(3), 35.64, 139.74).step = 300;
        refresh(detail);
        assertEquals(2f, ((Slider) root.findViewById(R.id.slider_history)).getValue(), 0f);
        assertEquals("300 steps", text(root, R.id.label_step));

        // While yesterday is shown, whose only position has 50 steps, a new position today must
        // not change the shown day.
        pickDay(detail, 1);
        idle();
        state.addLocation(device.deviceId, today(4), 35.66, 139.76).step = 400;
        refresh(detail);
        assertEquals("50 steps", text(root, R.id.label_step));
    }

    /** J31: from a day without positions to a day with exactly one, that one shows. */
    @Test
    public void dayWithOnePositionAfterADayWithout() throws Exception {
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        BackendState.Device device = state.addDevice("parent@example.com", "Hana");
        // Three days ago and yesterday at 10:00, plus today at 00:01: two days ago is empty and
        // yesterday holds exactly one position.
        state.addLocation(device.deviceId, day(3, 600), 35.50, 139.50).step = 50;
        state.addLocation(device.deviceId, day(1, 600), 35.60, 139.70).step = 300;
        state.addLocation(device.deviceId, today(1), 35.64, 139.74);
        CydeLioFragment detail = openDetail();

        // Passing through the empty day first checks that the labels recover from that state when
        // a day with one position follows.
        pickDay(detail, 2);
        idle();
        pickDay(detail, 1);
        idle();
        assertEquals("300 steps", text(detail.requireView(), R.id.label_step));
    }

    /** TOP-S02's buttons: the message icon opens the device's messages, the accuracy button its weak Wi-Fi choice (taken back by the detail), the last position the detail again. */
    @Test
    public void detailButtonsOpenTheirScreens() throws Exception {
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        BackendState.Device device = state.addDevice("parent@example.com", "Hana");
        state.addLocation(device.deviceId, today(1), 35.60, 139.70);
        state.addLocation(device.deviceId, today(2), 35.62, 139.72);
        CydeLioFragment detail = openDetail();
        // The activity is kept because the toolbar and the later screens are reached through it,
        // not through the detail.
        MainActivity activity = (MainActivity) detail.requireActivity();

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_notification_list).getActionView()
                .findViewById(R.id.img_notification_history_button_on_detail).performClick();
        idle();
        // NotificationHistoryFragment must be the shown screen; up then returns to the detail.
        assertTrue(String.valueOf(PositioningTest.shown(activity)), PositioningTest.shown(activity) instanceof NotificationHistoryFragment);
        EntranceScreens.up(activity);
        idle();

        // tap presses the button on the shown screen and returns the screen that follows.
        Fragment accuracy = PositioningTest.tap(PositioningTest.shown(activity), R.id.btn_operation_for_location);
        assertTrue(String.valueOf(accuracy), accuracy instanceof AdjustLocationAccuracyFragment);
        PositioningTest.tap(accuracy, R.id.btn_exclude);
        // Choosing exclude is stored on the server's device as 1.
        assertEquals(1, device.weakWifiExclusion);
        EntranceScreens.up(activity);
        idle();
        // The detail is taken again from the activity, and the cast fails if up did not return to
        // it; its state must show the exclusion read back as Exclude.
        detail = (CydeLioFragment) PositioningTest.shown(activity);
        assertEquals(GpsDevice.WeakWifiExclusion.Exclude, detail.getDetailState().device.weakWifiExclusion);

        // The final-position button opens a fresh detail: the check asks for another instance, not
        // the same one.
        detail.requireView().findViewById(R.id.btn_final_position).performClick();
        idle();
        Fragment again = PositioningTest.shown(activity);
        assertTrue(String.valueOf(again), again instanceof CydeLioFragment && again != detail);
    }
}
