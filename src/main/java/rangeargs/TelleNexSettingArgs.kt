package rangeargs

import android.os.Bundle
import app.report.TelleNexSettingFragmentArgs

/** The watch-range list's (SET-S33) arguments from its Bundle. */
fun telleNexSettingArgs(args: Bundle): TelleNexSettingFragmentArgs = TelleNexSettingFragmentArgs.fromBundle(args)
