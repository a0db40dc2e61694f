package util

import android.content.Context

/** The app's version name as the manifest declares it (shown on account settings). */
val Context.versionName: String?
    get() = packageManager.getPackageInfo(packageName, 0).versionName
