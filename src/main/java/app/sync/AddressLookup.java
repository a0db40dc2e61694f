/*
 * Static helpers that build implicit Intents for leaving the app: viewing a URL, or sharing text
 * through a system chooser.
 */
package app.sync;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages outside the app.
 */
public final class AddressLookup {

    /**
     * The private constructor keeps the class a holder of static methods only.
     */
    private AddressLookup() {
    }

    /**
     * Opens the URL in the browser; with newTask the browser starts in a task of its own.
     */
    public static void openUrl(Context context, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            // A caller whose context is not an Activity needs newTask, since Android will not
            // start an activity from such a context without FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A chooser for sending [body] as text (with [subject]) through another app.
     */
    public static Intent createShareIntent(Context context, String subject, String body) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, body);
        return Intent.createChooser(send, null);
    }
}
