/*
 * Tests the splash and the registration top, and holds the startup that every entrance test uses:
 * start() resets BackendStub and the cached AppPreferences, builds MainActivity and lets it
 * settle. shown() reads the fragment the navigation host is showing, which the tests check by
 * type. The tests compare the registration top's button labels with string resources. They also
 * check that each button starts the product page intent or navigates to sign-up or login.
 */
package jp.co.oblato.miteneGPS.function.ent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.sync.AppPreferences;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.s02.RegistrationTopFragment;
import stubs.server.BackendStub;

/** The entrance: the splash and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class EntranceTest {

    /** Starts the app as a user does, against a fresh backend stand-in. */
    static MainActivity start() {
        BackendStub.start().reset();
        // AppPreferences' instance outlives a test's application: the new application's
        // preferences (logged out) are read afresh.
        AppPreferences.instance = null;
        // setup() runs the activity through create, start and resume. Two seconds of posted work
        // is then run, so the splash test finds the registration top without further waiting.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the destination now on
        // screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** J01: with no login stored, the splash leads to the registration top and its three choices. */
    @Test
    public void splashWithoutLoginShowsRegistrationTop() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof RegistrationTopFragment);
        assertEquals(activity.getString(R.string.ENT_S02_2),
                ((TextView) activity.findViewById(R.id.btn_temporary_registration)).getText().toString());
        assertEquals(activity.getString(R.string.ENT_S02_3),
                ((TextView) activity.findViewById(R.id.btn_login)).getText().toString());
        assertEquals(activity.getString(R.string.ENT_S02_4),
                ((TextView) activity.findViewById(R.id.btn_product_page)).getText().toString());
    }

    /** J02: the registration top's buttons open sign-up, login and the product page. */
    @Test
    public void registrationTopButtonsOpenTheirScreens() throws Exception {
        MainActivity activity = EntranceScreens.start();
        EntranceScreens.tap(activity, R.id.btn_product_page);
        Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("https://product.example/gps"), page.getData());

        Thread.sleep(300); // the double-tap guard lets the next tap through after 200 ms
        EntranceScreens.tap(activity, R.id.btn_temporary_registration);
        EntranceScreens.await(() -> EntranceScreens.nav(activity).getCurrentDestination().getId() == R.id.nav_temporary_registration);

        // Popping returns to the registration top. Waiting for btn_login to exist confirms its
        // view is back before tapping it.
        EntranceScreens.nav(activity).popBackStack();
        EntranceScreens.await(() -> activity.findViewById(R.id.btn_login) != null);
        // The same 200 ms double-tap guard applies before the login tap.
        Thread.sleep(300);
        EntranceScreens.tap(activity, R.id.btn_login);
        EntranceScreens.await(() -> EntranceScreens.nav(activity).getCurrentDestination().getId() == R.id.nav_login);
    }
}
