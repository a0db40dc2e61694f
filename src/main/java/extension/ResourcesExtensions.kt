package extension

import android.content.res.Resources
import androidx.annotation.ColorRes

/**
 * The colour of [id], resolved without a theme.
 */
fun Resources.color(@ColorRes id: Int): Int = getColor(id, null)
