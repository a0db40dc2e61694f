/*
 * Creates a presenter each time the view is created and wires the three buttons to one listener
 * class, told apart by a number. 0 is temporary registration, 1 is login and 2 is the product
 * page. The buttons are found once with findViewById, so no view cache is kept.
 */
package jp.co.oblato.miteneGPS.function.ent.s02

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.R
import registration.RegistrationController
import registration.RegistrationTopClickListener
import registration.RegistrationView

/**
 * ENT-S02 registration top: the first screen of a logged-out user, with its choices sign-up,
 * log in and the product page.
 */
class RegistrationTopFragment : BaseFragment(R.layout.fragment_ent_s02_registration_top), RegistrationView {

    /**
     * This is lateinit and set in onViewCreated; reading it earlier throws.
     */
    lateinit var presenter: RegistrationController

    /**
     * Left empty because no cached views exist to forget.
     */
    override fun clearFindViewByIdCache() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = RegistrationController(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )
        // The numbers 0 to 2 select the listener's action; swapping them changes which button does
        // what.
        view.findViewById<View>(R.id.btn_temporary_registration).setOnClickListener(RegistrationTopClickListener(this, 0))
        view.findViewById<View>(R.id.btn_login).setOnClickListener(RegistrationTopClickListener(this, 1))
        view.findViewById<View>(R.id.btn_product_page).setOnClickListener(RegistrationTopClickListener(this, 2))
    }

    companion object {
        @JvmField
        val `$r8$clinit` = 0
    }
}
