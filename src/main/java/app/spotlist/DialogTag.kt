/*
 * Carries a pair of ints as a plain value; its companion offers static entry points that read
 * navigation arguments from a Bundle by delegating to the generated args classes.
 */
package app.spotlist

import android.os.Bundle
import jp.co.oblato.miteneGPS.function.set.w04.LanlaBexFragmentArgs
import jp.co.oblato.miteneGPS.function.top.s12.AlreadyReadFragmentArgs

/**
 * The screens' R8-merged helper: the tag of a screen's transition group ([code]: which group; [kind] its
 * entry), as the watch-range screens read it (TelleNexDefaults.defaultRange, code 8); fromBundle reads who
 * has read a message's arguments.
 */
class DialogTag(@JvmField val code: Int, @JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlreadyReadFragmentArgs = AlreadyReadFragmentArgs.fromBundle(bundle)

        /** The carrier billing page's (SET-W04) arguments. */
        @JvmStatic
        fun parseLanlaBexArgs(bundle: Bundle): LanlaBexFragmentArgs = LanlaBexFragmentArgs.fromBundle(bundle)
    }
}
