/*
 * Exercises the map top's drawer and the referral code screen it leads to, starting from
 * DeviceLinkageTest.startLoggedIn and tapping through EntranceScreens.tap. Links that leave the
 * app are checked as started intents, read back through Robolectric's shadow of the activity.
 * Moves inside the app are awaited on the navigation destination. Sleeps of 300 ms between taps
 * are needed because the top ignores a second tap within 200 ms of the first.
 */
package jp.co.oblato.miteneGPS.function.top;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.DeviceLinkageTest;
import stubs.server.BackendStub;

/** The map top's drawer (J28) and the friend-referral code screen it opens (SET-S40, J13). */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** J28: the hamburger opens the drawer; help and information open their pages; its add row adds a device. */
    @Test
    public void hamburgerOpensDrawerWhoseButtonsOpenPagesAndAddDevice() throws Exception {
        MainActivity activity = DeviceLinkageTest.startLoggedIn();
        tap(activity, R.id.btn_hamburger);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 30; frame++) { // the drawer slides in, frame by frame
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // computeScroll advances the drawer's slide by the looper time just run; 30 frames of
            // 20 ms give it 600 ms to finish opening.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Thread.sleep(300); // the top's double-tap guard lets the next tap through after 200 ms

        tap(activity, R.id.btn_help);
        // Help opens outside the app, as an intent carrying its page address.
        assertEquals(Uri.parse("https://help.app.example/hc/ja"), shadowOf(activity).getNextStartedActivity().getData());
        Thread.sleep(300);
        tap(activity, R.id.btn_information);
        Intent information = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, information.getAction());
        // Only the path is checked for information; its host is left unchecked.
        assertEquals("/app/information", information.getData().getPath());

        Thread.sleep(300);
        // The add row is the list's last child. The list is laid out first because Robolectric
        // does not do so, and without that there would be no child to click.
        RecyclerView devices = activity.findViewById(R.id.list_device_and_add);
        devices.measure(0, 0);
        devices.layout(0, 0, 800, 1920);
        devices.getChildAt(devices.getChildCount() - 1).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_device_linkage_selection);
    }

    /** J13: the drawer's referral button shows the account's invite code; copy and share hand it on. */
    @Test
    public void referralCodeIsShownCopiedAndShared() throws Exception {
        MainActivity activity = DeviceLinkageTest.startLoggedIn();
        // The code is taken from the stub's account, so the check does not depend on how the code
        // is made.
        String code = BackendStub.start().state().account("parent@example.com").inviteCode;
        tap(activity, R.id.btn_friend_referral_code);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_friend_referral_code);
        TextView copy = activity.findViewById(R.id.btn_referral_code_copy);
        assertEquals(code, copy.getText().toString());

        tap(activity, R.id.btn_referral_code_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the code as the first item of the clipboard's primary clip.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Thread.sleep(300);
        tap(activity, R.id.btn_code_share);
        // Share starts a chooser that wraps the send intent as EXTRA_INTENT; that inner intent's
        // text must contain the code.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
