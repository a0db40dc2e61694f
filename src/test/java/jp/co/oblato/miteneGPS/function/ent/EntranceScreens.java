/*
 * Helpers that the entrance tests share for driving MainActivity under Robolectric. Because the
 * main looper is paused, tap and type idle it after acting. await idles and polls repeatedly,
 * since server answers arrive on other threads and post back to the main thread. Dialog checks
 * work from ShadowDialog's list of shown dialogs: a test records dialogsShown() before an action
 * and passes that count to dialogMessage, which waits for the first new message dialog.
 */
package jp.co.oblato.miteneGPS.function.ent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;

import org.robolectric.shadows.ShadowDialog;

/** What the entrance tests do on the running app: start it, type, tap, wait for the server's answer. */
public final class EntranceScreens {

    private EntranceScreens() {
    }

    /** The app from MainActivity (EntranceTest.start()), on the registration top. */
    public static MainActivity start() {
        // EntranceTest.start() resets the backend and preferences before building the activity, so
        // anything a test seeds must come after this call.
        MainActivity activity = EntranceTest.start();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_registration_top);
        return activity;
    }

    public static NavController nav(MainActivity activity) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    /** Runs the main looper until [done] holds: the app's requests answer on other threads. */
    public static void await(BooleanSupplier done) {
        // Each round idles first, so callbacks posted by background threads run before the check.
        // 500 rounds with 10 ms sleeps give roughly five seconds before the timeout error.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Taps the toolbar's Up arrow. */
    public static void up(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The first ImageButton child is taken as the Up arrow; a toolbar without one fails
            // the test.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no Up arrow");
    }

    public static void type(MainActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Idling runs the work the text change posted before the test's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many dialogs have been shown so far. */
    public static int dialogsShown() {
        return ShadowDialog.getShownDialogs().size();
    }

    /**
     * The message of the first message dialog (a SelectionDialog) shown after the first
     * [shownBefore] dialogs, waiting for it to show.
     */
    public static String dialogMessage(int shownBefore) {
        await(() -> messageDialog(shownBefore) != null);
        return ((TextView) messageDialog(shownBefore).findViewById(android.R.id.message)).getText().toString();
    }

    private static Dialog messageDialog(int shownBefore) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Only dialogs after the first shownBefore entries are searched, and only an AlertDialog
        // with a visible message view counts, so any other dialogs in between are skipped.
        for (Dialog dialog : dialogs.subList(shownBefore, dialogs.size())) {
            View message = dialog.findViewById(android.R.id.message);
            if (dialog instanceof AlertDialog && message != null && message.getVisibility() == View.VISIBLE) {
                return dialog;
            }
        }
        return null;
    }

    /** The credential token the app saved (the file .token), or null. */
    static String savedToken(MainActivity activity) throws Exception {
        File file = new File(activity.getFilesDir(), ".token");
        // The file's bytes are read as UTF-8. A missing file gives null, which LoginTest uses to
        // show that no token was saved.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }
}
