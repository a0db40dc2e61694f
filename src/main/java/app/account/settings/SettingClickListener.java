/*
 * Maps a clicked settings row to a handler. Each listener holds a fixed row index and a fragment,
 * and a click starts a SettingsClickHandler of the matching kind through the fragment's
 * acquireAndRun with 200L.
 */
package app.account.settings;

import android.view.View;

import jp.co.oblato.miteneGPS.function.set.s20.AccountSettingFragment;

public final class SettingClickListener implements View.OnClickListener {
    public final int index;
    public final AccountSettingFragment fragment;

    public SettingClickListener(AccountSettingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The index is fixed for each listener, so one instance serves one row.
        int index = this.index;
        AccountSettingFragment fragment = this.fragment;
        // Each clicked item runs its own handler action on the fragment.
        switch (index) {
            case 0:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 0));
                break;
            case 1:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 3));
                break;
            case 2:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 12));
                break;
            case 3:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 4));
                break;
            case 4:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 5));
                break;
            case 5:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 6));
                break;
            case 6:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 7));
                break;
            case 7:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 8));
                break;
            case 8:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 9));
                break;
            case 9:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 10));
                break;
            case 10:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 1));
                break;
            // Any other index, whether negative or above 10, runs kind 2.
            default:
                fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 2));
        }

    }
}
