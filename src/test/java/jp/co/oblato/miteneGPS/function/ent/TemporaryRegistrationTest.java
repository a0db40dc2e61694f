/*
 * Drives sign-up step 1 from the registration top. A well-formed address should move to the
 * mail-sent screen, show the address there and be recorded by BackendStub as temporarily
 * registered. A malformed one should set ENT_S04_7_2 as the field's inline error, stay on the
 * screen and register nothing.
 */
package jp.co.oblato.miteneGPS.function.ent;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubs.server.BackendStub;

/** J03: sign-up step 1, from the registration top's sign-up button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TemporaryRegistrationTest {

    private MainActivity openSignUp() {
        MainActivity activity = EntranceScreens.start();
        tap(activity, R.id.btn_temporary_registration);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_temporary_registration);
        return activity;
    }

    @Test
    public void anAddressGetsTheMailAndTheMailSentScreen() {
        MainActivity activity = openSignUp();
        type(activity, R.id.input_mail_address, "new@example.com");
        tap(activity, R.id.btn_send);

        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_authentication_email_send_complete);
        String text = ((TextView) activity.findViewById(R.id.text_mail_address)).getText().toString();
        // The text is passed as the failure message, so a failing run shows what the screen
        // displayed. Using contains allows the address to sit inside a longer sentence.
        assertTrue(text, text.contains("new@example.com"));
        assertTrue(BackendStub.start().state().isTemporarilyRegistered("new@example.com"));
    }

    @Test
    public void aMalformedAddressShowsTheInlineError() {
        MainActivity activity = openSignUp();
        type(activity, R.id.input_mail_address, "not-an-address");
        tap(activity, R.id.btn_send);

        TextInputLayout layout = activity.findViewById(R.id.input_layout_mail_address);
        // Awaited, so the test does not depend on whether the error is set during the tap's idle
        // or later.
        await(() -> layout.getError() != null);
        assertEquals(activity.getString(R.string.ENT_S04_7_2), layout.getError().toString());
        assertEquals(R.id.nav_temporary_registration, nav(activity).getCurrentDestination().getId());
        // The server-side check shows the malformed address was refused before any request
        // registered it.
        assertFalse(BackendStub.start().state().isTemporarilyRegistered("not-an-address"));
    }
}
