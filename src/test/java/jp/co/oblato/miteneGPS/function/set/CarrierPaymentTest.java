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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import stubs.server.BackendState;
import stubs.server.BackendStub;
import stubs.server.CarrierEndpoints;

/** Carrier billing's web pages (SET-W04 / SET-W05): the test plays the page's redirect to its result URL. */
@RunWith(RobolectricTestRunner.class)
public class CarrierPaymentTest {

    /** The page the shown web view loaded moves on as the carrier's page would: its result URL goes to the app's web view client. */
    static String followCarrierPage(MainActivity activity) {
        WebView web = activity.findViewById(R.id.web_view);
        String loaded = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, CarrierEndpoints.resultOf(loaded));
        ShadowLooper.idleMainLooper();
        return loaded;
    }

    /** J24 (from J23's cancel-now for a docomo contract): the carrier's cancellation page ends it; J25 lists the device and the day its data goes. */
    @Test
    public void carrierCancellationListsTheCancelledDevice() throws Exception {
        BackendState.Device[] device = new BackendState.Device[1];
        MainActivity activity = PaymentTest.startOnAccountSettings(account -> {
            device[0] = BackendStub.start().state().addDevice(PaymentTest.MAIL, "Taro");
            device[0].payType = 1;
            device[0].nextUpdateDate = "2027/01/31 00:00:00";
        });
        int shown = dialogsShown();
        tap(activity, R.id.btn_delete_account);
        PaymentTest.tapDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_cancellation_confirm);
        tap(activity, R.id.btn_cancel_now);
        assertEquals(activity.getString(R.string.SET_D05_MESSAGE), dialogMessage(shown + 1));
        PaymentTest.tapDialog(DialogInterface.BUTTON_NEGATIVE);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_carrier_payment_cancel);
        assertEquals(activity.getString(R.string.SET_W05_2_2), ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        String loaded = followCarrierPage(activity);
        assertEquals("https://" + BackendStub.start().address() + "/app/CarrierEnd?deviceId=" + device[0].deviceId
                + "&token=" + MiteneGpsApp.token(), loaded);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_delete_account_conformation);
        assertEquals(8, device[0].contractStatus);
        assertEquals(activity.getString(R.string.SET_S39_2), ((TextView) activity.findViewById(R.id.label_comp)).getText().toString());
        assertEquals("\n" + activity.getString(R.string.SET_S38_3, device[0].gpsDeviceId, "2027年1月31日"),
                ((TextView) activity.findViewById(R.id.label_device_delete_date)).getText().toString());
    }
}
