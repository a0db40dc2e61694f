package fenvalio

/**
 * OK button of the powered-off dialog (TOP_D08): the map top imports it under this name; it is the
 * tree's [TopDialogClickListener] (the device id, the fragment, whether the device was opened from its row).
 */
typealias PowerOffDialogListener = TopDialogClickListener
