package resource

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/** The colour [colorRes] of [res] (no theme). */
fun getColorCompat(res: Resources, colorRes: Int): Int = ResourcesCompat.getColor(res, colorRes, null)
