package model

import java.util.Date

/**
 * A time-stamped log entry shown as a time label on a route: its [date], and the [offset] added
 * to the label layer's z-index so later labels stack above earlier ones.
 */
class TimedLocation(val date: Date, val offset: Int)
