/*
 * Static helpers for plan screens: a short toast shown over a screen, and date parsing handed on
 * to e_2.
 */
package helpers;

import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.e_2;

import java.util.Date;

import app.fragment.BaseView;

/** Small helpers of the plan screens: a short message over a screen, the server's date text read. */
public final class AppUtils {
    /**
     * The constructor is private because the class holds only static helpers and is never
     * instantiated.
     */
    private AppUtils() {
    }

    /** Shows [message] briefly over [view]'s screen (a presenter's view is its fragment). */
    public static void showMessage(BaseView view, @StringRes int message) {
        // The cast assumes every BaseView passed here is a Fragment. requireContext throws if that
        // fragment is not attached.
        Toast.makeText(((Fragment) view).requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** The server's date and time text ("yyyy/MM/dd HH:mm:ss") as a date, or null when it isn't one. */
    public static Date parseDate(String text) {
        return e_2.parseDate(text);
    }
}
