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

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.slider.Slider;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.Spot;
import jp.co.oblato.miteneGPS.function.set.s18.LorbeVanEditFragment;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import jp.co.oblato.miteneGPS.push.FCMMessagingService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** A device's spots: the list (J56), adding (J57), deleting (J58) and the spot-learning push (J59). */
@RunWith(RobolectricTestRunner.class)
public class SpotTest {

    private BackendState.Device device;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /** J56: the list shows the server's spots (Home and School offered first), suggestions last; "don't suggest" tells the server. */
    @Test
    public void spotListShowsSpotsAndDismissesSuggestion() throws Exception {
        MainActivity activity = startWithDevice();
        spot(1, "Park", false);
        JsonObject suggested = spot(2, "Cafe", true);
        openSpots(activity);
        RecyclerView list = activity.findViewById(R.id.list_spot);
        assertEquals(List.of("Set home", "Set school", "Park", "", "Cafe"), rows(list));

        rowNamed(list, "Cafe").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        await(() -> suggested.has("recommendStatus") && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null);
        assertEquals(2, suggested.get("recommendStatus").getAsInt());
    }

    /** J57: add a spot: a name (complete stays off while it is empty), a tap on the map, a radius; the server, the DB and the list have it. */
    @Test
    public void addedSpotIsSavedAndListed() throws Exception {
        MainActivity activity = startWithDevice();
        openSpots(activity);
        activity.findViewById(R.id.btn_add_new_spot).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_watching_spot_edit);
        LorbeVanEditFragment edit = (LorbeVanEditFragment) shown(activity);
        await(() -> edit.getMap() != null);
        MenuItem complete = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_check);
        assertFalse(complete.isEnabled());

        ((TextView) activity.findViewById(R.id.input_spot_name)).setText("Gym");
        edit.getMap().clickMap(new LatLng(35.7, 139.8));
        ((Slider) activity.findViewById(R.id.slider_radius)).setValue(200f);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_check, 0);
        awaitList(activity);

        JsonObject saved = device.spots.get(0);
        assertEquals("Gym", saved.get("spotName").getAsString());
        assertEquals(35.7, saved.get("lat").getAsDouble(), 1e-9);
        assertEquals(200, saved.get("radius").getAsInt());
        assertEquals("Gym", spotsInDb().get(0).name);
        assertEquals(List.of("Set home", "Set school", "Gym"), rows(activity.findViewById(R.id.list_spot)));
    }

    /** J58: the trash starts off; tick two of three spots, trash: one remains on the server, in the DB and in the list. */
    @Test
    public void tickedSpotsAreDeleted() throws Exception {
        MainActivity activity = startWithDevice();
        spot(1, "Park", false);
        spot(2, "Library", false);
        spot(3, "Pool", false);
        openSpots(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.item_edit, 0);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_watching_spot_delete);
        RecyclerView list = activity.findViewById(R.id.list_spot);
        await(() -> list.getAdapter() != null);
        assertFalse(toolbar.getMenu().findItem(R.id.item_trash).isEnabled());
        rowNamed(list, "Pool").performClick();
        rowNamed(list, "Library").performClick();
        toolbar.getMenu().performIdentifierAction(R.id.item_trash, 0);
        awaitList(activity);

        assertEquals(1, device.spots.size());
        assertEquals("Park", device.spots.get(0).get("spotName").getAsString());
        assertEquals(1, spotsInDb().size());
        assertEquals(List.of("Set home", "Set school", "Park"), rows(activity.findViewById(R.id.list_spot)));
    }

    /** J59: a spot-learning push on the map top asks to register the spot; yes registers it (stand-in and DB) and tells so. */
    @Test
    public void learnedSpotPushRegistersTheSpotOnYes() throws Exception {
        addDevice();
        JsonObject learned = spot(5, "Grandma's house", true);
        MainActivity activity = start();

        Dialog dialog = receiveLearnedSpot(5, "Grandma's house");
        assertEquals(activity.getString(R.string.CMN_D01_MESSAGE, "Hana", "Grandma's house"), message(dialog));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String told = activity.getString(R.string.CMN_T01_MESSAGE, "Hana", "Grandma's house");
        await(() -> shows(activity.getWindow().getDecorView(), told));
        assertFalse(learned.get("recommend").getAsBoolean());
        List<Spot> saved = spotsInDb();
        assertEquals(1, saved.size());
        assertEquals(5, saved.get(0).spotId);
        assertFalse(saved.get(0).recommend);
    }

    /** J59: the question outlasts a rotation: the recreated activity asks the same, and yes still registers the spot. */
    @Test
    public void learnedSpotQuestionOutlastsARotation() throws Exception {
        addDevice();
        spot(5, "Grandma's house", true);
        start();
        receiveLearnedSpot(5, "Grandma's house");
        MainActivity rotated = controller.recreate().get();
        await(() -> nav(rotated).getCurrentDestination().getId() == R.id.nav_gps_top
                && rotated.getSupportFragmentManager().findFragmentByTag("Progress") == null);
        // the recreated top reloads without the progress dialog; its spot list is stored before the answer
        FenvaLioFragment top = (FenvaLioFragment) shown(rotated);
        await(() -> top.presenter.job == null || !top.presenter.job.isActive());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(rotated.getString(R.string.CMN_D01_MESSAGE, "Hana", "Grandma's house"), message(dialog));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shows(rotated.getWindow().getDecorView(), rotated.getString(R.string.CMN_T01_MESSAGE, "Hana", "Grandma's house")));
        assertEquals(5, spotsInDb().get(0).spotId);
    }

    /** Logs in (an account with the device "Hana") and starts the app on the map top. */
    MainActivity startWithDevice() throws Exception {
        addDevice();
        return start();
    }

    /** An account on the stand-in with the device "Hana" and one position. */
    void addDevice() {
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        device = state.addDevice("parent@example.com", "Hana");
        state.addLocation(device.deviceId, "2024/04/01 09:00:00", 35.68, 139.76);
    }

    /** Logs in and starts the app on the map top. */
    MainActivity start() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top
                && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null);
        return activity;
    }

    /** From the map top to the device's spot list (SET-S17): its settings hub, then the spots row. */
    static void openSpots(MainActivity activity) throws Exception {
        HubScreens.openHub(activity);
        activity.findViewById(R.id.btn_watching_spot_setting).performClick();
        awaitList(activity);
    }

    /** Waits until the spot list shows and has loaded. */
    static void awaitList(MainActivity activity) {
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_watching_spot_setting
                && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null
                && activity.findViewById(R.id.list_spot) != null
                && ((RecyclerView) activity.findViewById(R.id.list_spot)).getAdapter() != null);
    }

    static Fragment shown(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The rows' spot names ("" for the suggestions' title). */
    static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.label_spot_name);
            names.add(name == null ? "" : name.getText().toString());
        }
        return names;
    }

    static View rowNamed(RecyclerView list, String name) {
        return list.getChildAt(rows(list).indexOf(name));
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
