/*
 * Tests carrier billing by playing the carrier's web page. Under Robolectric the WebView loads
 * nothing, so followCarrierPage reads the URL the app asked it to load and passes that URL's
 * result from CarrierEndpoints to the app's own WebViewClient. The result is a contract only if
 * CarrierEndpoints.agree was called for the account beforehand. openDocomoPage reaches the payment
 * page through PaymentMethodTest; the cancellation test starts from account settings with a device
 * already set up. Checks cover the loaded URL's parameters, the stub's device and charges, the
 * local DB row, and where navigation ends.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogMessage;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogsShown;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.geofence.ContractStatus;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import stubs.server.BackendState;
import stubs.server.BackendStub;
import stubs.server.CarrierEndpoints;

/** Carrier billing's web pages (SET-W04 / SET-W05): the test plays the page's redirect to its result URL. */
@RunWith(RobolectricTestRunner.class)
public class CarrierPaymentTest {

    /** The page the shown web view loaded moves on as the carrier's page would: its result URL goes to the app's web view client. */
    static String followCarrierPage(MainActivity activity) {
        WebView web = activity.findViewById(R.id.web_view);
        // The shadow records the last URL passed to the WebView; it is returned so tests can check
        // the parameters the app put on it.
        String loaded = shadowOf(web).getLastLoadedUrl();
        // Calling shouldOverrideUrlLoading with the result URL gives the client what it would see
        // when the page redirects.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, CarrierEndpoints.resultOf(loaded));
        // Runs whatever the client posted to the main looper, such as navigation or a dialog,
        // before the caller checks.
        ShadowLooper.idleMainLooper();
        return loaded;
    }

    /** The payment method (entered as the plan choice's first setting enters it) with the code sheet closed; docomo tapped, on the carrier's page. */
    static MainActivity openDocomoPage() throws Exception {
        // PaymentMethodTest.open fills this array with the activity it starts and returns the code
        // sheet, so the activity is read from the array afterwards.
        MainActivity[] activity = new MainActivity[1];
        // The code sheet's btn_not_have button closes it so the payment method screen can take the
        // carrier tap.
        PaymentMethodTest.open(activity).getDialog().findViewById(R.id.btn_not_have).performClick();
        PaymentMethodTest.docomo(activity[0]);
        await(() -> nav(activity[0]).getCurrentDestination().getId() == R.id.nav_carrier_payment);
        return activity[0];
    }

    /** J22: the docomo page opens with the code's parameters; the carrier (agreeing, by the test's call) makes the contract: the device is contracted through docomo in the stand-in and the DB, back on the map top. */
    @Test
    public void carrierContractUpdatesTheDevice() throws Exception {
        MainActivity activity = openDocomoPage();
        BackendState state = BackendStub.start().state();
        // The account's first device in the stub, the one the page pays for. The same object is
        // read after the flow, so its fields show the stub's updates.
        BackendState.Device device = state.devicesOf(state.account(PaymentTest.MAIL).userId).get(0);
        assertEquals(activity.getString(R.string.SET_W04_2_2), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Marks the account as agreeing before the page is followed; without this call the result
        // is the refusal that carrierContractNotMadeShowsTheError checks.
        CarrierEndpoints.agree(state.account(PaymentTest.MAIL));

        String loaded = followCarrierPage(activity);
        // The page is opened on the stub's address with payType=1, the device's ID, the session
        // token and pricePlan=1, in that order.
        assertEquals("https://" + BackendStub.start().address() + "/app/Carrier?payType=1&deviceId=" + device.deviceId
                + "&token=" + MiteneGpsApp.token() + "&pricePlan=1", loaded);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top);
        // The stub's raw contract status and pay type are checked here; the DB's enum values for
        // the same device are checked below.
        assertEquals(4, device.contractStatus);
        assertEquals(Integer.valueOf(1), device.payType);
        GpsDevice stored = HubScreens.stored(device.deviceId);
        assertEquals(ContractStatus.Contracted, stored.contractStatus);
        assertEquals(GpsDevice.PayType.Docomo, stored.payType);
        // The stored plan is 1, as the page's pricePlan parameter was. For the charge checked
        // next, 528 × 1.1 = 580.8, which is stored as 581.
        assertEquals(1, stored.pricePlan);
        // the first month's charge: the GPS plan's 528 with 10 % tax
        assertEquals(581, state.account(PaymentTest.MAIL).charges.get(0).get("amountIncludingTax").getAsInt());
    }

