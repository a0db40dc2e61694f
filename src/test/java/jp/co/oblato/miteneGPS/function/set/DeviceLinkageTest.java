/*
 * Tests adding a device from the map top. startLoggedIn logs in against a freshly reset stub and
 * waits for the map top's first load. Tests then either click the device list's first row into the
 * add-device selection, or navigate straight to registration with openRegistration. Registration
 * is driven by submit, which types an ID and runs the toolbar's complete item. The stub decides
 * whether the ID is free or unknown, and the outcome is read from the navigation back stack or
 * from the field's error.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendStub;

/** Adding a device: how to add one (SET-S01, J14) and registering it by its device ID (SET-S02, J15). */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkageTest {

    /** A logged-in start (as MapTopTest makes it), on the map top once its first load has ended. */
    public static MainActivity startLoggedIn() throws Exception {
        // Resets the stub shared by all tests, so only the account created next exists.
        BackendStub.start().reset();
        BackendStub.start().state().createAccount("parent@example.com", "secret123");
        // The login finishes on this thread before the activity is built, so the activity starts
        // already logged in.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions must hold: the map top is the destination and the "Progress" fragment is
        // gone, so the first load has ended.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top
                && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null);
        return activity;
    }

    /** J14: the top's add row opens the selection; buy opens the shop link, register opens SET-S02. */
    @Test
    public void addRowOpensSelectionWhoseChoicesBuyAndRegister() throws Exception {
        MainActivity activity = startLoggedIn();
        RecyclerView list = activity.findViewById(R.id.list_device);
        // Lays the list out over 1080 by 1920 so its rows exist; the new account has no devices,
        // so row 0 is the add row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_device_linkage_selection);

        tap(activity, R.id.btn_device_purchase);
        // The purchase button starts an outside activity; Robolectric records the intent instead
        // of launching it, so its action and URI can be read back.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://links.example/c1Ku/amzn"), intent.getData());

        Thread.sleep(300); // the screen's double-tap guard lets the next tap through after 200 ms
        tap(activity, R.id.btn_device_add);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_device_registration);
    }

    /** J15: a device ID no one owns yet leads on to the profile setting, with that ID. */
    @Test
    public void freeDeviceIdLeadsToProfileSetting() throws Exception {
        MainActivity activity = openRegistration();
        // addUnownedDevice puts a device with no owner into the stub; its gpsDeviceId is the
        // serial typed in below.
        String serial = BackendStub.start().state().addUnownedDevice("tracker").gpsDeviceId;
        // The controller is taken once and reused by the wait and the argument check.
        NavController nav = nav(activity);

        submit(activity, serial);
        await(() -> nav.getCurrentDestination().getId() == R.id.nav_gps_device_profile_setting);
        // The ID reaches the profile screen as the serialNumber argument of the new back stack
        // entry.
        assertEquals(serial, nav.getCurrentBackStackEntry().getArguments().getString("serialNumber"));
    }

    /** J15: an unknown device ID gets the field's inline error. */
    @Test
    public void unknownDeviceIdShowsInlineError() throws Exception {
        MainActivity activity = openRegistration();
        // An ID the stub has never been given.
        submit(activity, "NOSUCHDEVICE");
        TextInputLayout layout = activity.findViewById(R.id.input_layout_device_id);
        // The error appears only once the stub has answered, so it is awaited.
        await(() -> layout.getError() != null);
        assertEquals(activity.getString(R.string.SET_S02_6), layout.getError().toString());
    }

    private static MainActivity openRegistration() throws Exception {
        MainActivity activity = startLoggedIn();
        // Navigates straight to registration by its action, skipping the selection screen that
        // addRowOpensSelectionWhoseChoicesBuyAndRegister covers.
        nav(activity).navigate(R.id.action_transition_to_gps_device_registration);
        // Waits for the ID field rather than the destination, because submit needs that view to
        // exist.
        await(() -> activity.findViewById(R.id.input_device_id) != null);
        return activity;
    }

    /** Types the device ID and taps the toolbar's complete button. */
    private static void submit(MainActivity activity, String deviceId) {
        type(activity, R.id.input_device_id, deviceId);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Complete is a menu item, so it is run through the toolbar's menu.
        toolbar.getMenu().performIdentifierAction(R.id.item_complete_button, 0);
    }
}
