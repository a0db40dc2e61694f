package app.profile.crop;

import android.net.Uri;

import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Navigation arguments for the trimming screen; equality and hash depend only on the image URI.
 */
public final class TrimmingArgs {
    public final Uri imageUri;

    public TrimmingArgs(Uri uri) {
        this.imageUri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrimmingArgs)) {
            return false;
        }
        TrimmingArgs trimmingArgs = (TrimmingArgs) obj;
        return l_2.p(this.imageUri, trimmingArgs.imageUri);
    }

    @Override
    public final int hashCode() {
        // Throws if imageUri is null, while equals accepts it.
        return this.imageUri.hashCode();
    }

    @Override
    public final String toString() {
        return "ProfileImageTrimmingFragmentArgs(imageUri=" + this.imageUri + ")";
    }
}
