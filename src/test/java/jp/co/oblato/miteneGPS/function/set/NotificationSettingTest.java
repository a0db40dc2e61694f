/*
 * Robolectric tests of the owner's notification settings screens. Each test builds a device with
 * HubScreens.setUp, opens the settings from the device hub, flips a switch, and then checks what
 * the backend stub stored for the owner through saved(). Some tests go back to the hub and reopen
 * the screen, so that a switch's state comes from the server again and not from the screen's
 * memory. After going up to the hub, a test pauses 250 ms before its next tap.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.OWNER;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.awaitScreen;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.openHub;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.setUp;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.switchmaterial.SwitchMaterial;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.sub.Notification;
import jp.co.oblato.miteneGPS.function.ent.EntranceScreens;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** A device's notification settings (SET-S08) and its voice message notifications (SET-S43). */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingTest {

    /** J43: a switch is saved (UpdateDeviceNotification4) and read back (DeviceNotification4) on reopening. */
    @Test
    public void lowBatterySwitchIsSavedAndReadBack() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = openSettings(device);
        // The switch starts on, so the tap below turns it off.
        assertTrue(((SwitchMaterial) activity.findViewById(R.id.swt_low_battery_push)).isChecked());
        tap(activity, R.id.swt_low_battery_push);
        awaitScreen(activity, R.id.nav_notification_setting);
        // After the tap the owner's stored push part holds false for low battery.
        assertFalse(saved(device, "pushNotification").get("lowBatteryNotification").getAsBoolean());

        // Going up to the hub and reopening makes the screen load the setting again, so the final
        // check reads the saved value back.
        activity.onSupportNavigateUp();
        awaitScreen(activity, R.id.nav_gps_individual_setting);
        // A short wait before tapping the hub row, as the other hub tests do after returning to
        // it.
        Thread.sleep(250);
        tap(activity, R.id.btn_notification_setting);
        awaitScreen(activity, R.id.nav_notification_setting);
        assertFalse(((SwitchMaterial) activity.findViewById(R.id.swt_low_battery_push)).isChecked());
    }

    /** J43: a channel's settings without a voice message block (the screen allows it) go through a Parcel, as the screens' arguments do. */
    @Test
    public void settingsWithoutVoiceBlockGoThroughAParcel() {
        // The JSON has no voiceMessageNotification, so the parcel carries a null block that
        // writeToParcel and CREATOR must both handle.
        Notification settings = new Gson().fromJson("{\"lowBatteryNotification\":true}", Notification.class);
        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        // The read starts from the beginning of what was just written.
        parcel.setDataPosition(0);
        Notification read = Notification.CREATOR.createFromParcel(parcel);
        assertTrue(read.getLowBatteryNotification());
        assertNull(read.getVoiceMessageNotification());
    }

    /** J43: a switch's change the server can't be reached for is sent once: one network error, the switch back. */
    @Test
    public void aSwitchChangeThatCanNotBeSentIsSetBack() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = openSettings(device);
        // Dialogs shown from here on belong to this test, so later checks count only those.
        int before = EntranceScreens.dialogsShown();
        // The try/finally makes the server reachable again even if an assertion fails, so later
        // tests in the same JVM aren't affected.
        BackendStub.start().setUnreachable(true);
        try {
            tap(activity, R.id.swt_low_battery_push);
            assertEquals(activity.getString(R.string.CMN_D02_MESSAGE), EntranceScreens.dialogMessage(before));
            // The pause gives any repeated send time to show a second error before the count is
            // taken.
            Thread.sleep(1000);
            awaitScreen(activity, R.id.nav_notification_setting);
        } finally {
            BackendStub.start().setUnreachable(false);
        }
        // Among the dialogs shown since before, only AlertDialogs with a visible message are
        // counted; exactly one means the change was sent once and not retried.
        assertEquals(1, ShadowDialog.getShownDialogs().subList(before, EntranceScreens.dialogsShown()).stream()
                .filter(dialog -> dialog instanceof AlertDialog && dialog.findViewById(android.R.id.message) != null
                        && dialog.findViewById(android.R.id.message).isShown()).count());
        // The failed change is undone, so the switch is back on.
        assertTrue(((SwitchMaterial) activity.findViewById(R.id.swt_low_battery_push)).isChecked());
    }

    /** J46: on a voice-message device, the mail row's "on receive" switch is saved. */
    @Test
    public void voiceMessageMailSwitchIsSaved() throws Exception {
        BackendState.Device device = setUp();
        // Generation 5 makes this a voice-message device, which the mail row's voice settings
        // need.
        device.generationNo = 5;
        MainActivity activity = openSettings(device);
        tap(activity, R.id.btn_voice_message_notification_mail);
        awaitScreen(activity, R.id.nav_voice_message_notification_setting);
        tap(activity, R.id.swt_voice_message_on_receive);
        awaitScreen(activity, R.id.nav_voice_message_notification_setting);
        // The voice block is nested inside the mail part of the saved settings.
        JsonObject voice = saved(device, "mailNotification").getAsJsonObject("voiceMessageNotification");
        assertFalse(voice.get("receivedMessage").getAsBoolean());
    }

    /** J45: the push row of watch ranges opens their two switches; turning off the holiday one is saved. */
    @Test
    public void watchRangeHolidaySwitchIsSaved() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = openSettings(device);
        tap(activity, R.id.btn_watch_range_notification_push);
        awaitScreen(activity, R.id.nav_watch_range_notification_setting);
        assertTrue(((SwitchMaterial) activity.findViewById(R.id.swt_watch_range_out_holiday)).isChecked());
        tap(activity, R.id.swt_watch_range_out_holiday);
        awaitScreen(activity, R.id.nav_watch_range_notification_setting);
        assertFalse(saved(device, "pushNotification").get("outOfRangeNotificationHoliday").getAsBoolean());
        // The weekday flag stays true, so only the holiday flag changed.
        assertTrue(saved(device, "pushNotification").get("outOfRangeNotification").getAsBoolean());
    }

    /** J44: a device with two spots; turning off the second one's arrival is saved, and shows on reopening. */
    @Test
    public void spotArrivalSwitchIsSavedAndReadBack() throws Exception {
        BackendState.Device device = setUp();
        // Spot ids 1 and 2 become rows 0 and 1, named Home and School.
        for (long spotId = 1; spotId <= 2; spotId++) {
            JsonObject spot = new JsonObject();
            spot.addProperty("spotId", spotId);
            spot.addProperty("spotName", spotId == 1 ? "Home" : "School");
            // For example, id 1 gives lat 35.61 and id 2 gives lat 35.62.
            spot.addProperty("lat", 35.6 + spotId / 100.0);
            spot.addProperty("lng", 139.7);
            spot.addProperty("radius", 100);
            // The ids 1 and 2 give spot types 0 and 1.
            spot.addProperty("spotType", (int) spotId - 1);
            device.spots.add(spot);
        }
        MainActivity activity = openSettings(device);
        tap(activity, R.id.btn_spot_notification_push);
        awaitScreen(activity, R.id.nav_watching_spot_notification_setting);
        assertTrue(arrival(activity, 1).isChecked());
        // the spots' names come from the map top's sync (fetchDeviceSpots), the spot list never opened
        RecyclerView list = activity.findViewById(R.id.list_spot);
        // The second row must exist and show School before it is clicked, which shows that the
        // names from the map top's sync have reached the list.
        EntranceScreens.await(() -> arrival(activity, 1) != null
                && "School".equals(((TextView) list.getChildAt(1).findViewById(R.id.label_spot_name)).getText().toString()));
        arrival(activity, 1).performClick();
        awaitScreen(activity, R.id.nav_watching_spot_notification_setting);
        // spotList keeps the rows' order: index 0 is Home, still on, and index 1 is School, now
        // off.
        JsonArray spots = saved(device, "pushNotification").getAsJsonArray("spotList");
        assertTrue(spots.get(0).getAsJsonObject().get("arrivalNotification").getAsBoolean());
        assertFalse(spots.get(1).getAsJsonObject().get("arrivalNotification").getAsBoolean());

        // Going up twice reaches the hub, and reopening both screens makes the switches load from
        // the server again.
        activity.onSupportNavigateUp();
        awaitScreen(activity, R.id.nav_notification_setting);
        activity.onSupportNavigateUp();
        awaitScreen(activity, R.id.nav_gps_individual_setting);
        Thread.sleep(250);
        tap(activity, R.id.btn_notification_setting);
        awaitScreen(activity, R.id.nav_notification_setting);
        tap(activity, R.id.btn_spot_notification_push);
        awaitScreen(activity, R.id.nav_watching_spot_notification_setting);
        assertTrue(arrival(activity, 0).isChecked());
        assertFalse(arrival(activity, 1).isChecked());

        // "About spot areas" opens the help page on them
        tap(activity, R.id.btn_spot_area_help);
        // The help row starts a VIEW intent, which Robolectric records instead of opening it.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://help.example/hc/ja/articles/900004244806", opened.getDataString());
    }

    /** The arrival switch of the spot list's row [row]. */
    private static SwitchMaterial arrival(MainActivity activity, int row) {
        // The list is measured and laid out at a fixed 1080×1920 so that RecyclerView creates its
        // child views; getChildAt counts only the rows laid out.
        RecyclerView list = activity.findViewById(R.id.list_spot);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(row).findViewById(R.id.swt_arrival);
    }

    private static MainActivity openSettings(BackendState.Device device) throws Exception {
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_notification_setting);
        awaitScreen(activity, R.id.nav_notification_setting);
        return activity;
    }

    /** What UpdateDeviceNotification4 saved for the owner: its push or mail part. */
    private static JsonObject saved(BackendState.Device device, String part) {
        // Settings are keyed by the owner's userId; when the owner has nothing saved yet, an empty
        // object is returned.
        JsonObject settings = device.notifications.get(BackendStub.start().state().account(OWNER).userId);
        return settings == null ? new JsonObject() : settings.getAsJsonObject(part);
    }
}
