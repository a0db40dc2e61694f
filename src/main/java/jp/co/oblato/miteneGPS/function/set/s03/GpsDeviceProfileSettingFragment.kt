/*
 * Shows the screen where the user names a GPS device and picks its profile image. onArguments
 * copies GpsProfileSettingArgs into the fragment-scoped GpsProfileViewModel; for a device shown as
 * a picture, it also decodes the saved image from the app's external profile directory.
 * onViewCreated then builds the presenter, wires the image, camera, change-image and name inputs,
 * and fills the form from that view model. Results from the two activity launchers go to
 * GpsProfileResultCallback with the numbers 2 and 1, and the complete menu item uses the same
 * callback type with 0. A bitmap stored under "profile_image" in the current back-stack entry's
 * saved state is handed to ProfileImageSetter.
 */
package jp.co.oblato.miteneGPS.function.set.s03

import app.dialog.SelectionDialog
import callbacks.ActionCallback
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.u2_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.device.DeviceRepository
import app.geofence.DisplayMode
import java.io.File
import jp.co.oblato.miteneGPS.R
import app.settings.operationmode.OperationModeHolder
import app.device.sync.GpsProfileClickListener
import app.device.sync.GpsProfileDeps
import app.device.sync.GpsProfileResultCallback
import app.device.sync.GpsProfileSettingArgs
import app.device.sync.GpsProfileView
import app.device.sync.GpsProfileViewModel
import app.device.sync.ProfileImageSetter
import app.device2.ShareData

/**
 * GPSデバイスプロフィール設定画面
 */
class GpsDeviceProfileSettingFragment : BaseFragment(R.layout.fragment_set_s03_gps_device_profile_setting),
    GpsProfileView {

    /**
     * Assigned in onViewCreated; because it is lateinit, any access before that throws.
     */
    lateinit var presenter: GpsProfileDeps
    val deviceViewModel by activityViewModels<ShareData>()
    /**
     * Holds device, image, name and mode for this screen only, so they survive configuration
     * changes without being shared with other fragments.
     */
    private val profileViewModel by viewModels<GpsProfileViewModel>()

    /**
     * Stays null until clearMenu inflates the complete button, so resetToolbar's toggle does
     * nothing before then.
     */
    var completeMenuItem: MenuItem? = null
    /**
     * registerForActivityResult has to be called before the fragment is created, which is why both
     * launchers are property initializers rather than being set up in onViewCreated.
     */
    val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), GpsProfileResultCallback(this, 2))

    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), GpsProfileResultCallback(this, 1))

    override fun onArguments(bundle: Bundle) {
        val args = GpsProfileSettingArgs.fromBundle(bundle)
        val viewModel = profileViewModel()
        // device is assigned even when the argument is null; the also block runs only for a
        // non-null device and returns that device as the assigned value.
        viewModel.device = args.device?.also { device ->
            // A device with a picture keeps its image as "<id>.png" in the profile directory
            if (device.profileImageType == DisplayMode.Picture) {
                // For example, device ID 42 is read from profile/42.png. decodeFile returns null
                // when the file is missing or unreadable, so image can stay null even for a
                // picture device.
                profileViewModel().image = BitmapFactory.decodeFile(
                    File(requireContext().getExternalFilesDir("profile"), "${device.deviceId}.png").absolutePath
                )
            }
        }
        // name receives the serial number from the arguments; whether it is null chooses which
        // helper text and prefill path onViewCreated takes.
        profileViewModel().name = args.serialNumber
        profileViewModel().mode = args.generationNo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = GpsProfileDeps(
            requireContext(),
            lifecycleScope,
            this,
            DeviceRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )

        hideKeyboardOnTouch()

        requireView().findViewById<ImageView>(R.id.img_profile).apply {
            // The image, the camera icon and the change button share one listener type and differ
            // only by the numbers 0, 1 and 2.
            setOnClickListener(GpsProfileClickListener(this@GpsDeviceProfileSettingFragment, 0))
        }

        requireView().findViewById<ImageView>(R.id.img_camera).apply {
            setOnClickListener(GpsProfileClickListener(this@GpsDeviceProfileSettingFragment, 1))
        }

        requireView().findViewById<MaterialButton>(R.id.btn_change_image)
            .apply {
                setOnClickListener(GpsProfileClickListener(this@GpsDeviceProfileSettingFragment, 2))
            }
        requireView().findViewById<TextInputEditText>(R.id.input_device_name)
            .apply {
                addTextChangedListener(u2_2(3, this@GpsDeviceProfileSettingFragment))
            }

        // With no serial number, the helper text SET_S03_9_2 is shown and the form is filled from
        // any stored device: its name goes into the field and, if onArguments decoded one, its
        // image. With a serial number, the field starts empty and SET_S03_9_1 is shown instead.
        if (profileViewModel.name == null) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_device_name).apply {
                helperText = getString(R.string.SET_S03_9_2)
            }
            profileViewModel.device?.let {
                requireView().findViewById<TextInputEditText>(R.id.input_device_name).setText(it.name)
                if (profileViewModel.image != null) {
                    requireView().findViewById<ImageView>(R.id.img_profile)
                        .setImageBitmap(profileViewModel.image)
                }
            }
        } else {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_device_name).apply {
                helperText = getString(R.string.SET_S03_9_1)
            }
        }

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again on the next onViewCreated; if there is no back-stack entry, nothing
        // is observed.
        findNavController().currentBackStackEntry?.let { backStackEntry ->
            backStackEntry.savedStateHandle?.let { handle ->
                handle.getLiveData<Bitmap>("profile_image")
                    .observe(viewLifecycleOwner, Observer<Bitmap>(ProfileImageSetter(handle, this)))
            }
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S03_2)
        }
        // Runs on every toolbar reset so the complete item follows the current name, e.g. disabled
        // while the field is blank.
        val name = requireView().findViewById<TextInputEditText>(R.id.input_device_name).text?.toString()?:""
        completeMenuItem?.isEnabled = name.isNotEmpty()
    }

    override fun clearMenu(menu: Menu, menuInflater: MenuInflater) {
        super.clearMenu(menu, menuInflater)
        toolbar?.apply {
            menuInflater.inflate(R.menu.menu_complete_button, menu)
            val item = menu.getItem(0)
            completeMenuItem = item
            // Unlike the linkage and registration screens, menu clicks here go to
            // GpsProfileResultCallback with number 0 rather than to a MenuClickListener.
            setOnMenuItemClickListener(GpsProfileResultCallback(this@GpsDeviceProfileSettingFragment, 0))
        }
        val name = requireView().findViewById<TextInputEditText>(R.id.input_device_name).text?.toString()?:""
        completeMenuItem?.isEnabled = name.isNotEmpty()
    }

    override fun clearFindViewByIdCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Returns the same lazily created instance as the delegated profileViewModel property.
     */
    fun profileViewModel(): GpsProfileViewModel = profileViewModel
    /**
     * Always true here, whereas the linkage screen answers with its skipAble flag.
     */
    override fun isDeviceRegistration(): Boolean = true

    fun showImageSourceDialog() {
        // The dialog is told whether an image is already set, and its result goes to an
        // ActionCallback built with 15 and this fragment.
        val dialog = SelectionDialog(
            requireContext(),
            profileViewModel().image != null
        )
        dialog.listener = ActionCallback(15, this)
        dialog.show()
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

}
