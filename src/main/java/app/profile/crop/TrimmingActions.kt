/*
 * Forwards the cropper's events to the trimming fragment. The load result sets isImageLoaded, a
 * click becomes a TrimmingClickListener, and a finished crop is cut to a circle off the main
 * thread.
 */
package app.profile.crop

import android.net.Uri
import android.view.View
import app.fragment.BaseFragment
import com.theartofdev.edmodo.cropper.CropImageView
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s05.ProfileImageTrimmingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The crop screen's presenter members (ProfileImageTrimmingFragment calls them on
 * [TrimmingDependencies]): the picture is in the cropper; close / complete buttons
 * (TrimmingClickListener 0 / 1); a crop came back, which CircleCropTask cuts to a circle and
 * SaveProfileImage hands to the profile screen.
 */
fun TrimmingDependencies.onImageLoaded(cropView: CropImageView, uri: Uri, error: Exception?) {
    (view as ProfileImageTrimmingFragment).isImageLoaded = error == null
}

fun TrimmingDependencies.onClick(v: View) {
    // The close image maps to 0; any other view counts as the complete button.
    TrimmingClickListener(view as ProfileImageTrimmingFragment, if (v.id == R.id.img_close) 0 else 1).onClick(v)
}

fun TrimmingDependencies.onCropImageComplete(uri: Uri, result: CropImageView.CropResult) {
    val bitmap = result.bitmap
    // A crop without a bitmap only ends the progress.
    if (bitmap == null) {
        (view as BaseFragment).clearState()
        return
    }
    // Circle cutting runs on the Default dispatcher.
    scope.launch(Dispatchers.Default) { CircleCropTask(bitmap, this@onCropImageComplete).run() }
}
