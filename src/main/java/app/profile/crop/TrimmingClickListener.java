/*
 * Handles clicks on the crop screen. index picks which CropViewAction mode runs: 0 for index 0,
 * and 1 for any other index. Both modes go through the fragment's acquireAndRun with 200L.
 */
package app.profile.crop;

import android.view.View;

import jp.co.oblato.miteneGPS.function.set.s05.ProfileImageTrimmingFragment;

public final class TrimmingClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileImageTrimmingFragment fragment;

    public TrimmingClickListener(ProfileImageTrimmingFragment profileImageTrimmingFragment, int i) {
        this.index = i;
        this.fragment = profileImageTrimmingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initialValue;
        int index = this.index;
        ProfileImageTrimmingFragment profileImageTrimmingFragment = this.fragment;
        // Only index 0 has its own branch; 1, 2 or any other value all take the default branch and
        // pass mode 1.
        switch (index) {
            case 0:
                initialValue = ProfileImageTrimmingFragment.INITIAL_VALUE;
                profileImageTrimmingFragment.acquireAndRun(200L, new CropViewAction(profileImageTrimmingFragment, 0));
                return;
            default:
                initialValue = ProfileImageTrimmingFragment.INITIAL_VALUE;
                profileImageTrimmingFragment.acquireAndRun(200L, new CropViewAction(profileImageTrimmingFragment, 1));
                return;
        }
    }
}
