/*
 * Checks that tapping a device row on the map top shows a prompt when the device's server state
 * calls for one, and where each prompt's buttons lead. setUp resets the backend stub and seeds one
 * device with a position today. A test then edits that device's fields before openMapTop logs in
 * and starts the activity, so the first load sees them. tapRow lays the list out and taps a row,
 * and shownScreen reads what the navigation host shows. The count from
 * EntranceScreens.dialogsShown taken before a tap is passed to dialogMessage.
 */
package jp.co.oblato.miteneGPS.function.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import app.geofence.ContractStatus;
import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.function.ent.EntranceScreens;
import jp.co.oblato.miteneGPS.function.set.s25.PaymentInfoFragment;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** The map top's device prompts (J29): a device whose state asks for something shows the code's dialog instead of its detail. */
@RunWith(RobolectricTestRunner.class)
public class MapTopPromptsTest {

    /** Lets the screens' pending frames run while this test's app still exists (the next test's start runs the looper). */
    @org.junit.After
    public void settle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** J29 (device states): an unregistered device and a device waiting to be charged each show their dialog when tapped. */
    @Test
    public void devicesInStatesThatNeedAStepShowTheirDialog() throws Exception {
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        BackendState.Device unregistered = state.addDevice("parent@example.com", "Hana");
        // Hana is set to status 0 and Taro to 3, each with a position today so both rows exist;
        // the rows are expected in the order the devices were added.
        unregistered.contractStatus = 0;
        BackendState.Device charging = state.addDevice("parent@example.com", "Taro");
        charging.contractStatus = 3;
        state.addLocation(unregistered.deviceId, DeviceDetailTest.today(1), 35.60, 139.70);
        state.addLocation(charging.deviceId, DeviceDetailTest.today(1), 34.70, 135.50);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DeviceDetailTest.idle();
        RecyclerView list = activity.findViewById(R.id.list_device);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // The count is taken before each tap, so each message check is tied to the dialogs that
        // come after that tap rather than earlier ones.
        int shown = EntranceScreens.dialogsShown();
        list.getChildAt(0).performClick();
        DeviceDetailTest.idle();
        assertEquals(activity.getString(R.string.TOP_D01_MESSAGE), EntranceScreens.dialogMessage(shown));
        shown = EntranceScreens.dialogsShown();
        list.getChildAt(1).performClick();
        DeviceDetailTest.idle();
        assertEquals(activity.getString(R.string.TOP_D10_3), EntranceScreens.dialogMessage(shown));

        // Neither prompt navigates: the map top's fragment is still the primary one after both
        // taps.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment stillShown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(stillShown instanceof FenvaLioFragment);
    }

    /** J29 (payment error): the owner's device whose first card payment failed shows TOP_D02; its button opens the payment info (no charges yet). */
    @Test
    public void paymentErrorPromptOpensPaymentInfo() throws Exception {
        BackendState.Device device = setUp("Hana");
        // Status 2 with pay type 0 must give TOP_D02, whose positive button leads to
        // PaymentInfoFragment.
        device.contractStatus = 2;
        device.payType = 0;
        MainActivity activity = openMapTop();
        int shown = EntranceScreens.dialogsShown();
        tapRow(activity, 0);
        assertEquals(activity.getString(R.string.TOP_D02_MESSAGE), EntranceScreens.dialogMessage(shown));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest dialog's positive button was pressed; await polls until the payment info
        // screen is the primary one.
        EntranceScreens.await(() -> shownScreen(activity) instanceof PaymentInfoFragment);
    }

    /** J29 (power off): a powered-off device shows TOP_D08; its OK opens the device's detail all the same. */
    @Test
    public void powerOffPromptStillOpensTheDetail() throws Exception {
        // freq 3 alone gives TOP_D08; unlike the other prompts, its OK still opens the detail.
        setUp("Taro").freq = 3;
        MainActivity activity = openMapTop();
        int shown = EntranceScreens.dialogsShown();
        tapRow(activity, 0);
        assertEquals(activity.getString(R.string.TOP_D08_MESSAGE), EntranceScreens.dialogMessage(shown));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EntranceScreens.await(() -> shownScreen(activity) instanceof CydeLioFragment);
    }

    /** J29 (carrier payment error): once the payment is made, TOP_D18's Update fetches the device too: its row leaves status 5. */
    @Test
    public void carrierPaymentErrorUpdateFetchesTheDevice() throws Exception {
        BackendState.Device device = setUp("Hana");
        // Status 5 with pay type 1 gives TOP_D18, whose message is formatted with a name argument.
        device.contractStatus = 5;
        device.payType = 1;
        MainActivity activity = openMapTop();
        int shown = EntranceScreens.dialogsShown();
        tapRow(activity, 0);
        assertEquals(activity.getString(R.string.TOP_D18_MESSAGE, "d払い"), EntranceScreens.dialogMessage(shown));
        // The server is moved to status 4 before Update is pressed, so the fetch the button starts
        // must bring the new status into the local database.
        device.contractStatus = 4;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        DeviceDetailTest.idle();
        // The database is read on another thread and get waits for it; the device must now be
        // stored as ContractStatus.Contracted.
        assertEquals(ContractStatus.Contracted, Executors.newSingleThreadExecutor()
                .submit(() -> MiteneGpsApp.database.deviceDao().getDeviceById(device.deviceId)).get().contractStatus);
    }

    /** An account with one device (with a position today) named [name]. */
    public static BackendState.Device setUp(String name) {
        // reset comes first so each test starts from an empty stub; the returned device can be
        // edited before openMapTop runs.
        BackendStub.start().reset();
        BackendState state = BackendStub.start().state();
        state.createAccount("parent@example.com", "secret123");
        BackendState.Device device = state.addDevice("parent@example.com", name);
        state.addLocation(device.deviceId, DeviceDetailTest.today(1), 35.60, 139.70);
        return device;
    }

    /** Logs in and opens the app on the map top, its device list laid out. */
    public static MainActivity openMapTop() throws Exception {
        // The login stores the session before the activity starts, so the activity starts logged
        // in; idle lets the first load finish.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DeviceDetailTest.idle();
        return activity;
    }

    public static void tapRow(MainActivity activity, int row) throws Exception {
        // The list is measured and laid out at 1080x1920 on every call because Robolectric does
        // not do this; a row past the laid-out children gives null, and the click then throws.
        RecyclerView list = activity.findViewById(R.id.list_device);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
        DeviceDetailTest.idle();
    }

    public static Fragment shownScreen(MainActivity activity) {
        // Returns the navigation host's primary fragment, which is the screen now shown, or null
        // if there is none.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
