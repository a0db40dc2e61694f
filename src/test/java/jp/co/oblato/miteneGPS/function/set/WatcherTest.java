/*
 * Tests a device's watcher screens from the owner's side. HubScreens.setUp seeds a backend device
 * with OWNER and FOLLOWER as watchers, and openWatcherList logs in as OWNER and reaches the list
 * through the hub. Each test then checks the backend state after a removal, an add by code, or a
 * failed code check. rows() forces a layout so the list's children can be read and clicked, and
 * row() reads the mail address at a position.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.type;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.FOLLOWER;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.OWNER;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.awaitScreen;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.openHub;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.setUp;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.EntranceScreens;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** A device's watchers: the list (SET-S10), removing one (SET-S11), adding one by their code (SET-S12). */
@RunWith(RobolectricTestRunner.class)
public class WatcherTest {

    /** J51, J52: the hub's watcher button lists owner and watcher; the owner removes the watcher. */
    @Test
    public void ownerSeesWatchersAndRemovesOne() throws Exception {
        // setUp's device holds the watchers map that the removal check below reads.
        BackendState.Device device = setUp();
        MainActivity activity = openWatcherList();
        // Owner first, then the watcher.
        assertEquals(OWNER, row(activity, 0));
        assertEquals(FOLLOWER, row(activity, 1));

        rows(activity).getChildAt(1).performClick();
        awaitScreen(activity, R.id.nav_member_info);
        assertEquals(FOLLOWER, ((TextView) activity.findViewById(R.id.label_mail_address)).getText().toString());
        // Delete asks for confirmation, and positive confirms it.
        tap(activity, R.id.btn_delete_follower);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitScreen(activity, R.id.nav_watcher_list);
        // Removal is checked on the backend by the watcher's userId.
        assertFalse(device.watchers.containsKey(BackendStub.start().state().account(FOLLOWER).userId));
        assertEquals(2, rows(activity).getAdapter().getItemCount()); // the owner and the add row
    }

    /** J55: the code another account issued adds that account as a watcher; a wrong code is refused. */
    @Test
    public void codeOfAnotherAccountAddsItAsWatcher() throws Exception {
        BackendState.Device device = setUp();
        BackendState state = BackendStub.start().state();
        // A separate account, so its code is one the owner did not issue.
        BackendState.Account friend = state.createAccount("friend@example.com", "secret123");
        String code = state.issueFollowerCode(friend.userId).code;
        MainActivity activity = openWatcherList();
        // Positions are 0 for the owner, 1 for FOLLOWER and 2 for the add row.
        rows(activity).getChildAt(2).performClick(); // the add row
        awaitScreen(activity, R.id.nav_follower_authentication_code_input);

        // An unknown code keeps the screen open and puts SET_S12_6 on the input layout.
        type(activity, R.id.input_follower_code, "NOSUCH");
        tap(activity, R.id.btn_next);
        TextInputLayout layout = activity.findViewById(R.id.input_layout_follower_code);
        await(() -> layout.getError() != null);
        assertEquals(activity.getString(R.string.SET_S12_6), layout.getError().toString());

        type(activity, R.id.input_follower_code, code);
        // Lets the screen's double-tap guard pass before next is tapped a second time.
        Thread.sleep(250);
        tap(activity, R.id.btn_next);
        // A confirmation dialog comes before the add, and positive accepts it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitScreen(activity, R.id.nav_watcher_list);
        assertEquals(Integer.valueOf(1), device.watchers.get(friend.userId));
        org.junit.Assert.assertNull(state.followerCodeOf(friend.userId)); // used: no longer valid, nor offered on its map top
        // Four rows are expected: owner, FOLLOWER, friend and the add row. The count is awaited
        // because the list reloads after the add.
        await(() -> rows(activity).getAdapter().getItemCount() == 4);
    }

    /** J55: a code checked while the server is out of reach shows the network error. */
    @Test
    public void codeCheckedWhileServerIsUnreachableShowsTheNetworkError() throws Exception {
        setUp();
        MainActivity activity = openWatcherList();
        rows(activity).getChildAt(2).performClick();
        awaitScreen(activity, R.id.nav_follower_authentication_code_input);
        type(activity, R.id.input_follower_code, "ABCDEF");
        // Counted before the tap, so dialogMessage reads a dialog shown after this point rather
        // than an older one.
        int before = EntranceScreens.dialogsShown();
        BackendStub.start().setUnreachable(true);
        try {
            tap(activity, R.id.btn_next);
            assertEquals(activity.getString(R.string.CMN_D02_MESSAGE), EntranceScreens.dialogMessage(before));
        } finally {
            // Reset in finally so a failing assertion does not leave BackendStub unreachable for
            // later tests.
            BackendStub.start().setUnreachable(false);
        }
    }

    /** The owner's map top, the device's hub, its watcher button. */
    private static MainActivity openWatcherList() throws Exception {
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_watcher_setting);
        awaitScreen(activity, R.id.nav_watcher_list);
        return activity;
    }

    private static RecyclerView rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list_follower);
        list.measure(0, 0);
        // Forces a 1080 by 1920 layout so the rows exist as children, then returns the list for
        // reading or clicking.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String row(MainActivity activity, int position) {
        // position is a child index, valid only for rows that fit inside that layout.
        return ((TextView) rows(activity).getChildAt(position).findViewById(R.id.label_mail_address)).getText().toString();
    }
}
