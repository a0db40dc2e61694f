/*
 * Reads the sharing screen's argument from a navigation Bundle. The key must be present even
 * though its value may be null: a Bundle holding the key with a null value yields a null code,
 * while a Bundle without the key throws IllegalArgumentException.
 */
package followercode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the follower authentication code sharing screen, as Safe Args would generate them:
 * the code to show, or null when none is issued yet.
 */
data class FollowerAuthenticationCodeShareFragmentArgs(val followerAuthenticationCode: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowerAuthenticationCodeShareFragmentArgs {
            bundle.classLoader = FollowerAuthenticationCodeShareFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("followerAuthenticationCode")) {
                throw IllegalArgumentException("Required argument \"followerAuthenticationCode\" is missing and does not have an android:defaultValue")
            }
            return FollowerAuthenticationCodeShareFragmentArgs(bundle.getString("followerAuthenticationCode"))
        }
    }
}