    /** J22: without the carrier's agreement no contract is made: SET_S29's message, and closing it closes the page. */
    @Test
    public void carrierContractNotMadeShowsTheError() throws Exception {
        MainActivity activity = openDocomoPage();
        // Dialog count before the page is followed; the refusal dialog is the one at this index.
        int shown = dialogsShown();
        // No agree call was made here, so the result followed makes no contract.
        followCarrierPage(activity);
        assertEquals(activity.getString(R.string.SET_D29_MESSAGE), dialogMessage(shown));
        // Accepting the message leaves the carrier page and returns to payment method
        // registration.
        PaymentTest.tapDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_payment_method_registration);
        // The stub's device keeps contract status 0.
        assertEquals(0, BackendStub.start().state().devicesOf(BackendStub.start().state().account(PaymentTest.MAIL).userId).get(0).contractStatus);
    }

    /** J24 (from J23's cancel-now for a docomo contract): the carrier's cancellation page ends it; J25 lists the device and the day its data goes. */
    @Test
    public void carrierCancellationListsTheCancelledDevice() throws Exception {
        // An array so the setup lambda can hand out the device it creates.
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = PaymentTest.startOnAccountSettings(account -> {
            // The device is added in the setup callback, before the app starts, so the app loads
            // it with payType 1 and the next update date that the final label formats.
            device[0] = BackendStub.start().state().addDevice(PaymentTest.MAIL, "Taro");
            device[0].payType = 1;
            device[0].nextUpdateDate = "2027/01/31 00:00:00";
        });
        // Counted before two dialogs: the delete-account confirmation at index shown and the
        // cancel-now message at shown + 1.
        int shown = dialogsShown();
        tap(activity, R.id.btn_delete_account);
        // Confirms deleting the account, which leads to the cancellation confirmation.
        PaymentTest.tapDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_cancellation_confirm);
        tap(activity, R.id.btn_cancel_now);
        assertEquals(activity.getString(R.string.SET_D05_MESSAGE), dialogMessage(shown + 1));
        // On SET_D05's dialog it is the negative button that opens the carrier cancellation page.
        PaymentTest.tapDialog(DialogInterface.BUTTON_NEGATIVE);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_carrier_payment_cancel);
        assertEquals(activity.getString(R.string.SET_W05_2_2), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        // This is the cancellation page, so its URL is CarrierEnd with only the device ID and
        // token, with no pay type or plan.
        String loaded = followCarrierPage(activity);
        assertEquals("https://" + BackendStub.start().address() + "/app/CarrierEnd?deviceId=" + device[0].deviceId
                + "&token=" + MiteneGpsApp.token(), loaded);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_delete_account_conformation);
        // The stub's device now has contract status 8.
        assertEquals(8, device[0].contractStatus);
        assertEquals(activity.getString(R.string.SET_S39_2), ((TextView) activity.findViewById(R.id.label_comp)).getText().toString());
        // The date label begins with a newline and fills SET_S38_3 with the device's gpsDeviceId
        // and its next update date, written as year, month and day in Japanese form.
        assertEquals("\n" + activity.getString(R.string.SET_S38_3, device[0].gpsDeviceId, "2027年1月31日"),
                ((TextView) activity.findViewById(R.id.label_device_delete_date)).getText().toString());
    }
}
