/*
 * Carries out one of several profile-screen actions, chosen by an integer kind, and casts receiver
 * and arg to whatever that kind expects. Kinds 0 and 1 act on a GpsDeviceProfileSettingFragment:
 * they register or update the profile, start the camera or image picker, or clear the image. Kinds
 * 2 and 3 produce CreationExtras, and any other kind produces a view-model factory. Both fall back
 * from a supplied lambda or lazy owner to the fragment or its activity. Arguments of the wrong
 * type for a kind fail with ClassCastException.
 */
package app.device.sync

import android.net.Uri
import android.view.MenuItem
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.dialog.MenuAction
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s03.GpsDeviceProfileSettingFragment

class ProfileActions(
    private val kind: Int,
    private val receiver: Any?,
    private val arg: Any?,
) : Function0<Any> {

    // 0: menu item, 1: photo menu, 2 and 3: creation extras, otherwise: view model factory
    override fun invoke(): Any = when (kind) {
        // handleAction returns Unit, which satisfies the Any return type of invoke.
        0, 1 -> handleAction()
        2, 3 -> creationExtras()
        else -> {
            // Reading the lazy value runs its initializer on the first factory request. If the
            // owner has no default factory, the receiver fragment's own factory is used.
            val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as Fragment).defaultViewModelProviderFactory
        }
    }

    /**
     * Kind 3 tries the lambda, then the lazy owner's default extras, and finally
     * CreationExtras.Empty, so a missing owner factory does not throw.
     */
    private fun creationExtras(): CreationExtras = when (kind) {
        // Kind 2 prefers the lambda's extras and otherwise uses the hosting activity's extras, so
        // arg must be a fragment attached to an activity or requireActivity throws.
        2 -> (receiver as (() -> CreationExtras?)?)?.invoke()
            ?: (arg as Fragment).requireActivity().defaultViewModelCreationExtras
        else -> (receiver as (() -> CreationExtras?)?)?.invoke()
            ?: ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

/**
 * invoke only calls this for kind 0 or 1. Kind 0 is menu-item handling, and any other kind is
 * MenuAction handling.
 */
private fun handleAction() {
    when (kind) {
    0 -> {
        // Only the complete button acts, and every other menu item is ignored.
        when ((receiver as MenuItem).itemId) {
            R.id.item_complete_button -> {
                arg as GpsDeviceProfileSettingFragment
                val deviceId = arg.profileViewModel().name
                // A non-null name selects registering a new profile. Otherwise an existing device,
                // if there is one, is updated, and if there is neither nothing happens.
                if (deviceId != null) {
                    arg.presenter.registerProfile(
                        shareData = arg.deviceViewModel,
                        deviceName = arg.requireView().findViewById<TextInputEditText>(R.id.input_device_name).text.toString(),
                        deviceId = deviceId,
                        iconImage = arg.profileViewModel().image,
                        profileId = arg.profileViewModel().mode,
                    )
                } else {
                    val device = arg.profileViewModel().device
                    if (device != null) {
                        arg.presenter.updateProfile(
                            shareData = arg.deviceViewModel,
                            deviceName = arg.requireView().findViewById<TextInputEditText>(R.id.input_device_name).text.toString(),
                            iconImage = arg.profileViewModel().image,
                            device = device,
                        )
                    }
                }
            }
            else -> Unit
        }
    }
    else -> when (receiver as MenuAction) {
        MenuAction.CAPTURE -> {
            arg as GpsDeviceProfileSettingFragment
        val context = arg.requireContext()
        // Any exception while creating the temp file becomes null, and the camera is then not
        // started.
        val image: File? = try {
            File.createTempFile("temp_", ".jpg", context.getExternalFilesDir("profile"))
        } catch (e: Exception) {
            e.message
            null
        }
        var uri: Uri? = null
        image?.let {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            FileProvider.getUriForFile(
                context,
                "jp.co.oblato.miteneGPS.fileprovider",
                it,
            )
        }?.let { uri = it }
        uri?.let { imageUri ->
            android.content.Intent()
                .apply {
                    action = android.provider.MediaStore.ACTION_IMAGE_CAPTURE
                    // EXTRA_OUTPUT makes the camera write the full image into the temp file's URI.
                    putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri)
                }
                .takeIf { intent ->
                    intent.resolveActivity(arg.requireContext().packageManager) != null
                }
                ?.also { intent ->
                    arg.cameraLauncher.launch(intent)
                    // The URI is stored only after a launch, so it is set only when some camera
                    // activity resolved the intent.
                    arg.profileViewModel().imageUri = imageUri
                }
        }
        }
        MenuAction.SELECT -> {
            arg as GpsDeviceProfileSettingFragment
        android.content.Intent()
            .apply {
                action = android.content.Intent.ACTION_GET_CONTENT
                // Any image MIME type is accepted, and the picker launches only when some activity
                // can handle GET_CONTENT.
                type = "image/*"
            }
            .also { intent ->
                intent.takeIf {
                    it.resolveActivity(arg.requireContext().packageManager) != null
                }?.let {
                    arg.imagePickerLauncher.launch(intent)
                }
            }
        }
        MenuAction.DELETE -> {
            arg as GpsDeviceProfileSettingFragment
            // The bitmap is cleared, then the placeholder drawable is shown. Nulling the view
            // model's image means a later complete action passes a null iconImage.
            arg.requireView().findViewById<android.widget.ImageView>(R.id.img_profile).setImageBitmap(null)
            arg.requireView().findViewById<android.widget.ImageView>(R.id.img_profile).setImageResource(R.drawable.ic_profile_image_none)
            arg.profileViewModel().image = null
        }
        else -> Unit
    }
    }
}
}
