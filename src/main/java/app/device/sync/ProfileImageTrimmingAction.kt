/*
 * Navigation directions that open the profile image trimming destination, passing the image URI in
 * the argument bundle under the key "imageUri".
 */
package app.device.sync

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R

public data class ActionTransitionToProfileImageTrimming(
    public val imageUri: Uri
) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_transition_to_profile_image_trimming

    public override fun getArguments(): Bundle
        {
            val result = Bundle()
            // Uri implements Parcelable, so the URI is stored with putParcelable and the
            // Serializable and exception branches are not reached.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putParcelable("imageUri", this.imageUri as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putSerializable("imageUri", this.imageUri as Serializable)
            } else {
                throw
                UnsupportedOperationException(Uri::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
