/*
 * Keeps the Uri of the image being cropped; it is null until assigned.
 */
package app.profile.crop;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

public final class TrimmingViewModel extends ViewModel {
    public Uri imageUri;
}
