package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogMessage;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogsShown;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device2.ShareData;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** J20: the payment method (SET-S27), with a friend's invite code checked by CheckInviteCode. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodTest {

    /**
     * A logged-in owner of an uncontracted device on the payment method screen, entered with the
     * GPS plan (fee 500, tax 10 %) as the plan choice's first setting (SET-S44) enters it.
     */
    static PaymentMethodRegistrationFragment open(MainActivity[] activity) throws Exception {
        activity[0] = PaymentTest.startOnAccountSettings(a -> BackendStub.start().state().addDevice(PaymentTest.MAIL, "Taro").contractStatus = 0);
        ShareData shareData = new ViewModelProvider(activity[0]).get(ShareData.class);
        Bundle args = new Bundle();
        args.putParcelable("device", shareData.getDevicesWithLocations().getValue().keySet().iterator().next());
        args.putInt("pricePlan", 1);
        args.putParcelable("subscriptionItemInfoData", new SubscriptionItemInfoData(500, 10, 1, 800));
        nav(activity[0]).navigate(R.id.action_transition_to_payment_registration, args);
        await(() -> nav(activity[0]).getCurrentDestination().getId() == R.id.nav_payment_method_registration);
        NavHostFragment host = (NavHostFragment) activity[0].getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (PaymentMethodRegistrationFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** J20: the fees show, a friend's code is accepted, and the card choice goes on to the card screen with it. */
    @Test
    public void friendCodeThenCardGoesOnToTheCardScreen() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        PaymentMethodRegistrationFragment screen = open(activity);
        BackendState.Account friend = BackendStub.start().state().createAccount("friend@example.com", "secret123");
        assertEquals(activity[0].getString(R.string.SET_S27_8, "550"),
                ((TextView) activity[0].findViewById(R.id.label_total_amount)).getText().toString());
        // no code used yet: the code sheet opens by itself
        assertTrue(screen.getDialog().isShowing());
        screen.getInputText().setText(friend.inviteCode);
        screen.getBtnCode().performClick();
        await(() -> !screen.getDialog().isShowing());
        assertEquals(View.VISIBLE, activity[0].findViewById(R.id.label_friend_referral_code_adapt_title).getVisibility());
        tap(activity[0], R.id.btn_credit_card);
        await(() -> nav(activity[0]).getCurrentDestination().getId() == R.id.nav_credit_card_registration);
        Bundle card = nav(activity[0]).getCurrentBackStackEntry().getArguments();
        assertEquals(friend.inviteCode, card.getString("inviteCode"));
        assertEquals(1, card.getInt("isInviteCodeEnable"));
        assertEquals(1, card.getInt("pricePlan"));
    }

    /**
     * J20: an unknown code shows the code's error in the sheet; a carrier's first step, the allow
     * list, fails with the network error while the backend can't be reached.
     */
    @Test
    public void wrongCodeShowsItsErrorAndCarrierNeedsTheAllowList() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        PaymentMethodRegistrationFragment screen = open(activity);
        screen.getInputText().setText("NOCODE00");
        screen.getBtnCode().performClick();
        await(() -> screen.getInputLayout().getError() != null);
        assertEquals(activity[0].getString(R.string.SET_D34_4_2), screen.getInputLayout().getError().toString());
        assertTrue(screen.getDialog().isShowing());
        assertEquals("", screen.getPaymentViewModel().inviteCode);
        screen.getDialog().findViewById(R.id.btn_not_have).performClick();
        BackendStub.start().setUnreachable(true);
        try {
            int shown = dialogsShown();
            tap(activity[0], R.id.btn_docomo);
            await(() -> dialogsShown() > shown);
            assertEquals(activity[0].getString(R.string.CMN_D02_MESSAGE), dialogMessage(shown));
        } finally {
            BackendStub.start().setUnreachable(false);
        }
    }
}
