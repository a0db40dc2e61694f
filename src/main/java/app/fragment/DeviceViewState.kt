/*
 * Holds one nullable camera update, which stays null until a screen stores one.
 */
package app.fragment

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.CameraUpdate

/**
 * View model of a map screen: the last camera update, kept across configuration changes.
 */
class DeviceViewState : ViewModel() {
    var cameraUpdate: CameraUpdate? = null
}
