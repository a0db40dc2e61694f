/*
 * Robolectric tests of voice messages on the message history, with the main looper paused. They
 * open the history from the device list, then play a downloaded voice message, record and send
 * one, hold a recording to its limit, refuse the microphone, and pick an alert sound. Recording
 * tests set ValueAnimator's duration scale to 0 and advance the main looper's clock with
 * idleMainLooper(n, SECONDS) to stand for how long the record button is held. Touches go through
 * touch, which idles the looper after each event, so handlers posted by the press run before the
 * next step.
 */
package jp.co.oblato.miteneGPS.function.top;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.sync.AppPreferences;
import com.prolificinteractive.materialcalendarview.l_2;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.EntranceScreens;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** J38: voice messages on the message history (TOP-S11). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceMessageTest {

    /**
     * Each poll lays the device list out again so newly bound rows appear. It waits for the
     * battery label as the sign that the row is bound, clicks the history icon, and waits for the
     * navigation. It returns the same activity so calls can be chained.
     */
    private static MainActivity openedHistory(MainActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.list_device);
        await(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            return rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.label_battery_percent).getVisibility() == View.VISIBLE;
        });
        rows.getChildAt(0).findViewById(R.id.img_notification_history_button_on_top).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_notification_history);
        return activity;
    }

    private static void touch(View view, int action) {
        // The event is placed at (0, 0) with both down time and event time set to the current
        // uptime; only the action matters to the record button.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aReceivedVoiceMessagePlaysFromTheUrlTheServerServes() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        // Cleared before login so the later await can pass only on a value set during this test.
        l_2.c = null;
        MainActivity activity = DataStoreTest.logInWithDevice(device, true, 5);
        byte[] audio = {9, 8, 7, 6};
        // The backend stub serves these bytes at that path, and the message's voicePath points at
        // the stub's own address.
        BackendStub.start().state().files.put("/voice/from-device.wav", audio);
        String url = "https://" + BackendStub.start().address() + "/voice/from-device.wav";
        DataStoreTest.received(DataStoreTest.message(device[0], 5, null, System.currentTimeMillis()).copyOfBuilder()
                .id("from-device").voicePath(url).voiceMsec(4000.0).build());
        // The test expects the download to be written to the cache directory, in a folder named by
        // the device id, as from-device.wav.
        File cached = new File(new File(activity.getCacheDir(), String.valueOf(device[0].deviceId)), "from-device.wav");
        // ShadowMediaPlayer can only prepare a data source that has registered media info. This
        // one gives 4000 ms and no preparation delay, which matches the message's voiceMsec.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        openedHistory(activity);

        RecyclerView list = activity.findViewById(R.id.list_notification_history);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 1;
        });
        // Tapping the row's time view starts playback. Once the wait passes, the cached file must
        // hold exactly the bytes the stub served.
        list.getChildAt(0).findViewById(R.id.view_device_message_time).performClick();
        await(() -> l_2.c != null);
        assertArrayEquals(audio, Files.readAllBytes(cached.toPath()));
        assertNotNull(l_2.c);
    }

    /** J38: hold record for 3 s, let go, send: UploadVoiceMessage reaches the stand-in with the recording. */
    @Test
    public void aRecordedVoiceMessageIsSentWithItsAudio() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = DataStoreTest.logInWithDevice(device, true, 5);
        // Granted up front so that pressing record starts recording without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openedHistory(activity);
        // Robolectric runs an animation's frames to its end at once, and the clock with them: the
        // record ring's 30 s would end the countdown (and the recording) on the spot
        ValueAnimator.setDurationScale(0);

        touch(activity.findViewById(R.id.btn_rec), MotionEvent.ACTION_DOWN);
        // what the microphone gave (Robolectric's recorder writes no audio)
        byte[] audio = {1, 2, 3, 4, 5};
        Files.write(new File(activity.getCacheDir(), "voice_message.3gp").toPath(), audio);
        // Three seconds of main-looper time while the button stays down; the remaining-time label
        // must then read 27, that is, 30 − 3.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.TOP_S11_8_1_2, "27"), ((TextView) activity.findViewById(R.id.txt_rec_time)).getText().toString());
        touch(activity.findViewById(R.id.btn_rec), MotionEvent.ACTION_UP);
        activity.findViewById(R.id.btn_send).performClick();

        await(() -> !device[0].voiceMessages.isEmpty());
        JsonObject sent = device[0].voiceMessages.get(0);
        // A 3 s hold gives voiceMsec / 1000 = 3. The stored file is found by cutting the URL at
        // "/voice/", and it must hold the bytes written as the recording.
        assertEquals(3, sent.get("voiceMsec").getAsInt() / 1000);
        String url = sent.get("voicePath").getAsString();
        assertArrayEquals(audio, BackendStub.start().state().files.get(url.substring(url.indexOf("/voice/"))));
        // the sync brings the sent message back to the sender's history
        RecyclerView list = activity.findViewById(R.id.list_notification_history);
        // One row must appear, the sent message itself.
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 1;
        });
    }

    /** J38: a recording held to the 30 s limit becomes playable with its length; while it plays, stop shows instead of play. */
    @Test
    public void aRecordingHeldToTheLimitPlaysWithItsStopButton() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = DataStoreTest.logInWithDevice(device, true, 5);
        // Checks that the manifest requests RECORD_AUDIO, because a grant under Robolectric would
        // succeed even without that request.
        assertTrue(Arrays.asList(activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openedHistory(activity);
        ValueAnimator.setDurationScale(0);
        File recording = new File(activity.getCacheDir(), "voice_message.3gp");
        // Registers 30000 ms for the recording's path, so that the player reports the full limit
        // once the recording is prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getPath()), new ShadowMediaPlayer.MediaInfo(30000, 0));

        touch(activity.findViewById(R.id.btn_rec), MotionEvent.ACTION_DOWN);
        Files.write(recording.toPath(), new byte[] {1, 2, 3});
        // 31 s is past the 30 s limit, so the recording stops by itself without ACTION_UP; the
        // send view must then be shown and the play time must read 30.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(activity.findViewById(R.id.view_send).isShown());
        assertEquals(activity.getString(R.string.TOP_S11_8_1_3, "30"), ((TextView) activity.findViewById(R.id.txt_play_time)).getText().toString());

        // Starting playback must swap the buttons: stop becomes shown and play is hidden.
        activity.findViewById(R.id.btn_play).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.btn_stop).isShown());
        assertFalse(activity.findViewById(R.id.btn_play).isShown());
    }

    @Test
    public void aRefusedMicrophoneShowsWhyItIsNeeded() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = DataStoreTest.logInWithDevice(device, true, 5);
        openedHistory(activity);
        // Counting the dialogs first lets dialogMessage(before) read the first dialog shown after
        // this point.
        int before = EntranceScreens.dialogsShown();

        // Without the permission granted, pressing record asks for it.
        touch(activity.findViewById(R.id.btn_rec), MotionEvent.ACTION_DOWN);
        // the system's permission dialog: refused
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request is answered directly with its own code and permissions and a denial, which
        // must bring up the TOP_S11_MESSAGE1 explanation.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});

        assertEquals(activity.getString(R.string.TOP_S11_MESSAGE1), EntranceScreens.dialogMessage(before));
    }

    /** J38: the voice alert sound picked in TOP_D22 is kept in the preference the code names, and shown. */
    @Test
    public void theChosenVoiceAlertSoundIsKept() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = DataStoreTest.logInWithDevice(device, true, 5);
        openedHistory(activity);

        // The status view opens a dialog whose btn_notification_direct choice is picked.
        activity.findViewById(R.id.view_notification_status).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_notification_direct).performClick();
        ShadowLooper.idleMainLooper();

        // The choice is stored as 2 under "voice_message_notification_status" (0 is only the
        // default for this read), and the status label shows the TOP_D22_DIRECT text.
        assertEquals(2, AppPreferences.getInstance().preferences.getInt("voice_message_notification_status", 0));
        assertEquals(activity.getString(R.string.TOP_D22_DIRECT),
                ((TextView) activity.findViewById(R.id.txt_notification_status)).getText().toString());
    }
}
