/*
 * Tests the payment method screen, reached the way a first-time owner gets there. open seeds a
 * new-generation device whose registration is unfinished, taps its map top row, accepts TOP_D01,
 * picks the GPS plan and skips on. It returns the fragment and passes the activity out through a
 * one-element array. The tests work the invite code sheet on that fragment, then follow the card
 * path to a charge the backend stub records, or the carrier path, whose first request fails while
 * the stub is unreachable. The carrier helper returns the dialog count after its confirmation so
 * callers can find the next dialog.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogMessage;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogsShown;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;
import jp.co.oblato.miteneGPS.function.top.MapTopPromptsTest;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** J20: the payment method (SET-S27), with a friend's invite code checked by CheckInviteCode. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodTest {

    /**
     * The owner of a new-generation device whose registration is not finished, on the payment method screen as a
     * user gets there: its row on the map top, TOP_D01's continue, the plan choice as a first setting (SET-S44),
     * the GPS plan (the stand-in's fee 528, tax 10 %) and next.
     */
    static PaymentMethodRegistrationFragment open(MainActivity[] activity) throws Exception {
        BackendState.Device device = MapTopPromptsTest.setUp("Taro");
        // Both fields are set before the map top opens, so the app loads them and the row's tap
        // brings the TOP_D01 dialog asserted below.
        device.contractStatus = 0;
        device.generationNo = 5;
        activity[0] = MapTopPromptsTest.openMapTop();
        // Counted before the tap, so dialogMessage reads the first dialog the tap opens.
        int shown = dialogsShown();
        MapTopPromptsTest.tapRow(activity[0], 0);
        assertEquals(activity[0].getString(R.string.TOP_D01_MESSAGE), dialogMessage(shown));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HubScreens.awaitScreen(activity[0], R.id.nav_pricing_plan_setting);
        assertTrue(((CheckBox) activity[0].findViewById(R.id.img_voice_plan_checked)).isChecked()); // a first setting starts on the voice plan
        tap(activity[0], R.id.view_gps_plan);
        ((Toolbar) activity[0].findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_skip_button, 0);
        await(() -> nav(activity[0]).getCurrentDestination().getId() == R.id.nav_payment_method_registration);
        // Cast to the payment fragment so the tests can reach its code sheet, input, button and
        // view model.
        return (PaymentMethodRegistrationFragment) MapTopPromptsTest.shownScreen(activity[0]);
    }

    /** Taps docomo; a new-generation device's carrier choice asks first (SET_D38): continue. The dialogs shown by then. */
    static int docomo(MainActivity activity) {
        int shown = dialogsShown();
        tap(activity, R.id.btn_docomo);
        assertEquals(activity.getString(R.string.SET_D38_MESSAGE), dialogMessage(shown));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count after the confirmation lets the caller wait for and read the next dialog, such
        // as the carrier request's error.
        return dialogsShown();
    }

    /** J20: the fees show, a friend's code is accepted, and the card choice goes on to the card screen with it. */
    @Test
    public void friendCodeThenCardGoesOnToTheCardScreen() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        PaymentMethodRegistrationFragment screen = open(activity);
        BackendState.Account friend = BackendStub.start().state().createAccount("friend@example.com", "secret123");
        // The total adds 10 % tax to the 528 fee: 528 + 52.8 = 580.8, shown as 581.
        assertEquals(activity[0].getString(R.string.SET_S27_8, "581"),
                ((TextView) activity[0].findViewById(R.id.label_total_amount)).getText().toString());
        // no code used yet: the code sheet opens by itself
        assertTrue(screen.getDialog().isShowing());
        // The friend account's own invite code, which the stub created with that account, so
        // CheckInviteCode accepts it.
        screen.getInputText().setText(friend.inviteCode);
        screen.getBtnCode().performClick();
        await(() -> !screen.getDialog().isShowing());
        assertEquals(View.VISIBLE, activity[0].findViewById(R.id.label_friend_referral_code_adapt_title).getVisibility());
        tap(activity[0], R.id.btn_credit_card);
        await(() -> nav(activity[0]).getCurrentDestination().getId() == R.id.nav_credit_card_registration);
        // The card screen gets its inputs as navigation arguments: the code, isInviteCodeEnable 1
        // for the accepted code, and pricePlan 1 for the plan open chose.
        Bundle card = nav(activity[0]).getCurrentBackStackEntry().getArguments();
        assertEquals(friend.inviteCode, card.getString("inviteCode"));
        assertEquals(1, card.getInt("isInviteCodeEnable"));
        assertEquals(1, card.getInt("pricePlan"));

        // the card is taken and the contract made: the friend's code is used, its first month free
        com.stripe.android.Stripe.issueTokens(true);
        try {
            com.stripe.android.view.CardInputWidget input = activity[0].findViewById(R.id.input_card);
            input.setCardNumber("4242 4242 4242 4242");
            input.setExpiryDate(12, 2030);
            input.setCvcCode("123");
            tap(activity[0], R.id.btn_done);
            BackendState.Account me = BackendStub.start().state().account(PaymentTest.MAIL);
            // The stub's charge list is polled rather than the screen, since the contract's result
            // lands in the paying account.
            await(() -> me.charges.size() == 1);
            assertEquals(1, me.usedInviteCode);
            assertEquals(0, me.charges.get(0).get("amountIncludingTax").getAsInt());
        } finally {
            com.stripe.android.Stripe.issueTokens(false);
        }
    }

    /**
     * J20: an unknown code shows the code's error in the sheet; a carrier's first step, the allow
     * list, fails with the network error while the backend can't be reached.
     */
    @Test
    public void wrongCodeShowsItsErrorAndCarrierNeedsTheAllowList() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        PaymentMethodRegistrationFragment screen = open(activity);
        // A code that no account has, so the check answers with the SET_D34_4_2 error inside the
        // sheet, which stays open.
        screen.getInputText().setText("NOCODE00");
        screen.getBtnCode().performClick();
        await(() -> screen.getInputLayout().getError() != null);
        assertEquals(activity[0].getString(R.string.SET_D34_4_2), screen.getInputLayout().getError().toString());
        assertTrue(screen.getDialog().isShowing());
        // The rejected code is not kept in the view model.
        assertEquals("", screen.getPaymentViewModel().inviteCode);
        // Leaving the sheet through btn_not_have lets the test reach the carrier button
        // underneath.
        screen.getDialog().findViewById(R.id.btn_not_have).performClick();
        BackendStub.start().setUnreachable(true);
        try {
            int shown = docomo(activity[0]);
            // The error dialog follows the failed request, so the wait is for a dialog beyond
            // those counted after the carrier confirmation.
            await(() -> dialogsShown() > shown);
            assertEquals(activity[0].getString(R.string.CMN_D02_MESSAGE), dialogMessage(shown));
        } finally {
            BackendStub.start().setUnreachable(false);
        }
    }

    /** The friend-code sheet, open by itself, goes with the screen: Up leaves the plan choice with no sheet over it. */
    @Test
    public void friendCodeSheetGoesWithTheScreen() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        PaymentMethodRegistrationFragment screen = open(activity);
        assertTrue(screen.getDialog().isShowing());
        activity[0].onSupportNavigateUp();
        HubScreens.awaitScreen(activity[0], R.id.nav_pricing_plan_setting);
        // The sheet belongs to the payment fragment and closes when that screen leaves with Up.
        assertTrue(!screen.getDialog().isShowing());
    }
}
