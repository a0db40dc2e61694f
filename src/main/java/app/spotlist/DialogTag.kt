package app.spotlist

/**
 * The tag of a screen's transition group ([code]: which group; [kind] its entry), as the
 * watch-range screens read it (TelleNexDefaults.defaultRange, code 8).
 */
class DialogTag(@JvmField val code: Int, @JvmField val kind: Int)
