/*
 * Lets the user crop a chosen profile picture. onArguments stores the image URI in a
 * fragment-scoped view model. If a URI is present, onViewCreated loads it asynchronously into a
 * CropImageView with its progress bar hidden. Load completion and crop completion are both passed
 * to the TrimmingDependencies presenter. The close and complete icons send their clicks to that
 * presenter, and the toolbar is hidden for this screen.
 */
package jp.co.oblato.miteneGPS.function.set.s05

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.theartofdev.edmodo.cropper.CropImageView
import app.device.DeviceRepository
import app.settings.operationmode.OperationModeHolder
import app.fragment.BaseFragment
import androidx.navigation.fragment.findNavController
import app.profile.crop.onClick
import app.profile.crop.onImageLoaded
import app.profile.crop.onCropImageComplete
import app.profile.crop.ProfileImageView
import app.profile.crop.TrimmingDependencies
import app.profile.crop.TrimmingViewModel
import app.profile.crop.TrimmingArgs as ProfileImageTrimmingFragmentArgs
import app.device2.ShareData as SharedViewModel
import jp.co.oblato.miteneGPS.R

class ProfileImageTrimmingFragment :
    BaseFragment(R.layout.fragment_set_s05_profile_image_trimming),
    ProfileImageView {

    private val trimViewModel by viewModels<TrimmingViewModel>()
    private val sharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Becomes true inside the crop-complete callback, after the presenter has received the result.
     */
    private var hasCropped = false

    /** Set once the picture is in the cropper (TrimmingDependencies.onImageLoaded); complete crops only then. */
    var isImageLoaded = false

    // Bundleから受け取った画像をセット
    override fun onArguments(bundle: Bundle) {
        val args = ProfileImageTrimmingFragmentArgs.fromBundle(bundle)
        trimViewModel.imageUri = args.imageUri
    }

    lateinit var presenter: TrimmingDependencies

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the cropper is set up, because presenter::onImageLoaded binds to
        // the presenter instance that exists at that moment.
        presenter = TrimmingDependencies(requireContext(), lifecycleScope, this, DeviceRepository(), OperationModeHolder(lifecycle, findNavController()))
        // With no URI, nothing is loaded and no crop listener is attached.
        trimViewModel.imageUri?.let { uri ->
            requireView().findViewById<CropImageView?>(R.id.img_profile)?.let {
                it.setShowProgressBar(false)
                // The listener is attached before setImageUriAsync so that the load-complete event
                // cannot fire before anyone is listening.
                it.setOnSetImageUriCompleteListener(presenter::onImageLoaded)
                it.setImageUriAsync(uri)
                // Cropper のロジックを利用
                it.setOnCropImageCompleteListener { _, result ->
                    presenter.onCropImageComplete(uri, result)
                    hasCropped = true
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            presenter.onClick(it)
        }
        requireView().findViewById<ImageView>(R.id.img_complete).setOnClickListener {
            presenter.onClick(it)
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.let {
            it.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    override fun clearFindViewByIdCache() {}

    /**
     * Looks the view up again on every call, with no caching; returns null when the fragment has
     * no view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_FLAG = 0
        const val INITIAL_VALUE = 0
    }
}
