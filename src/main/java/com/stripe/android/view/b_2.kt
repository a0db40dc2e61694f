/*
 * Closes the dialog on any of its buttons; which button was pressed does not change the result.
 */
package com.stripe.android.view

import android.content.DialogInterface

/**
 * Dialog button listener (app code under an obfuscated name, not Stripe's); [kind] 3: closes the
 * message history's message dialog.
 */
class b_2(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
