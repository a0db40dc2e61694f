/*
 * Robolectric tests that reach the message history of a device through MainActivity, with the main
 * looper paused, so each step polls with await until the UI or DataStore state it needs has
 * appeared. Messages, followers and read checkpoints are fed in through DataStoreTest.received as
 * though they had arrived by sync. The backend stub's state is then checked for what the app wrote
 * back, such as read checkpoints. The last test enters from a different place: a push handled by
 * FCMMessagingService, whose notification's content intent starts a fresh MainActivity.
 */
package jp.co.oblato.miteneGPS.function.top;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Date;
import java.util.List;
import java.util.Map;

import app.amplify.observe.DataStoreManager;
import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.datastore.generated.model.DeviceFollower;
import com.amplifyframework.datastore.generated.model.ReadCheckPoint;
import com.google.firebase.messaging.RemoteMessage;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.push.FCMMessagingService;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** J37: a device's message history (TOP-S11), from the map top or a tapped voice push. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageHistoryTest {

    /** Lets the screens' pending frames run while this test's app still exists (the next test's start runs the looper). */
    @org.junit.After
    public void settle() {
        // With the looper paused, posted frames and callbacks run only when something idles it, so
        // one second of main-looper time is run here before the test's application is discarded.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * RecyclerView creates its child rows only during a layout pass. Measuring exactly at
     * 1080×1920 and laying out forces that pass, so getChildCount and getChildAt see the rows the
     * adapter holds now. Callers invoke it again inside each await so that rows bound later are
     * picked up.
     */
    private static RecyclerView laidOut(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theRowsHistoryIconShowsTheMessagesInOrderAndMarksThemRead() throws Exception {
        // One-element array used as an out-parameter: logInWithDevice fills device[0] with the
        // device it created for the logged-in account.
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = DataStoreTest.logInWithDevice(device, true);
        long now = System.currentTimeMillis();
        // Message numbers 0 and 1 are stamped two minutes and one minute before now, so number 0
        // is the older one and is expected as the first history row.
        DataStoreTest.received(DataStoreTest.message(device[0], 0, null, now - 120_000));
        DataStoreTest.received(DataStoreTest.message(device[0], 1, null, now - 60_000));
        // Both messages arrive unread, so the per-device count must reach 2 before the screen
        // opens; newMessageCounts is keyed by the device id narrowed to int.
        await(() -> Integer.valueOf(2).equals(DataStoreManager.newMessageCounts.getValue().get((int) device[0].deviceId)));

        // The battery label turning visible is taken as the sign that the device row is bound with
        // data, not merely created; clicking earlier could hit an unbound row.
        await(() -> laidOut(activity, R.id.list_device).getChildCount() > 0
                && laidOut(activity, R.id.list_device).getChildAt(0).findViewById(R.id.label_battery_percent).getVisibility() == View.VISIBLE);
        laidOut(activity, R.id.list_device).getChildAt(0).findViewById(R.id.img_notification_history_button_on_top).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_notification_history);

        // Exactly two rows are expected. Row 0 must show the TOP_S11_5_3_2_1 text and row 1 the
        // TOP_S11_5_3_2_2 text, which matches message numbers 0 and 1 in time order.
        await(() -> laidOut(activity, R.id.list_notification_history).getChildCount() == 2);
        RecyclerView list = laidOut(activity, R.id.list_notification_history);
        assertEquals(activity.getString(R.string.TOP_S11_5_3_2_1, "School"),
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_device_notification_message)).getText().toString());
        assertEquals(activity.getString(R.string.TOP_S11_5_3_2_2, "School"),
                ((TextView) list.getChildAt(1).findViewById(R.id.txt_device_notification_message)).getText().toString());
        // read up to the newest message: in the stand-in, and in the DataStore (no unread left)
        int userId = BackendStub.start().state().account("parent@example.com").userId;
        // Opening the history has two effects that must both hold: the backend device gains a read
        // checkpoint for the logged-in user id, and the DataStore's unread count for the device
        // falls to 0.
        await(() -> device[0].readCheckPoints.containsKey(userId)
                && Integer.valueOf(0).equals(DataStoreManager.newMessageCounts.getValue().get((int) device[0].deviceId)));
    }

    /** J39: an own voice message's readers open who has read it: the watcher and the device whose read checkpoints are past it. */
    @Test
    public void anOwnMessagesReadersListTheWatchersWhoReadIt() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = DataStoreTest.logInWithDevice(device, true, 5);
        int me = BackendStub.start().state().account("parent@example.com").userId;
        int grandma = BackendStub.start().state().createAccount("grandma@example.com", "secret123").userId;
        int deviceId = (int) device[0].deviceId;
        long now = System.currentTimeMillis();
        // Message number 6 carries the logged-in user as its sender instead of null, plus a voice
        // path and a 3000 ms length, which makes it an own voice message whose row offers the
        // readers view.
        DataStoreTest.received(DataStoreTest.message(device[0], 6, me, now - 60_000).copyOfBuilder()
                .voicePath("https://example.com/mine.wav").voiceMsec(3000.0).build());
        // The follower record ties the second account to this device. That account's read
        // checkpoint is dated now, later than the message's one minute ago, so it counts as having
        // read it.
        DataStoreTest.received(DeviceFollower.builder().id("f-" + grandma).userId(me).deviceId(deviceId)
                .followUserId(grandma).mailAddress("grandma@example.com").userColor(2).build());
        DataStoreTest.received(ReadCheckPoint.builder().id("r-" + grandma).userId(me).deviceId(deviceId)
                .readUserId(grandma).readDate(new Temporal.DateTime(new Date(now), 0)).build());
        // This checkpoint sets readDeviceId instead of readUserId, so the device itself is the
        // reader; together with the follower, the readers list should hold two rows.
        DataStoreTest.received(ReadCheckPoint.builder().id("r-device").userId(me).deviceId(deviceId)
                .readDeviceId(deviceId).readDate(new Temporal.DateTime(new Date(now), 0)).build());
        // Waits until the follower is in the DataStore's live data, so the readers screen can
        // label that reader by its mail address.
        await(() -> DataStoreManager.deviceFollowersLiveData.getValue().size() == 1);

        await(() -> laidOut(activity, R.id.list_device).getChildCount() > 0
                && laidOut(activity, R.id.list_device).getChildAt(0).findViewById(R.id.label_battery_percent).getVisibility() == View.VISIBLE);
        laidOut(activity, R.id.list_device).getChildAt(0).findViewById(R.id.img_notification_history_button_on_top).performClick();
        // view_own_readers is expected to be visible only on own messages; waiting for it also
        // ensures the single row is bound before it is clicked.
        await(() -> laidOut(activity, R.id.list_notification_history).getChildCount() == 1
                && laidOut(activity, R.id.list_notification_history).getChildAt(0).findViewById(R.id.view_own_readers).getVisibility() == View.VISIBLE);
        laidOut(activity, R.id.list_notification_history).getChildAt(0).findViewById(R.id.view_own_readers).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_already_read
                && laidOut(activity, R.id.list_already_read).getChildCount() == 2);
        RecyclerView readers = laidOut(activity, R.id.list_already_read);
        // The two reader titles are compared as sets, because nothing here fixes the order of the
        // rows: the follower's mail address and the device's name.
        assertEquals(java.util.Set.of("grandma@example.com", "Hana"), java.util.Set.of(
                ((TextView) readers.getChildAt(0).findViewById(R.id.label_already_read_title)).getText().toString(),
                ((TextView) readers.getChildAt(1).findViewById(R.id.label_already_read_title)).getText().toString()));
    }

    @Test
    public void aTappedVoicePushOpensTheDevicesMessageHistory() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        DataStoreTest.logInWithDevice(device, true);
        // The service is built by Robolectric and fed directly. The data payload has
        // notificationType "3" with the device's id and name, and the notification is on the
        // voice-message channel, which selects the voice push path.
        Robolectric.setupService(FCMMessagingService.class).onMessageReceived(new RemoteMessage(
                Map.of("notificationType", "3", "deviceId", String.valueOf(device[0].deviceId), "deviceName", "Hana"),
                new RemoteMessage.Notification("Mitene", "A voice message from Hana",
                        RuntimeEnvironment.getApplication().getString(R.string.channel_id_voice_message_receive))));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The last posted notification is taken as the one just posted; the Intent saved in its
        // content PendingIntent is what a tap would deliver.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        Intent tapped = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();

        // A new MainActivity started with that intent must navigate straight to the history
        // destination, without passing through the device list.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        await(() -> nav(opened).getCurrentDestination().getId() == R.id.nav_notification_history);
        assertTrue(opened.findViewById(R.id.list_notification_history) != null);
    }
}
