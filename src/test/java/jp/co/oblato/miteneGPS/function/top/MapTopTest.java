/*
 * Starts MainActivity logged in against a reset backend stub and checks the map top it lands on.
 * The first test waits out the first load by polling until the "Progress" dialog fragment is gone.
 * It then reads the single add-device row and the drawer's lock mode. The second test rebuilds the
 * process lifecycle, watches the shared device data and drives the activity through stop and
 * start, expecting a new posting.
 */
package jp.co.oblato.miteneGPS.function.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.startup.InitializationProvider;
import app.device2.ShareData;

import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.EntranceScreens;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendStub;

/** The map top (TOP-S01), where a logged-in start lands. */
@RunWith(RobolectricTestRunner.class)
public class MapTopTest {

    /** J27 (first part): an account with no device lands on the map top, which offers to add a device. */
    @Test
    public void loggedInWithoutDeviceLandsOnMapTopWithAddDevicePrompt() throws Exception {
        BackendStub.start().reset();
        BackendStub.start().state().createAccount("parent@example.com", "secret123");
        // log in as the login screen does: the token file and the login status are stored
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of looper time run the start's posted work; the loop then gives the sync up
        // to 200 tries of 10 ms real time to clear the progress dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // the first load's device step (app.sync.syncDevices) ends on a background thread
        for (int i = 0; i < 200 && activity.getSupportFragmentManager().findFragmentByTag("Progress") != null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof FenvaLioFragment);
        // the first load (the user info from the server) has ended: its progress dialog is gone
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Progress"));
        RecyclerView list = activity.findViewById(R.id.list_device);
        // With no device, the list holds one row, the add-device row, whose name label shows
        // TOP_S01_7_2.
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView row = list.getChildAt(0).findViewById(R.id.label_device_name);
        assertEquals(activity.getString(R.string.TOP_S01_7_2), row.getText().toString());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer must be unlocked on the map top so it can be opened from there.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(androidx.core.view.GravityCompat.START));
    }

    /** N09: the app's return to the foreground (the process's ON_START) hands the map top its devices anew. */
    @Test
    @SuppressWarnings("unchecked")
    public void returningToTheForegroundRedrawsTheDevices() throws Exception {
        BackendStub.start().reset();
        BackendStub.start().state().createAccount("parent@example.com", "secret123");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
        // Robolectric keeps one ProcessLifecycleOwner for the whole run: earlier tests' apps stop observing it
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        // Keys are gathered first and removed after the loop, so the map is not changed while it
        // is being walked.
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) observers.get(process)) {
            if (entry.getKey() != RuntimeEnvironment.getApplication()) stale.add(entry.getKey());
        }
        stale.forEach(process::removeObserver);
        // as Android does at the process's start (Robolectric creates no manifest provider by itself)
        Robolectric.setupContentProvider(InitializationProvider.class, "jp.co.oblato.miteneGPS.androidx-startup");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting both for the top destination and for the progress dialog to go keeps the first
        // load's own posting out of what is counted later.
        EntranceScreens.await(() -> EntranceScreens.nav(app.get()).getCurrentDestination().getId() == R.id.nav_gps_top
                && app.get().getSupportFragmentManager().findFragmentByTag("Progress") == null);
        List<Object> posted = new ArrayList<>();
        // observeForever collects every value posted to the devices-with-locations data; before is
        // taken after observing, so any value delivered on subscribing is left out of the count.
        new ViewModelProvider(app.get()).get(ShareData.class).getDevicesWithLocations().observeForever(posted::add);
        int before = posted.size();

        // ProcessLifecycleOwner sends its stop only a short delay after the last activity stops. A
        // second of looper time lets that delay pass, so the start that follows is a new ON_START
        // for the process.
        app.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        app.start().resume();
        // A value posted after the restart must arrive; await fails if none comes.
        EntranceScreens.await(() -> posted.size() > before);
    }
}
