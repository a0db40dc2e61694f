/*
 * Drives the account settings screen end to end under Robolectric against an in-process backend
 * stub. startOnAccountSettings logs in through LocationRepository, builds MainActivity, and walks
 * through the map top's drawer to account settings; each test then taps, types and answers dialogs
 * from there. Results are checked in three places: the navigation controller's current
 * destination, the stub's account state, and local state such as AppPreferences and the token
 * file. Screen changes happen asynchronously, so every step that moves to another screen is
 * followed by an await on a condition rather than a fixed pause.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogMessage;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.dialogsShown;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.type;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.fragment.LoginStatus;
import app.settings.operationmode.LocationRepository;
import app.sync.AppPreferences;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendStub;

/** Account settings (SET-S20), opened from the map top's drawer, and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {

    /** A logged-in start (as MapTopTest's) on the map top, then the hamburger and the drawer's account-settings button. */
    static MainActivity startOnAccountSettings() throws Exception {
        // Resets first because every test reaches the same stub through start(), so accounts and
        // FAQs added by an earlier test would otherwise still be there.
        BackendStub.start().reset();
        // Nulls the static AppPreferences instance that logoutClearsLoginAndLandsOnRegistrationTop
        // later reads through getInstance, so an object left by a previous test is not reused.
        AppPreferences.instance = null;
        // This address and password are the ones the password tests check against later:
        // "secret123" is the current password they type or expect to stay.
        BackendStub.start().state().createAccount("parent@example.com", "secret123");
        // runBlocking bridges to the suspend login: the lambda passes the continuation on, so this
        // thread waits until the login has finished before MainActivity is created.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
        // setup() takes the activity through create, start and resume and its first layout.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper's queued work and advances the clock by two seconds, so tasks
        // posted with a delay during start-up also run before the wait below.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The destination alone is not enough: the wait also needs the fragment tagged "Progress"
        // to be gone, so the first load has ended before any tap.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top
                && activity.getSupportFragmentManager().findFragmentByTag("Progress") == null);
        Thread.sleep(300); // the map top's double-tap guard lets a tap through 200 ms after the last
        tap(activity, R.id.btn_hamburger);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the drawer slides open
        // Another pause past the 200 ms guard, because the hamburger tap just started it again.
        Thread.sleep(300);
        tap(activity, R.id.btn_account_setting);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_account_setting);
        return activity;
    }

    /** J11: the drawer opens account settings, which shows the app's version. */
    @Test
    public void drawerOpensAccountSettingsWithVersion() throws Exception {
        MainActivity activity = startOnAccountSettings();
        TextView version = activity.findViewById(R.id.label_version);
        // The label is the SET_S20_14 format filled with "1.0.0", so this fails if the app reports
        // any other version.
        assertEquals(activity.getString(R.string.SET_S20_14, "1.0.0"), version.getText().toString());
    }

    /** J07: logging out (SET_D10, confirmed) clears the login and lands on the registration top. */
    @Test
    public void logoutClearsLoginAndLandsOnRegistrationTop() throws Exception {
        MainActivity activity = startOnAccountSettings();
        tap(activity, R.id.btn_logout);
        // The latest dialog is the logout confirmation the tap just opened; its title is checked
        // so the wrong dialog is not accepted.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.SET_D10_1), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_registration_top);
        // Logout is checked in two places: the preference status and the ".token" file in the
        // app's files directory, which must no longer exist.
        assertEquals(LoginStatus.Logout, AppPreferences.getInstance().getLoginStatus());
        assertFalse(new File(activity.getFilesDir(), ".token").exists());
    }

    /** J08: a new login address is saved at the server; the dialog's OK goes back to the map top. */
    @Test
    public void emailChangeSavesNewAddressAndReturnsToMapTop() throws Exception {
        MainActivity activity = startOnAccountSettings();
        tap(activity, R.id.btn_email_change);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_email_change);
        type(activity, R.id.input_new_mail_address, "new@example.com");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Complete is a toolbar menu item, so it is run through the menu rather than by clicking a
        // view.
        toolbar.getMenu().performIdentifierAction(R.id.item_complete_button, 0);
        // Waits for the result dialog in particular: one is showing, it has a positive button, and
        // that button reads SET_D07_BUTTON1; any other latest dialog fails the last check.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null
                && activity.getString(R.string.SET_D07_BUTTON1).contentEquals(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        // Only once that dialog shows are the stub's accounts checked: one now exists under the
        // new address and none under the old one.
        assertNotNull(BackendStub.start().state().account("new@example.com"));
        assertNull(BackendStub.start().state().account("parent@example.com"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top);
    }

    /** On the password change screen, types the three fields and taps complete. */
    private static void changePassword(MainActivity activity, String current, String newPassword) {
        tap(activity, R.id.btn_password_change);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_password_change);
        // The same new password goes into both the new and confirm fields, so a mismatch between
        // them never causes a refusal in these tests.
        type(activity, R.id.input_current_password, current);
        type(activity, R.id.input_new_password, newPassword);
        type(activity, R.id.input_new_password_confirm, newPassword);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_complete_button, 0);
    }

    /** J09: the password is changed at the server; the dialog's OK goes back to account settings. */
    @Test
    public void passwordChangeSavesNewPassword() throws Exception {
        MainActivity activity = startOnAccountSettings();
        // Takes the dialog count before the change; that count is the index dialogMessage is given
        // for the dialog the change opens.
        int shown = dialogsShown();
        changePassword(activity, "secret123", "newsecret456");
        assertEquals(activity.getString(R.string.SET_D06_MESSAGE), dialogMessage(shown));
        // The stub now holds the new password for the unchanged address.
        assertTrue(BackendStub.start().state().passwordMatches("parent@example.com", "newsecret456"));
        // the screen's double-tap guard lets the next tap through 200 ms after the complete tap
        Thread.sleep(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_account_setting);
        // one account settings on the back stack: Up goes to the map top
        up(activity);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top);
    }

    /** J11/J12: the inquiry button fetches the device FAQ (set 1) and opens the FAQ screen with it; Up comes back. */
    @Test
    public void inquiryShowsTheDeviceFaqAndUpReturns() throws Exception {
        MainActivity activity = startOnAccountSettings();
        // The FAQ is added after start-up but before the tap, so it is in the stub when the
        // inquiry screen fetches set 1.
        BackendStub.start().state().addFaq(1, "How to charge the device", "https://help.app.example/hc/ja/articles/101");
        tap(activity, R.id.btn_inquiry);
        // The list view is awaited too, since the lines below use it and the destination can
        // change before it exists.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_inquiry
                && activity.findViewById(R.id.list_question) != null);
        RecyclerView list = activity.findViewById(R.id.list_question);
        // Measuring and laying out over 1080 by 1920 makes the RecyclerView bind its rows, so
        // getChildAt(0) returns the first FAQ row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("How to charge the device", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        up(activity);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_account_setting);
    }

    /** J09: a wrong current password is refused (401): the field shows the error and SET_D09 offers a reset. */
    @Test
    public void wrongCurrentPasswordShowsError() throws Exception {
        MainActivity activity = startOnAccountSettings();
        changePassword(activity, "wrong999x", "newsecret456");
        TextInputLayout current = activity.findViewById(R.id.input_layout_current_password);
        // The error is set only after the stub's 401 answer arrives, so it is awaited.
        await(() -> current.getError() != null);
        assertEquals(activity.getString(R.string.SET_S23_7), current.getError().toString());
        // After the refusal, the stub still holds the old password.
        assertTrue(BackendStub.start().state().passwordMatches("parent@example.com", "secret123"));
    }
}
