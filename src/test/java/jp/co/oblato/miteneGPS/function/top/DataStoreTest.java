/*
 * Logs in through the entrance and login screens against BackendStub and waits until the Amplify
 * DataStore has started and observes the new device. It then saves a Message into the local store,
 * as a sync would, and checks the unread badge on the device's row. logInWithDevice hands the
 * created device back through a one-element array because it returns the activity. message builds
 * the incoming record and received stores it.
 */
package jp.co.oblato.miteneGPS.function.top;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.datastore.generated.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.amplify.observe.DataStoreManager;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.EntranceScreens;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** N06: the Amplify DataStore (local store only) that feeds the messages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DataStoreTest {

    /** Logs in through the login screen and waits until the DataStore observes the account's device. */
    static MainActivity logInWithDevice(BackendState.Device[] device, boolean located) throws InterruptedException {
        // Generation 1 by default.
        return logInWithDevice(device, located, 1);
    }

    /** The same, with a device of generation [generationNo] (5 and above take voice messages). */
    static MainActivity logInWithDevice(BackendState.Device[] device, boolean located, int generationNo) throws InterruptedException {
        MainActivity activity = EntranceScreens.start();
        // a fresh install: the local store (which outlives a test's application) starts empty
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DataStoreManager.INSTANCE.clearDataStore(() -> Unit.INSTANCE, continuation));
        // The account and device are created after the store is cleared and before login, so the
        // login sees them.
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        device[0] = state.addDevice("parent@example.com", "Hana");
        device[0].generationNo = generationNo;
        // located adds a location at (35.68, 139.76), stamped with the current time in yyyy/MM/dd
        // HH:mm:ss.
        if (located) {
            state.addLocation(device[0].deviceId, new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()), 35.68, 139.76);
        }
        // On the entrance this id leads to the login screen. On the login screen the same id
        // submits the form.
        tap(activity, R.id.btn_login);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_login);
        type(activity, R.id.input_mail_address, "parent@example.com");
        type(activity, R.id.input_password, "secret123");
        tap(activity, R.id.btn_login);
        // Device ids are compared as the store keeps them, and the counts map is keyed by int,
        // hence the cast of deviceId.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top
                && DataStoreManager.INSTANCE.isDataStoreStarted()
                && DataStoreManager.INSTANCE.getDeviceIds().contains(device[0].deviceId)
                // the observers are launched and what the local store held is counted
                && DataStoreManager.newMessageCounts.getValue().containsKey((int) device[0].deviceId));
        return activity;
    }

    /** Puts [message] into the local store, as the DataStore's cloud sync would. */
    static void received(com.amplifyframework.core.model.Model message) throws InterruptedException {
        // The save reports through callbacks, so a latch blocks the test until success, for at
        // most five seconds.
        CountDownLatch saved = new CountDownLatch(1);
        Amplify.DataStore.save(message, ok -> saved.countDown(), error -> { throw new AssertionError(error); });
        saved.await(5, TimeUnit.SECONDS);
    }

    static Message message(BackendState.Device device, int type, Integer sendUserId, long sendTime) {
        // A random id makes each message a new record. The send date uses a zero offset, and
        // sendUserId may be null.
        return Message.builder().id(UUID.randomUUID().toString())
                .userId(BackendStub.start().state().account("parent@example.com").userId)
                .deviceId((int) device.deviceId).messageType(type)
                .sendDate(new Temporal.DateTime(new Date(sendTime), 0))
                .sendUserId(sendUserId).spotType(1).spotName("School").build();
    }

    @Test
    public void aMessageReceivedAfterLoginShowsAsUnreadOnTheDevicesRow() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        // No location is needed, since only the message badge is checked.
        MainActivity activity = logInWithDevice(device, false);

        // Message type 1 with no sender, sent now.
        received(message(device[0], 1, null, System.currentTimeMillis()));

        RecyclerView list = activity.findViewById(R.id.list_device);
        // The layout is redone on every check because the badge changes after the row is first
        // drawn, and children exist only after a layout.
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            TextView badge = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.label_new_message_count_badge);
            return badge != null && badge.getVisibility() == View.VISIBLE;
        });
        TextView badge = list.getChildAt(0).findViewById(R.id.label_new_message_count_badge);
        // One unread message arrived since login.
        assertEquals("1", badge.getText().toString());
    }
}
