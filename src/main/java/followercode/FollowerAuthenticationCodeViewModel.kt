/*
 * Keeps one nullable code string in a ViewModel, so it outlives its owner's view recreation.
 */
package followercode

import androidx.lifecycle.ViewModel

/**
 * Keeps the follower authentication code the sharing screen shows (null while none is issued)
 * across view recreation.
 */
class FollowerAuthenticationCodeViewModel : ViewModel() {
    var code: String? = null
}
