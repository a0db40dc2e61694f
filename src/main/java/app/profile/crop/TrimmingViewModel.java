package app.profile.crop;

import android.net.Uri;

import androidx.lifecycle.x1_2;

/**
 * Keeps the image URI across configuration changes.
 */
public final class TrimmingViewModel extends x1_2 {
    public Uri imageUri;
}
