/*
 * Zero-argument action bound to the trimming fragment, with its behaviour chosen by mode.
 */
package app.profile.crop

import com.theartofdev.edmodo.cropper.CropImageView
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s05.ProfileImageTrimmingFragment

// Mode 0 navigates up; any other mode crops the profile image to 336x336.
class CropViewAction(
    private val fragment: ProfileImageTrimmingFragment,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                val flag = ProfileImageTrimmingFragment.DEFAULT_FLAG
                fragment.requireMainActivity()
                    .onSupportNavigateUp()
            }
            else -> if (fragment.isImageLoaded) {
                fragment.sendRequest(null)

                (fragment.findCachedViewById(R.id.img_profile) as CropImageView?)?.getCroppedImageAsync(336, 336, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
            }
        }
    }
}
