package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.Spot;
import jp.co.oblato.miteneGPS.push.FCMMessagingService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** A device's spots: the spot-learning push (J59). */
@RunWith(RobolectricTestRunner.class)
public class SpotTest {

    private BackendState.Device device;

    /** J59: a spot-learning push on the map top asks to register the spot; yes registers it (stand-in and DB) and tells so. */
    @Test
    public void learnedSpotPushRegistersTheSpotOnYes() throws Exception {
        MainActivity activity = startWithDevice();
        JsonObject learned = spot(5, "Grandma's house", true);

        Dialog dialog = receiveLearnedSpot(5, "Grandma's house");
        assertEquals(activity.getString(R.string.CMN_D01_MESSAGE, "Hana", "Grandma's house"), message(dialog));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String told = activity.getString(R.string.CMN_T01_MESSAGE, "Hana", "Grandma's house");
        await(() -> shows(activity.getWindow().getDecorView(), told));
        assertFalse(learned.get("recommend").getAsBoolean());
        List<Spot> saved = spotsInDb();
        assertEquals(1, saved.size());
        assertEquals(5, saved.get(0).spotId);
    }

    /** Logs in (an account with the device "Hana") and starts the app on the map top. */
    MainActivity startWithDevice() throws Exception {
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        device = state.addDevice("parent@example.com", "Hana");
        state.addLocation(device.deviceId, "2024/04/01 09:00:00", 35.68, 139.76);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top
                && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null);
        return activity;
    }

    long deviceId() {
        return device.deviceId;
    }

    BackendState.Device device() {
        return device;
    }

    /** Adds a spot (the ListDeviceSpot3 item shape) to the device in the stand-in. */
    JsonObject spot(long spotId, String name, boolean recommend) {
        JsonObject spot = new JsonObject();
        spot.addProperty("spotId", spotId);
        spot.addProperty("spotName", name);
        spot.addProperty("lat", 35.6 + spotId / 100.0);
        spot.addProperty("lng", 139.7);
        spot.addProperty("recommend", recommend);
        spot.addProperty("radius", 100);
        spot.addProperty("spotType", 2);
        device.spots.add(spot);
        return spot;
    }

    private Dialog receiveLearnedSpot(long spotId, String name) {
        int before = ShadowDialog.getShownDialogs().size();
        Robolectric.setupService(FCMMessagingService.class).onMessageReceived(new RemoteMessage(Map.of(
                "notificationType", "1", "deviceId", String.valueOf(device.deviceId), "deviceName", "Hana",
                "spotId", String.valueOf(spotId), "spotType", "0", "spotLat", "35.65", "spotLng", "139.7", "spotName", name),
                new RemoteMessage.Notification("Mitene", "A spot was learned", "channel_spot")));
        await(() -> ShadowDialog.getShownDialogs().size() > before);
        return ShadowDialog.getLatestDialog();
    }

    /** The device's registered spots in the app's DB (Room refuses the main thread). */
    List<Spot> spotsInDb() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() ->
                (List<Spot>) MiteneGpsApp.database.geofenceHistoryDao().getSpotsByDevice(device.deviceId)).get();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether a shown text view under [view] says [text] (a snackbar's message). */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
