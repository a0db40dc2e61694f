package util

import com.bumptech.glide.e_2
import java.util.Date

/** The server's date and time text ("yyyy/MM/dd HH:mm:ss") as a date, or null when it isn't one. */
fun String.toDate(): Date? = e_2.parseDate(this)
