/*
 * Tests reordering devices. HubScreens.setUp makes a first device with a location, and a second is
 * added with a location at the same time. The app is then started as OWNER and the sort screen
 * opened from the drawer. The drag is done by calling the ItemTouchHelper callback's onMove
 * directly, reached through reflection, and complete saves the order. The order is checked per
 * user at the stub, in the DB, and in the map top's rebuilt list.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.OWNER;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.awaitScreen;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.complete;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.setUp;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.start;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.stored;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** The order of the account's devices (SET-S30, J49), from the map top's drawer. */
@RunWith(RobolectricTestRunner.class)
public class DeviceOrderTest {

    /** J49: the second device dragged to the top, complete: the server's and the DB's order, and the map top's list. */
    @Test
    public void draggedOrderIsSavedAndListed() throws Exception {
        BackendState.Device taro = setUp();
        BackendState state = BackendStub.start().state();
        BackendState.Device hanako = state.addDevice(OWNER, "Hanako");
        // Gives Hanako a position with the same date as Taro's first, so both devices carry a
        // location.
        state.addLocation(hanako.deviceId, taro.locations.get(0).positioningDate, 35.0, 139.0);
        MainActivity activity = start(OWNER);
        tap(activity, R.id.btn_hamburger);
        Thread.sleep(250); // the map top takes one tap per 200 ms
        tap(activity, R.id.btn_sort_device_order);
        awaitScreen(activity, R.id.nav_sort_device_order);

        RecyclerView list = laidOut(activity);
        // Moves the row at adapter position 1 onto position 0.
        drag(list, 1, 0);
        complete(activity);
        awaitScreen(activity, R.id.nav_gps_top);

        // Sort orders are kept per user at the stub, keyed by userId; after the drag Hanako is 1
        // and Taro 2, counting from 1.
        int owner = state.account(OWNER).userId;
        assertEquals(Integer.valueOf(1), hanako.sorts.get(owner));
        assertEquals(Integer.valueOf(2), taro.sorts.get(owner));
        assertEquals(1, stored(hanako.deviceId).sortOrder);
        assertEquals(2, stored(taro.deviceId).sortOrder);
        // The list is laid out again on every check because the map top fills it again from the
        // DB; more than one child means both devices are back.
        await(() -> laidOut(activity).getChildCount() > 1); // the top lists the devices again from the DB
        TextView first = laidOut(activity).getChildAt(0).findViewById(R.id.label_device_name);
        assertEquals("Hanako", first.getText().toString());
    }

    /**
     * Measures and lays the device list out over 1080 by 1920 on every call, so rows bound since
     * the last call exist as children.
     */
    private static RecyclerView laidOut(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list_device);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** What the list's ItemTouchHelper does when a row is dragged over another: its callback's onMove. */
    private static void drag(RecyclerView list, int from, int to) throws Exception {
        // The helper is taken as the list's first item decoration, since attaching an
        // ItemTouchHelper adds it as one; this relies on no other decoration coming before it.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // The callback is held in the private field mCallback, so it is read through reflection;
        // getDeclaredField throws NoSuchFieldException if the library has no field by that name.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(list,
                list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
    }
}
