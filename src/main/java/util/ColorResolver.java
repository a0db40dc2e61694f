/*
 * Static-only: the private constructor blocks instances, and resolve returns the resource's colour
 * int looked up with a null theme.
 */
package util;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** The colour of a colour resource (ResourcesCompat.getColor without a theme). */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolve(Resources resources, int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }
}
