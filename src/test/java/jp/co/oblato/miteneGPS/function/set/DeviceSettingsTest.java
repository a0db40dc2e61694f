package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogMessage;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogsShown;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.up;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.FOLLOWER;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.OWNER;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.awaitScreen;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.complete;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.openHub;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.setUp;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.start;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Parcel;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.geofence.DeviceLocation;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** A device's settings hub (SET-S06, J41) and the options it opens (J42, J47, J48, J50, J53). */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    /** J41: the owner sees the owner's rows; a watcher of the same device doesn't, and may only stop watching. */
    @Test
    public void hubShowsOwnerRowsToOwnerOnly() throws Exception {
        BackendState.Device device = setUp();
        MainActivity owner = start(OWNER);
        openHub(owner);
        assertEquals("Taro", text(owner, R.id.label_device_name));
        assertEquals(View.VISIBLE, owner.findViewById(R.id.btn_change_profile).getVisibility());
        assertTrue(owner.findViewById(R.id.btn_operation_mode_setting).isEnabled());
        assertEquals(owner.getString(R.string.SET_S06_13_2_2), text(owner, R.id.btn_disconnect));
        // no notice button on this plan: its whole row is hidden
        assertEquals(View.GONE, owner.findViewById(R.id.label_notification_function).getVisibility());
        assertEquals(View.GONE, owner.findViewById(R.id.img_to_notification_function_setting).getVisibility());

        MainActivity follower = start(FOLLOWER);
        openHub(follower);
        assertEquals(View.GONE, follower.findViewById(R.id.btn_change_profile).getVisibility());
        assertEquals(View.GONE, follower.findViewById(R.id.btn_adjust_location_accuracy).getVisibility());
        assertFalse(follower.findViewById(R.id.btn_operation_mode_setting).isEnabled());
        assertEquals(follower.getString(R.string.SET_S06_13_2_1), text(follower, R.id.btn_disconnect));
    }

    /** J41: the device the hub hands to its screens keeps its plan and generation through a parcel. */
    @Test
    public void deviceKeepsItsPlanThroughAParcel() throws Exception {
        BackendState.Device device = setUp();
        device.generationNo = 5;
        device.pricePlan = 2;
        start(OWNER);
        GpsDevice saved = stored(device.deviceId);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GpsDevice read = GpsDevice.CREATOR.createFromParcel(parcel);
        assertEquals(5, read.generationNo);
        assertEquals(2, read.pricePlan);
        assertEquals(saved.nextUpdateDate, read.nextUpdateDate);
        assertEquals(saved.name, read.name);
        assertEquals(saved.payType, read.payType);
    }

    /** J41: the watchers are loaded (listDeviceFollower) before their list opens; a failed load says so and stays. */
    @Test
    public void failedWatcherLoadShowsErrorOnHub() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = start(OWNER);
        openHub(activity);
        BackendStub.start().errorNext("ListDeviceFollower", 400);
        int shown = dialogsShown();
        tap(activity, R.id.btn_watcher_setting);
        assertEquals(activity.getString(R.string.CMN_D06_MESSAGE, 400), dialogMessage(shown));
        awaitScreen(activity, R.id.nav_gps_individual_setting);
    }

    /** J42: power saving, complete: the server's freq, the DB row and the hub's label change. */
    @Test
    public void operationModeIsSavedAndShownOnHub() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_operation_mode_setting);
        awaitScreen(activity, R.id.nav_operation_mode_setting);
        tap(activity, R.id.btn_power_save_mode);
        Thread.sleep(250); // a screen takes one tap per 200 ms
        complete(activity);
        awaitScreen(activity, R.id.nav_gps_individual_setting);

        assertEquals(GpsDevice.OperationMode.PowerSaving.ordinal(), device.freq);
        assertEquals(GpsDevice.OperationMode.PowerSaving, stored(device.deviceId).mode);
        assertEquals(activity.getString(R.string.SET_S06_12_3_2), text(activity, R.id.label_operation_mode));
    }

    /** J42: powering the device off needs the confirmation dialog's yes; then freq 3 is sent. */
    @Test
    public void powerOffIsSentOnlyAfterConfirmation() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_operation_mode_setting);
        awaitScreen(activity, R.id.nav_operation_mode_setting);
        tap(activity, R.id.btn_power_off_mode);
        Thread.sleep(250);
        complete(activity);
        assertEquals(0, device.freq);
        Thread.sleep(250);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitScreen(activity, R.id.nav_gps_individual_setting);

        assertEquals(GpsDevice.OperationMode.PowerOff.ordinal(), device.freq);
        assertEquals(activity.getString(R.string.SET_S06_12_3_3), text(activity, R.id.label_operation_mode));
    }

    /** J47: on a plan with the notice button, its switch turns the function on (updateDeviceNotice), saved. */
    @Test
    public void noticeButtonSwitchIsSaved() throws Exception {
        BackendState.Device device = setUp();
        device.generationNo = 3;
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_notification_function_setting);
        awaitScreen(activity, R.id.nav_notice_button_function_setting);
        ((SwitchMaterial) activity.findViewById(R.id.swt_notification_function)).setChecked(true);
        awaitScreen(activity, R.id.nav_notice_button_function_setting);

        assertEquals(1, device.notice);
        assertEquals(1, stored(device.deviceId).noticeButtonSetting);
    }

    /** J48: blue, complete: the owner's colour at the server and in the DB; the hub shows it. */
    @Test
    public void iconColourIsSaved() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_select_icon_color);
        awaitScreen(activity, R.id.nav_select_icon_color);
        tap(activity, R.id.btn_blue);
        complete(activity);
        awaitScreen(activity, R.id.nav_gps_individual_setting);

        int owner = BackendStub.start().state().account(OWNER).userId;
        assertEquals(Integer.valueOf(DeviceLocation.Blue.ordinal()), device.iconColors.get(owner));
        assertEquals(DeviceLocation.Blue, stored(device.deviceId).iconColor);
        assertEquals(activity.getString(R.string.SET_S06_15_3_4), text(activity, R.id.label_icon_color));
    }

    /** J50: leaving out weak Wi-Fi positions is sent (updateDeviceWeakWifiExclusion) and stored; the hub opens the screen again on it, and the old choice is sent back. */
    @Test
    public void weakWifiExclusionIsSaved() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_adjust_location_accuracy);
        awaitScreen(activity, R.id.nav_adjust_location_accuracy);
        tap(activity, R.id.btn_exclude);
        awaitScreen(activity, R.id.nav_adjust_location_accuracy);

        assertEquals(1, device.weakWifiExclusion);
        assertEquals(GpsDevice.WeakWifiExclusion.Exclude, stored(device.deviceId).weakWifiExclusion);

        up(activity);
        awaitScreen(activity, R.id.nav_gps_individual_setting);
        Thread.sleep(250); // a screen takes one tap per 200 ms
        tap(activity, R.id.btn_adjust_location_accuracy);
        awaitScreen(activity, R.id.nav_adjust_location_accuracy);
        assertTrue(((Checkable) activity.findViewById(R.id.img_exclude_checked)).isChecked());
        tap(activity, R.id.btn_not_exclude);
        awaitScreen(activity, R.id.nav_adjust_location_accuracy);
        assertEquals(0, device.weakWifiExclusion);
    }

    /** J53: a watcher stops watching: it leaves the server's watchers and the DB, and is back on the map top. */
    @Test
    public void watcherStopsWatching() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = start(FOLLOWER);
        openHub(activity);
        tap(activity, R.id.btn_disconnect);
        awaitScreen(activity, R.id.nav_disconnect_confirm);
        tap(activity, R.id.btn_disconnect);
        awaitScreen(activity, R.id.nav_gps_top);

        assertFalse(device.watchers.containsKey(BackendStub.start().state().account(FOLLOWER).userId));
        assertNull(stored(device.deviceId));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
