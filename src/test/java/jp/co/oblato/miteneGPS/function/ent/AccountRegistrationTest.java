/*
 * Opens sign-up step 2 the way a mail link does: a VIEW intent carries the link that BackendStub
 * made for a temporarily registered address. The test then submits a password pair from the
 * toolbar's complete item. A matching pair should create the account, log in, store a token the
 * server knows and reach nav_gps_top. A mismatched pair should leave an error on the confirm field
 * and create no account.
 */
package jp.co.oblato.miteneGPS.function.ent;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import app.fragment.LoginStatus;
import app.sync.AppPreferences;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubs.server.BackendStub;

/** J04: sign-up step 2, for an address whose mail link was opened (a temporary registration). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountRegistrationTest {

    private static final String MAIL = "temp@example.com";

    /** The screen as the sign-up mail's link opens it: a VIEW intent that the manifest sends to MainActivity. */
    private MainActivity openAccountRegistration() {
        // Resets by hand rather than through EntranceTest.start(), because the activity must be
        // built with the link intent. The preferences singleton is cleared so the new application
        // reads logged-out preferences.
        BackendStub.start().reset();
        AppPreferences.instance = null;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(BackendStub.start().state().temporarilyRegister(MAIL).link));
        // Resolving the intent through the package manager checks that the manifest routes the
        // link to MainActivity, which building the activity directly would not test.
        ResolveInfo opener = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), opener.activityInfo.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_account_registration);
        return activity;
    }

    private static void complete(MainActivity activity, String password, String again) {
        type(activity, R.id.input_password, password);
        type(activity, R.id.input_password_confirm, again);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The item is enabled even for a mismatched pair, so the pair is checked after the item is
        // performed, not by disabling it.
        assertTrue(menu.findItem(R.id.item_complete_button).isEnabled());
        menu.performIdentifierAction(R.id.item_complete_button, 0);
        // Idling runs the work the menu action posted. The mismatch test reads the error right
        // after this, with no await, so it relies on the error being set within this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPasswordTypedTwiceCreatesTheAccountAndLogsIn() throws Exception {
        MainActivity activity = openAccountRegistration();
        complete(activity, "secret123", "secret123");

        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top);
        assertTrue(BackendStub.start().state().passwordMatches(MAIL, "secret123"));
        assertEquals(LoginStatus.Login, AppPreferences.getInstance().getLoginStatus());
        assertTrue(BackendStub.start().state().tokensOf(MAIL).contains(EntranceScreens.savedToken(activity)));
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        MainActivity activity = openAccountRegistration();
        complete(activity, "secret123", "secret124");

        TextInputLayout again = activity.findViewById(R.id.input_layout_password_confirm);
        assertEquals(activity.getString(R.string.ENT_S06_11), again.getError().toString());
        assertNull(BackendStub.start().state().account(MAIL));
    }
}
