package gps.registration

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.fragment.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Index 0 handles the toolbar's complete button: it submits the entered device id.
 * Any other index supplies the creation extras for the activity-scoped view models.
 */
class RegistrationMenuHandler(
    private val value: Any?,
    private val fragment: Fragment,
    private val index: Int) : () -> Any? {

    override fun invoke(): Any? = when (this.index) {
        0 -> {
            // Only the complete button submits; every other item falls through and still returns
            // Unit.
            if ((value as MenuItem).itemId == R.id.item_complete_button) {
                val gpsFragment = fragment as GpsDeviceRegistrationFragment
                // Clears any earlier error before the new id is submitted.
                gpsFragment.showDeviceIdError(null)
                val presenter = gpsFragment.presenter
                val s = gpsFragment.requireView().findViewById<TextInputEditText>(R.id.input_device_id)
                    .text.toString()
                // Shows the progress before the launch below; the response handling clears it.
                (presenter.view as BaseFragment).sendRequest(null)
                // The request runs on the IO dispatcher; its result comes back on the main thread
                // inside the coroutine.
                presenter.lifecycleScope.launch(Dispatchers.IO) {
                    submitDeviceIdCoroutine(presenter, s)
                }
            }
            Unit
        }
        else -> ((value.let { it as (() -> CreationExtras?)? })
            ?.invoke()) ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
