/*
 * Sends a sign-up address while BackendStub is set to fail, then checks the message of the error
 * dialog that follows. A failed status shows CMN_D05_MESSAGE formatted with that status, and an
 * unreachable server shows CMN_D02_MESSAGE.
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

/** N07: the common error dialogs, met when sign-up sends its mail address. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommonErrorTest {

    /**
     * Number of dialogs shown before the send tap, set by sendAddress, so that dialogMessage looks
     * only at dialogs the send produced.
     */
    private int dialogsBefore;

    private MainActivity sendAddress(Runnable server) {
        MainActivity activity = EntranceScreens.start();
        // The failure is set only after EntranceScreens.start(), because startup resets the
        // backend and would clear it.
        server.run();
        tap(activity, R.id.btn_temporary_registration);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_temporary_registration);
        type(activity, R.id.input_mail_address, "new@example.com");
        dialogsBefore = EntranceScreens.dialogsShown();
        tap(activity, R.id.btn_send);
        return activity;
    }

    @Test
    public void aServerErrorShowsItsStatus() {
        // The 500 given here is also the format argument of the expected message.
        MainActivity activity = sendAddress(() -> BackendStub.start().failNext("TemporaryRegistration", 500));
        assertEquals(activity.getString(R.string.CMN_D05_MESSAGE, 500), EntranceScreens.dialogMessage(dialogsBefore));
    }

    @Test
    public void anUnreachableServerShowsTheNetworkError() {
        MainActivity activity = sendAddress(() -> BackendStub.start().setUnreachable(true));
        assertEquals(activity.getString(R.string.CMN_D02_MESSAGE), EntranceScreens.dialogMessage(dialogsBefore));
    }
}
