/*
 * Seeds the backend with one account that owns two devices and their reported positions, and logs
 * in. It then launches MainActivity and checks what the activity's load wrote to Room, what it
 * showed in the device list and what it placed on the map. A second scenario launches twice and
 * deletes a device at the backend in between, showing that the local DB follows the server's list.
 */
package jp.co.oblato.miteneGPS.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.settings.operationmode.LocationRepository;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Location;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** N05: the map top's load pulls the account's devices and their positions into the DB. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSyncTest {
    private BackendState.Device first;
    private BackendState.Device second;

    @Before
    public void loggedInWithTwoDevices() throws Exception {
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        first = state.addDevice("parent@example.com", "Hana");
        second = state.addDevice("parent@example.com", "Taro");
        // The first device gets two positions; the later one, at latitude 35.68, is the one the
        // test expects findLatestLocation to return.
        state.addLocation(first.deviceId, "2024/04/01 08:00:00", 35.60, 139.70);
        state.addLocation(first.deviceId, "2024/04/01 09:00:00", 35.68, 139.76);
        state.addLocation(second.deviceId, "2024/04/01 09:30:00", 34.70, 135.50);
        // This is set on the returned Device after adding it, so the server answers 5 rather than
        // the default 1 and the test can see the value copied into the DB.
        first.generationNo = 5;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
    }

    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty rounds of 200 ms of looper time plus 50 ms of real sleep give background sync
        // threads wall-clock time to finish and let their main-thread callbacks run, about 1 s of
        // real time in all.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return activity;
    }

    /** [read] off the main thread, as Room demands. */
    private static <T> T db(Callable<T> read) throws Exception {
        // get() blocks until the read ends and rethrows any failure wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    /** J27 (second part): both devices land in the DB with their latest positions, in the list and on the map. */
    @Test
    public void startShowsTheAccountsDevicesFromTheServer() throws Exception {
        MainActivity activity = start();

        List<GpsDevice> devices = db(() -> MiteneGpsApp.database.deviceDao().getAllDevices());
        assertEquals(2, devices.size());
        assertEquals("Hana", devices.get(0).name);
        assertEquals(first.gpsDeviceId, devices.get(0).serialNumber);
        assertEquals(5, devices.get(0).generationNo);
        Location latest = db(() -> MiteneGpsApp.database.locationHistoryDao().findLatestLocation(first.deviceId));
        // This is the later of the first device's two positions.
        assertEquals(35.68, latest.coordinate.latitude, 1e-9);
        assertNotNull(db(() -> MiteneGpsApp.database.locationHistoryDao().findLatestLocation(second.deviceId)));

        RecyclerView list = activity.findViewById(R.id.list_device);
        // Without measure and layout the RecyclerView creates no child views, so getChildAt would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Hana", ((TextView) list.getChildAt(0).findViewById(R.id.label_device_name)).getText().toString());
        assertEquals("Taro", ((TextView) list.getChildAt(1).findViewById(R.id.label_device_name)).getText().toString());
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.map_view)).getMapAsync(googleMap -> map[0] = googleMap);
        ShadowLooper.idleMainLooper();
        // One marker is expected per device.
        assertEquals(2, map[0].markers.size());
    }

    /** A device the server no longer lists is removed from the DB on the next load. */
    @Test
    public void deviceGoneAtTheServerIsRemovedOnTheNextLoad() throws Exception {
        start();
        // The device is removed only at the backend; the DB keeps it from the first launch until
        // the second load runs.
        BackendStub.start().state().removeDevice(second.deviceId);

        // A new activity is built, so the map top's load runs again against the changed backend.
        start();

        List<GpsDevice> devices = db(() -> MiteneGpsApp.database.deviceDao().getAllDevices());
        assertEquals(1, devices.size());
        assertEquals(first.deviceId, devices.get(0).deviceId);
    }
}
