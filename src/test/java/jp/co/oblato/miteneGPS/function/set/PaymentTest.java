/*
 * Tests the account settings paths for payment info, contract cancellation and account deletion
 * against the backend stub. startOnAccountSettings resets the stub and the cached preferences, and
 * lets each test fill in the new account and its devices through a callback. It then logs in,
 * waits until the map top's load shows every device's contract status, and opens account settings,
 * because the deletion check there reads those contracts. The tests follow the buttons and
 * dialogs, pressing dialog buttons through tapDialog once the double-tap guard has passed. They
 * then check the stub's account, the app's stored device and the login status.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogMessage;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogsShown;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.device2.ShareData;
import app.geofence.ContractStatus;
import app.fragment.LoginStatus;
import app.settings.operationmode.LocationRepository;
import app.sync.AppPreferences;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** Payment info, contracts and deleting the account, reached from account settings (SET-S20). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    static final String MAIL = "parent@example.com";

    /** A logged-in start whose account [setup] furnishes first, on account settings (opened from the drawer). */
    static MainActivity startOnAccountSettings(Consumer<BackendState.Account> setup) throws Exception {
        BackendStub.start().reset();
        // Cleared so no preferences object from an earlier test carries over into this one.
        AppPreferences.instance = null;
        // The callback gets the new account before login, so anything it adds is there when the
        // app first loads.
        setup.accept(BackendStub.start().state().createAccount(MAIL, "secret123"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), MAIL, "secret123", continuation));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of main looper time let the start's posted work run before the destination
        // is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top);
        awaitLoaded(activity);
        tap(activity, R.id.btn_account_setting);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_account_setting);
        return activity;
    }

    /** Waits until the map top's load has brought the devices and their contracts, which account settings checks. */
    static void awaitLoaded(MainActivity activity) {
        // The check compares the stub's devices for the account with the keys of ShareData's
        // devices-with-locations map, taken from the activity's ViewModelProvider.
        ShareData shareData = new ViewModelProvider(activity).get(ShareData.class);
        BackendState state = BackendStub.start().state();
        List<BackendState.Device> devices = state.devicesOf(state.account(MAIL).userId);
        // A device counts as loaded once a key has its id and a contract status whose ordinal
        // equals the stub's number; for example, a stub status of 8 needs the constant with
        // ordinal 8. With no devices, allMatch holds as soon as the map exists.
        BooleanSupplier loaded = () -> shareData.getDevicesWithLocations().getValue() != null
                && devices.stream().allMatch(device -> shareData.getDevicesWithLocations().getValue().keySet().stream()
                        .anyMatch(d -> d.deviceId == device.deviceId && d.contractStatus.ordinal() == device.contractStatus));
        // Up to two awaits whose timeouts are swallowed, stopping early once loaded, and then a
        // last await that does fail the test.
        for (int i = 0; i < 2 && !loaded.getAsBoolean(); i++) {
            try {
                await(loaded);
            } catch (AssertionError slowFirstLoad) {
                // the JVM's first load can take longer than one await allows
            }
        }
        await(loaded);
    }

    /** J10 + J25: an owner whose contract is cancelled deletes the account; the deleted device and its date show, close starts over. */
    @Test
    public void deleteAccountShowsDeletedDevicesAndStartsOver() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = startOnAccountSettings(account -> {
            device[0] = BackendStub.start().state().addDevice(MAIL, "Taro");
            // The status and next update date are set inside the callback, before login, so the
            // app loads them; that date comes back in the deleted device's line.
            device[0].contractStatus = 8;
            device[0].nextUpdateDate = "2027/01/31 00:00:00";
        });
        tap(activity, R.id.btn_delete_account);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_delete_account);
        tap(activity, R.id.btn_delete);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_delete_account_conformation);
        // By the time the confirmation shows, the stub no longer has the account.
        assertNull(BackendStub.start().state().account(MAIL));
        assertEquals(activity.getString(R.string.SET_S38_2), ((TextView) activity.findViewById(R.id.label_comp)).getText().toString());
        // The device line starts with a line break and shows the next update date as year, month
        // and day with Japanese unit marks.
        assertEquals("\n" + activity.getString(R.string.SET_S38_3, device[0].gpsDeviceId, "2027年1月31日"),
                ((TextView) activity.findViewById(R.id.label_device_delete_date)).getText().toString());
        // Deletion also logs the app out, and close then leads to the registration top.
        assertEquals(LoginStatus.Logout, AppPreferences.getInstance().getLoginStatus());
        tap(activity, R.id.btn_close);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_registration_top);
    }

    /** J10: an owned device under contract stops the deletion with SET_D33 (cancel the contract first). */
    @Test
    public void activeContractBlocksDeletion() throws Exception {
        // The device keeps the contract status addDevice gives it, which makes the tap below bring
        // SET_D33.
        MainActivity activity = startOnAccountSettings(account -> BackendStub.start().state().addDevice(MAIL, "Taro"));
        int shown = dialogsShown();
        tap(activity, R.id.btn_delete_account);
        assertEquals(activity.getString(R.string.SET_D33_MESSAGE), dialogMessage(shown));
        // The screen stays on account settings and the stub still has the account.
        assertEquals(R.id.nav_account_setting, nav(activity).getCurrentDestination().getId());
        assertNotNull(BackendStub.start().state().account(MAIL));
    }

    /** J10: an owned device whose contract is still being made stops the deletion with SET_D36. */
    @Test
    public void pendingContractBlocksDeletion() throws Exception {
        // Status 1 is set in the callback, before login, so the app loads it and shows SET_D36.
        MainActivity activity = startOnAccountSettings(account -> BackendStub.start().state().addDevice(MAIL, "Taro").contractStatus = 1);
        int shown = dialogsShown();
        tap(activity, R.id.btn_delete_account);
        assertEquals(activity.getString(R.string.SET_D36_MESSAGE), dialogMessage(shown));
    }

    /** J26: payment info shows the card and the history ListSubscriptionCharge answers. */
    @Test
    public void paymentInfoShowsCardAndHistory() throws Exception {
        MainActivity activity = startOnAccountSettings(account -> {
            // The account gets card details and one charge before login, so payment info can show
            // the card and ListSubscriptionCharge answers with that single charge.
            account.payType = 0;
            account.cardLastFourDigit = "4242";
            account.cardExpMonth = 12;
            account.cardExpYear = 2099;
            JsonObject charge = new JsonObject();
            charge.addProperty("date", "2026/11/01 00:00:00");
            charge.addProperty("gpsDeviceId", "GPS0001");
            charge.addProperty("amountIncludingTax", 1078);
            charge.addProperty("feeClassification", 0);
            charge.addProperty("pricePlan", 0);
            account.charges.add(charge);
        });
        tap(activity, R.id.btn_payment_info);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_payment_info);
        assertEquals(activity.getString(R.string.SET_S25_4_1, "4242"), ((TextView) activity.findViewById(R.id.label_card_number)).getText().toString());
        RecyclerView history = activity.findViewById(R.id.list_payment_history);
        // Measured and laid out so the adapter's one row exists as child 0.
        history.measure(0, 0);
        history.layout(0, 0, 1000, 1000);
        assertEquals(1, history.getAdapter().getItemCount());
        TextView row = history.getChildAt(0).findViewById(R.id.label_gps_device_id);
        assertEquals(activity.getString(R.string.SET_S25_8_1_2_1, "GPS0001"), row.getText().toString());
    }

    /** Taps [button] of the newest dialog (after the screen's 200 ms double-tap guard, as a user would) and lets the main thread run. */
    static void tapDialog(int button) throws InterruptedException {
        Thread.sleep(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs what the click posted, such as navigation, before the caller's next step.
        ShadowLooper.idleMainLooper();
    }

    /** J23 + J10: a card contract cancelled now (the DB keeps the answer's status), then the account deleted: the device's data goes on the day it was cancelled. */
    @Test
    public void deletionAfterCancelNowListsTheCancelDay() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = startOnAccountSettings(account -> {
            device[0] = BackendStub.start().state().addDevice(MAIL, "Taro");
            device[0].payType = 0;
            device[0].nextUpdateDate = "2027/01/31 00:00:00";
        });
        tap(activity, R.id.btn_delete_account);
        // SET_D33's positive button goes on to the cancellation instead of stopping there.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_cancellation_confirm);
        tap(activity, R.id.btn_cancel_now);
        // In this dialog the negative button is the one that goes on with cancelling now.
        tapDialog(DialogInterface.BUTTON_NEGATIVE);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_delete_account_conformation);
        assertEquals(ContractStatus.Cancelled, HubScreens.stored(device[0].deviceId).contractStatus); // the answer's status, stored
        // A pause past the double-tap guard before close.
        Thread.sleep(300);
        tap(activity, R.id.btn_close);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top);
        // Back on the map top, the load must show the cancelled status before account settings
        // opens, so the second deletion is not stopped by a contract.
        awaitLoaded(activity);
        Thread.sleep(300);
        tap(activity, R.id.btn_account_setting);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_account_setting);
        tap(activity, R.id.btn_delete_account);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_delete_account);
        tap(activity, R.id.btn_delete);
        // The account's removal is awaited first, then the confirmation screen.
        await(() -> BackendStub.start().state().account(MAIL) == null);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_delete_account_conformation);
        // Today's date in the same year, month and day form: after a cancel now, the deleted
        // device's line shows the cancel day.
        String today = new java.text.SimpleDateFormat("y年M月d日").format(new java.util.Date(java.time.Instant.now().toEpochMilli()));
        assertEquals("\n" + activity.getString(R.string.SET_S38_3, device[0].gpsDeviceId, today),
                ((TextView) activity.findViewById(R.id.label_device_delete_date)).getText().toString());
    }

    /** J23 (and SET_D33's confirm): an owner under a card contract goes to the cancellation and cancels at the next renewal, then sees the undo button. */
    @Test
    public void cancelContractAtRenewal() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = startOnAccountSettings(account -> {
            device[0] = BackendStub.start().state().addDevice(MAIL, "Taro");
            device[0].payType = 0;
            device[0].nextUpdateDate = "2027/01/31 00:00:00";
        });
        int shown = dialogsShown();
        tap(activity, R.id.btn_delete_account);
        assertEquals(activity.getString(R.string.SET_D33_MESSAGE), dialogMessage(shown));
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_cancellation_confirm);
        tap(activity, R.id.btn_cancel_next_update);
        // The dialog at shown + 1 is the second one since the count, the renewal cancel
        // confirmation SET_D22, which comes after SET_D33.
        assertEquals(activity.getString(R.string.SET_D22_MESSAGE), dialogMessage(shown + 1));
        tapDialog(DialogInterface.BUTTON_NEGATIVE);
        // The wait is on the stub's device status changing to 7 once the request has arrived; the
        // screen then shows the undo button.
        await(() -> device[0].contractStatus == 7);
        await(() -> activity.findViewById(R.id.btn_cancel_operation).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cancel_next_update).getVisibility());
    }
}
