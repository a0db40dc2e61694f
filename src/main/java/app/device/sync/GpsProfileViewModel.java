/*
 * Holds the profile screen's editing state, the device, name, image URI and bitmap, across
 * configuration changes; mode starts at 1.
 */
package app.device.sync;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class GpsProfileViewModel extends ViewModel {
    public GpsDevice device;
    public String name;
    public Uri imageUri;
    public Bitmap image;
    public int mode = 1;
}
