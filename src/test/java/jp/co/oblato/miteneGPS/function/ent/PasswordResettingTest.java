/*
 * Walks from the login screen to password resetting and sends a seeded account's address. Then it
 * checks the confirmation dialog's message and that BackendStub recorded a reset request for that
 * address.
 */
package jp.co.oblato.miteneGPS.function.ent;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.type;
import static org.junit.Assert.assertEquals;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubs.server.BackendStub;

/** J06: password reset, from the login screen's "forgot your password" button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PasswordResettingTest {

    @Test
    public void anAddressGetsTheResetMailAndTheSentDialog() {
        MainActivity activity = EntranceScreens.start();
        // Seeded after EntranceScreens.start(), whose startup resets the backend.
        BackendStub.start().state().createAccount("user@example.com", "secret123");
        tap(activity, R.id.btn_login);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_login);
        tap(activity, R.id.btn_password_reset);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_password_resetting);

        type(activity, R.id.input_mail_address, "user@example.com");
        // Counting dialogs before the tap lets dialogMessage skip any dialogs shown earlier in the
        // test.
        int dialogsBefore = EntranceScreens.dialogsShown();
        tap(activity, R.id.btn_send);

        // The expected message is SET_D12_MESSAGE formatted with a support address, so a change to
        // either that address or the string breaks the test.
        assertEquals(activity.getString(R.string.SET_D12_MESSAGE, "support@helpdesk.example"), EntranceScreens.dialogMessage(dialogsBefore));
        assertEquals("user@example.com", BackendStub.start().state().lastResetPasswordAddress());
    }
}
