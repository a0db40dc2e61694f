/*
 * Applies a bitmap result to the profile screen. It removes the "profile_image" entry from the
 * saved state handle, stores the bitmap (possibly null) on the view model, and shows it in the
 * profile ImageView.
 */
package app.device.sync

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.lifecycle.SavedStateHandle
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s03.GpsDeviceProfileSettingFragment

class ProfileImageSetter(
    private val tracker: SavedStateHandle,
    private val fragment: GpsDeviceProfileSettingFragment,
) : Function1<Bitmap?, Unit> {

    override fun invoke(bitmap: Bitmap?) {
        tracker.remove<Bitmap>("profile_image")
        fragment.profileViewModel().image = bitmap
        fragment.requireView().findViewById<ImageView>(R.id.img_profile).setImageBitmap(fragment.profileViewModel().image)
    }
}
