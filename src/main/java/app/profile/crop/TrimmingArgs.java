/*
 * Holds the crop screen's single navigation argument, the image Uri. equals and hashCode are based
 * only on that Uri, so two args with equal Uris compare equal.
 */
package app.profile.crop;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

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
        // Intrinsics.areEqual also treats two null Uris as equal.
        return Intrinsics.areEqual(this.imageUri, trimmingArgs.imageUri);
    }

    @Override
    public final int hashCode() {
        return this.imageUri.hashCode();
    }

    @Override
    public final String toString() {
        return "ProfileImageTrimmingFragmentArgs(imageUri=" + this.imageUri + ")";
    }

    /** Reads the "imageUri" argument, as Safe Args' fromBundle would. */
    public static TrimmingArgs fromBundle(final android.os.Bundle bundle) {
        // The class loader is set before reading, so the Parcelable Uri can be unmarshalled from
        // the bundle.
        bundle.setClassLoader(TrimmingArgs.class.getClassLoader());
        // Only the key's presence is checked: a key stored with a null value passes this check and
        // yields a null imageUri.
        if (!bundle.containsKey("imageUri")) {
            throw new IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue");
        }
        return new TrimmingArgs((Uri) bundle.getParcelable("imageUri"));
    }
}
