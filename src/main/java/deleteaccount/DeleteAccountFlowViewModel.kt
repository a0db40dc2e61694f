package deleteaccount

import androidx.lifecycle.ViewModel

/** The account deletion screen's own view model (the screen creates it and reads nothing from it). */
class DeleteAccountFlowViewModel : ViewModel()
