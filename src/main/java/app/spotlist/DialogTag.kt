package app.spotlist

import android.os.Bundle
import jp.co.oblato.miteneGPS.function.top.s12.AlreadyReadFragmentArgs

/** The screens' Safe Args reader (R8-merged): fromBundle reads who has read a message's arguments. */
object DialogTag {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlreadyReadFragmentArgs = AlreadyReadFragmentArgs.fromBundle(bundle)
}
