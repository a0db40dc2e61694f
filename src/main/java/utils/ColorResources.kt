package utils

import android.content.res.Resources
import androidx.annotation.ColorRes
import extension.color

/** A colour resource's value (the app's Resources.color). */
object ColorResources {
    @JvmStatic
    fun getColor(resources: Resources, @ColorRes id: Int): Int = resources.color(id)
}
