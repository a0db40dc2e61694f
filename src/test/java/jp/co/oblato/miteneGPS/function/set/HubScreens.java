/*
 * Shared starts for the device settings tests. setUp clears the backend stub and seeds an owner, a
 * follower who watches the owner's one device, and a single position, so the map top has something
 * to show. start logs in through the app's repository and launches MainActivity. openHub then
 * walks from the map top to the first device's settings hub. The other helpers read the app's
 * database, press the toolbar's complete item and wait for a screen to settle. Tests call setUp
 * before start, because login and the map top's load read what setUp wrote.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** Starts for the device settings tests: an owner's device that a second account watches. */
final class HubScreens {

    static final String OWNER = "parent@example.com";
    static final String FOLLOWER = "grandma@example.com";

    private HubScreens() {
    }

    /** Owner and follower accounts and the owner's device "Taro" (one position), in the stand-in. */
    static BackendState.Device setUp() {
        // Resetting first keeps accounts and devices from an earlier test out of this one, so
        // createAccount starts from an empty state.
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount(OWNER, "secret123");
        state.createAccount(FOLLOWER, "secret123");
        BackendState.Device device = state.addDevice(OWNER, "Taro");
        // Putting the follower's user id into the device's watchers is what makes the second
        // account watch the owner's device.
        device.watchers.put(state.account(FOLLOWER).userId, 1);
        // The position carries the current time in the backend's "yyyy/MM/dd HH:mm:ss" form;
        // Locale.US keeps the digits ASCII whatever the JVM's default locale.
        String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
        state.addLocation(device.deviceId, now, 35.6812, 139.7671);
        return device;
    }

    /** Logs in as [mail] as the login screen does and starts the app; back once the map top has loaded. */
    static MainActivity start(String mail) throws Exception {
        // runBlocking waits for the suspending login to finish, so the session is in place before
        // the activity is built and reads it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), mail, "secret123", continuation));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Progress fragment is present while a request runs, so waiting for it to go means the
        // map top's load has finished, not only that the destination changed.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top
                && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null);
        return activity;
    }

    /** From the map top to the settings hub of its first device. */
    static void openHub(MainActivity activity) throws Exception {
        // the hamburger, then the drawer's device row (TopDeviceAction → ActionTransitionToGpsIndividualSetting)
        Thread.sleep(300); // the map top's double-tap guard
        tap(activity, R.id.btn_hamburger);
        // Idling the main looper lets the drawer's opening run before its list is measured.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView drawerList = activity.findViewById(R.id.list_device_and_add);
        drawerList.measure(0, 0);
        drawerList.layout(0, 0, 1080, 1920);
        // Paused again before the row's click, for the same double-tap guard, since the hamburger
        // tap came only just before.
        Thread.sleep(300);
        drawerList.getChildAt(0).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_individual_setting);
    }

    /** The device's row in the app's DB, or null. */
    static GpsDevice stored(long deviceId) throws Exception {
        // The query runs on a new single-thread executor, off the main thread, and get() blocks
        // until it returns the row or rethrows its failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor()
                .submit(() -> MiteneGpsApp.database.deviceDao().getDeviceById(deviceId)).get();
    }

    /** Taps the toolbar's complete button. */
    static void complete(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The complete button is a menu item and not a view in the layout, so it is fired through
        // the toolbar's menu instead of tap.
        toolbar.getMenu().performIdentifierAction(R.id.item_complete_button, 0);
    }

    /** Waits until [destination] shows and no request is running. */
    static void awaitScreen(MainActivity activity, int destination) {
        await(() -> nav(activity).getCurrentDestination().getId() == destination
                && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null);
    }
}
