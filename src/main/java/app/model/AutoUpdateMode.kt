package app.model

/**
 * How a device's watch range is kept: learned and updated by the server ([Auto]) or drawn by the
 * user ([Manual]); stored as the ordinal in watch_range.mode.
 */
enum class AutoUpdateMode {
    Auto,
    Manual
}
