package navargs

import android.os.Bundle
import app.sydetec.TelleNexDetailArgs

/** One watch range's (SET-S34) arguments from its Bundle. */
fun watchRangeDetailArgs(args: Bundle): TelleNexDetailArgs = TelleNexDetailArgs.fromBundle(args)
