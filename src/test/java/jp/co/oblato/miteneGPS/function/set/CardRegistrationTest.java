/*
 * Checks card registration reached from payment info. The card widget is filled in; the first done
 * tap is declined while Stripe.issueTokens is off, and the second succeeds once it is on. The
 * card's last digits and expiry must then be in both the activity's ShareData and the stub
 * account. PaymentTest.startOnAccountSettings prepares the account and, through its callback,
 * hands the account object out for the later checks.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogMessage;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogsShown;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.stripe.android.Stripe;
import com.stripe.android.view.CardInputWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device2.ShareData;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** J21 from payment info's card button (SET-S25 -> SET-S28). */
@RunWith(RobolectricTestRunner.class)
public class CardRegistrationTest {

    /**
     * Turns token issuing back off after each test, since issueTokens is set on the class and a
     * true left over would let the next test's first done tap succeed.
     */
    @After
    public void unpaid() {
        Stripe.issueTokens(false);
    }

    /** J21: the Stripe stand-in unset declines (SET_D20); with a token the card reaches the backend and the app keeps its last digits and expiry. */
    @Test
    public void cardChangeFromPaymentInfo() throws Exception {
        // A one-element array, because the lambda below may only capture effectively final locals
        // but has to hand the stub account back to the test.
        BackendState.Account[] account = new BackendState.Account[1];
        MainActivity activity = PaymentTest.startOnAccountSettings(a -> {
            account[0] = a;
            // Starts with card 4242 and expiry 12/2099, so the later 5556 and 2030 show the card
            // was replaced rather than kept.
            a.payType = 0;
            a.cardLastFourDigit = "4242";
            a.cardExpMonth = 12;
            a.cardExpYear = 2099;
        });
        tap(activity, R.id.btn_payment_info);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_payment_info);
        tap(activity, R.id.btn_regist_card_info);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_credit_card_registration);
        assertTrue(((TextView) activity.findViewById(R.id.label_description)).getText().toString().contains("agree to the terms of sale."));
        CardInputWidget card = activity.findViewById(R.id.input_card);
        card.setCardNumber("4000 0566 5566 5556");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        // With all three fields filled in, done is enabled before anything is sent.
        assertTrue(activity.findViewById(R.id.btn_done).isEnabled());
        int shown = dialogsShown();
        tap(activity, R.id.btn_done);
        assertEquals(activity.getString(R.string.SET_D20_MESSAGE), dialogMessage(shown));
        Stripe.issueTokens(true);
        // Waits until done is enabled again after the declined attempt before trying again.
        await(() -> activity.findViewById(R.id.btn_done).isEnabled());
        tap(activity, R.id.btn_done);
        // The token reaching the stub account is awaited first, then the return to payment info.
        await(() -> account[0].cardToken != null);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_payment_info);
        ShareData shareData = new ViewModelProvider(activity).get(ShareData.class);
        assertEquals("5556", shareData.getUserInfo().getCardInfo().getCardLastFourDigit());
        assertEquals(2030, shareData.getUserInfo().getCardInfo().getCardExpYear());
        assertEquals("5556", account[0].cardLastFourDigit); // kept on the account, as the next start reads it
        assertEquals(2030, account[0].cardExpYear);
    }
}
