package preferences

import jp.co.oblato.miteneGPS.common.MiteneGpsApp

/** The logged-in user's stored settings, as the carrier billing page reads them. */
object UserPreferences {
    /** The credential token of the logged-in account (null when logged out). */
    @JvmStatic
    fun getAuthToken(): String? = MiteneGpsApp.token()
}
