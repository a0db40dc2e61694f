/*
 * Logs into an account seeded in BackendStub through the login screen and checks both outcomes.
 * The right password reaches nav_gps_top, stores the login status and a token the server issued,
 * and registers one push token. A wrong password shows the ENT_D01 dialog, stays on the login
 * screen and saves no token.
 */
package jp.co.oblato.miteneGPS.function.ent;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.fragment.LoginStatus;
import app.sync.AppPreferences;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubs.server.BackendStub;

/** J05: log in from the registration top's login button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginTest {

    private int dialogsBefore;

    private MainActivity logIn(String password) {
        MainActivity activity = EntranceScreens.start();
        // Created after EntranceScreens.start(), because startup resets the backend.
        BackendStub.start().state().createAccount("user@example.com", "secret123");
        tap(activity, R.id.btn_login);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_login);
        type(activity, R.id.input_mail_address, "user@example.com");
        type(activity, R.id.input_password, password);
        dialogsBefore = EntranceScreens.dialogsShown();
        // R.id.btn_login here is the login screen's own button, reached after navigation; the same
        // id named the registration top's button above.
        tap(activity, R.id.btn_login);
        return activity;
    }

    @Test
    public void theRightPasswordStoresTheLoginAndGoesToTheMapTop() throws Exception {
        MainActivity activity = logIn("secret123");

        // Waits for both the destination and the fragment type, so the later checks run once the
        // map top's fragment is in place.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top
                && EntranceTest.shown(activity) instanceof jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment);
        assertEquals(LoginStatus.Login, AppPreferences.getInstance().getLoginStatus());
        assertTrue(BackendStub.start().state().tokensOf("user@example.com").contains(EntranceScreens.savedToken(activity)));
        // N04: the map top registers this install's push token
        int userId = BackendStub.start().state().account("user@example.com").userId;
        // Polled with await because the push token arrives through a request after the map top
        // shows; exactly one token for this user is expected.
        await(() -> BackendStub.start().state().pushTokensOf(userId).size() == 1);
    }

    @Test
    public void aWrongPasswordShowsTheLoginError() throws Exception {
        MainActivity activity = logIn("wrong1234");

        assertEquals(activity.getString(R.string.ENT_D01_MESSAGE), EntranceScreens.dialogMessage(dialogsBefore));
        assertEquals(R.id.nav_login, nav(activity).getCurrentDestination().getId());
        assertNull(EntranceScreens.savedToken(activity));
    }
}
