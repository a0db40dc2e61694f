/*
 * Two modes whose declaration order is the stored and sent number, so Manual must stay first.
 */
package app.model

/**
 * How a device's watch range is kept: drawn by the user ([Manual]) or learned and updated by the
 * server ([Auto]); stored as the ordinal in watch_range.mode, the server's mode number (0 manual, 1
 * automatic: the app sends 0 with a drawn range and 1 with a learned one).
 */
enum class AutoUpdateMode {
    Manual,
    Auto
}
