/*
 * Maps a given androidx Preference to its summary text through a single method.
 */
package ui.preference;

import androidx.preference.Preference;

public interface SummaryProvider {

    CharSequence getSummary(Preference preference);
}
