/*
 * Drives the app end to end under Robolectric to check the watcher-code sharing screen. It starts
 * logged in, opens the first row of the map top's device list, picks the watcher choice and issues
 * a code. It then compares the shown text with the code the backend stub stored for the owner's
 * account. It also checks that sharing passes that code to a chooser wrapping an ACTION_SEND
 * intent, and that going up and back in shows the same code again.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import stubs.server.BackendStub;

/** Watcher code sharing (SET-S04), opened from the map top. */
@RunWith(RobolectricTestRunner.class)
public class FollowerCodeSharingTest {

    /**
     * J54: from the map top's add row, the watcher choice opens the sharing screen; an issued code is
     * shown and shared (ACTION_SEND), and reopening the screen shows the still valid code.
     */
    @Test
    public void issuedCodeIsShownSharedAndShownAgainOnReopening() throws Exception {
        MainActivity activity = DeviceLinkageTest.startLoggedIn();
        RecyclerView list = activity.findViewById(R.id.list_device);
        // Robolectric does no layout pass of its own here, so the list is measured and laid out to
        // create its rows; without this getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_device_linkage_selection);
        tap(activity, R.id.btn_watcher_join);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_follower_authentication_code_sharing);
        // The share button stays hidden until a code exists, so the wait below, keyed on it
        // turning visible, marks the issue request's answer as shown.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_share).getVisibility());
        tap(activity, R.id.btn_issue);
        await(() -> activity.findViewById(R.id.btn_share) != null && activity.findViewById(R.id.btn_share).getVisibility() == View.VISIBLE);

        int userId = BackendStub.start().state().account("parent@example.com").userId;
        String code = BackendStub.start().state().followerCodeOf(userId).code;
        assertEquals(code, ((TextView) activity.findViewById(R.id.btn_follower_code_copy)).getText().toString());
        tap(activity, R.id.btn_share);
        // The share tap starts a chooser, so the SEND intent is read from the chooser's
        // EXTRA_INTENT and not from the started intent itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));

        up(activity);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_device_linkage_selection);
        Thread.sleep(300); // the selection's double-tap guard
        tap(activity, R.id.btn_watcher_join);
        // The wait also needs the code view to be visible, since the destination switches before
        // the reopened screen has read the still valid code back.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_follower_authentication_code_sharing
                && activity.findViewById(R.id.btn_follower_code_copy).getVisibility() == View.VISIBLE);
        assertEquals(code, ((TextView) activity.findViewById(R.id.btn_follower_code_copy)).getText().toString());
    }
}
