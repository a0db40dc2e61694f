/*
 * Drives FCMMessagingService directly, handing it RemoteMessage objects or new tokens, then checks
 * the result through Robolectric's shadows and the push tokens the backend recorded. Each test
 * starts from a reset backend holding one account, with the static registered flag cleared. Tests
 * that need a session log in through LocationRepository first and block until that login coroutine
 * ends.
 */
package jp.co.oblato.miteneGPS.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.fragment.LoginStatus;
import app.settings.operationmode.LocationRepository;
import app.sync.AppPreferences;
import app.tellenex.notification.PushNotificationService;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** Pushes received by FCMMessagingService (N03) and its new tokens (N04). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private BackendState.Account account;

    @Before
    public void setUp() {
        // Resetting before each test keeps accounts, credential tokens and push tokens from an
        // earlier test out of this test's assertions.
        BackendStub.start().reset();
        account = BackendStub.start().state().createAccount("parent@example.com", "secret123");
        // The field is static, so without this a true value left by an earlier test would reach
        // newTokenWhileLoggedOutIsNotSent's assertFalse.
        PushNotificationService.registered = false;
    }

    /** N03: an out-of-range push while the map top shows opens the device dialog (CMN_D09), with no status-bar notification. */
    @Test
    public void outOfRangePushOnMapTopShowsDeviceDialog() throws Exception {
        logIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of main-looper time let the activity's startup work run, so the push arrives
        // while the map top is already showing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // Type "2" on the out-of-range channel is the case expected to open a dialog rather than
        // post a notification; the expected dialog text is CMN_D09_MESSAGE formatted with the
        // deviceName value sent here.
        receive(Map.of("notificationType", "2", "deviceId", "7", "deviceName", "Hana"), "channel_out_of_range");
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.CMN_D09_MESSAGE, "Hana"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, notifications().size());
    }

    /** N03: a notice-button push is posted in the status bar; tapping it opens MainActivity. */
    @Test
    public void noticeButtonPushPostsNotificationOpeningMainActivity() {
        // No login and no activity here: this case needs only the service and the notice-button
        // channel id read from resources.
        receive(Map.of("notificationType", "5", "deviceId", "7", "deviceName", "Hana"),
                RuntimeEnvironment.getApplication().getString(R.string.channel_id_notice_button));

        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        // The expected text is the notification body that receive builds into every RemoteMessage.
        assertEquals("Hana pressed the button", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** N04: each new token while logged in reaches the server and marks it registered. */
    @Test
    public void newTokenWhileLoggedInIsRegisteredEachTime() throws Exception {
        logIn();
        FCMMessagingService service = Robolectric.setupService(FCMMessagingService.class);

        for (String token : List.of("token-1", "token-2")) {
            service.onNewToken(token);
            // Registration finishes off the test thread, so this polls the saved flag every 10 ms
            // and gives up after 500 rounds, about 5 s; if the flag never turns true, the
            // assertions below fail.
            for (int i = 0; i < 500 && !AppPreferences.getInstance().preferences.getBoolean("fcm_token_registered", false); i++) {
                Thread.sleep(10);
            }
        }

        assertTrue(AppPreferences.getInstance().preferences.getBoolean("fcm_token_registered", false));
        // Both tokens must reach the server, in the order onNewToken received them.
        assertEquals(List.of("token-1", "token-2"), BackendStub.start().state().pushTokensOf(account.userId));
    }

    /** N04: a new token while logged out (the saved credential token left behind) is not sent. */
    @Test
    public void newTokenWhileLoggedOutIsNotSent() throws Exception {
        logIn();
        // Only the login status changes, and the credential token saved by logIn stays, so this
        // test shows that the status alone stops the send.
        AppPreferences.getInstance().setLoginStatus(LoginStatus.Logout);

        Robolectric.setupService(FCMMessagingService.class).onNewToken("token-1");

        // There is no waiting loop here, so these check the state right after onNewToken returns.
        assertFalse(PushNotificationService.registered);
        assertEquals(List.of(), BackendStub.start().state().pushTokensOf(account.userId));
    }

    private void logIn() throws Exception {
        // runBlocking holds the test thread until the suspending login returns; the lambda is the
        // coroutine body and passes its continuation on as login's last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
    }

    private static void receive(Map<String, String> data, String channelId) {
        // A new service is created and set up for every push, so no instance state carries over
        // between receive calls.
        Robolectric.setupService(FCMMessagingService.class)
                .onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("Mitene", "Hana pressed the button", channelId)));
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow lists every notification posted through this manager during the test; an
        // empty list means nothing reached the status bar.
        return shadowOf(manager).getAllNotifications();
    }
}
