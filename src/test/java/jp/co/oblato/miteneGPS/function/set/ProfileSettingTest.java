/*
 * Registers a device that no account owns yet and gives it a name, then checks the backend stub,
 * the Room database and the screen that follows. The flow is driven by taps and typing: a device
 * list row, the linkage selection, add, the serial entry and the name entry. Each step is awaited
 * before the next. A local complete helper types into a field and then runs the toolbar's complete
 * item.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.type;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** Naming a newly registered device (SET-S03, J16). */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingTest {

    /** J16: add row, register, name the free device: the account owns it, it is stored, and the map top shows again. */
    @Test
    public void namedNewDeviceIsRegisteredStoredAndMapTopShown() throws Exception {
        MainActivity activity = DeviceLinkageTest.startLoggedIn();
        BackendState state = BackendStub.start().state();
        // The unowned device's gpsDeviceId is what gets typed in as the serial.
        BackendState.Device device = state.addUnownedDevice("tracker");

        RecyclerView list = activity.findViewById(R.id.list_device);
        // Measuring and laying out the RecyclerView at 1080×1920 creates its row views; without
        // this, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_device_linkage_selection);
        tap(activity, R.id.btn_device_add);
        await(() -> activity.findViewById(R.id.input_device_id) != null);
        complete(activity, R.id.input_device_id, device.gpsDeviceId);
        // The name field appearing shows that the serial was accepted and the naming screen is up.
        await(() -> activity.findViewById(R.id.input_device_name) != null);

        complete(activity, R.id.input_device_name, "Grandpa");
        // Both conditions are needed, because the map top can be current while a "Progress"
        // fragment is still showing.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top
                && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null);

        assertEquals("Grandpa", device.deviceName);
        // The watchers map, keyed by user id, now holds 0 for the logged-in account.
        assertEquals(Integer.valueOf(0), device.watchers.get(state.account("parent@example.com").userId));
        // Room refuses main-thread queries, so the lookup runs on another thread and get() blocks
        // until the row is read.
        GpsDevice stored = Executors.newSingleThreadExecutor()
                .submit(() -> MiteneGpsApp.database.deviceDao().getDeviceById(device.deviceId)).get();
        assertEquals("Grandpa", stored.name);
        // The stored serial number is the gpsDeviceId that was typed in.
        assertEquals(device.gpsDeviceId, stored.serialNumber);
    }

    /** Types into the field and taps the toolbar's complete button. */
    private static void complete(MainActivity activity, int field, String text) {
        type(activity, field, text);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The complete item's action runs through the menu, as a press on it would.
        toolbar.getMenu().performIdentifierAction(R.id.item_complete_button, 0);
    }
}
