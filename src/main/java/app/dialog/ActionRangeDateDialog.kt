package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * The detail's (TOP-S02) day picker, opened by its date button: the chosen day is shown in the
 * detail. The detail closes it when a day's data arrives.
 */
class ActionRangeDateDialog : DialogFragment()
