package com.amplifyframework.devmenu

import android.view.View
import androidx.fragment.app.Fragment
import gps.registration.RegistrationActionHandler
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment

/**
 * Click listener of the screens' buttons (app code, not Amplify's); [kind] tells which button
 * of which [fragment] it serves.
 */
class a_2(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Help button of the GPS device registration screen: opens the help article.
            9 -> {
                val registration = fragment as GpsDeviceRegistrationFragment
                registration.acquireAndRun(200L, RegistrationActionHandler(registration, 0))
            }
        }
    }
}
