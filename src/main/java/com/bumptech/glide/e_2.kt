/*
 * Formats dates with fixed patterns and does day arithmetic with Calendar in the device's default
 * time zone. j is the basic day step. l, y and the same-day check build on j and on z, which cuts
 * a time down to that day's midnight, so day boundaries follow the device's zone. Each formatter
 * call makes a new SimpleDateFormat, so no formatter instance is shared between threads. parseDate
 * uses the ParsePosition overload, which returns null on text it cannot read instead of throwing.
 */
package com.bumptech.glide

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's date helpers (app code under an obfuscated name, not Glide's): day arithmetic, the
 * start of a day and the time labels of the map screens.
 */
object e_2 {

    /** The time of day of [date] as a label, e.g. "08:05". */
    @JvmStatic
    fun E(date: Date): String = SimpleDateFormat("HH:mm", Locale.JAPAN).format(date)

    /** A day as a date label, e.g. "2024/04/01". */
    @JvmStatic
    fun A(date: Date): String = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(date)

    /** A date and time of the server's answers ("yyyy/MM/dd HH:mm:ss"), or null when it isn't one. */
    @JvmStatic
    fun parseDate(text: String?): Date? =
        text?.let { SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).parse(it, java.text.ParsePosition(0)) }

    /** The same as [parseDate]: the name the positioning screens (TOP-S09, TOP-S10) call it by. */
    @JvmStatic
    fun parse(text: String?): Date? = parseDate(text)

    /** [date] moved by [days] days. */
    @JvmStatic
    fun j(date: Date, days: Int): Date = Calendar.getInstance().apply {
        // Uses a fresh Calendar for each call; the passed date is not changed.
        time = date
        // Calendar carries over month and year ends. Adding 1 to a month's last day gives the next
        // month's first, and adding -1 to a first day gives the previous month's last.
        add(Calendar.DAY_OF_MONTH, days)
    }.time

    /** The start of the window of recent routes: one day before [date]. */
    @JvmStatic
    fun l(date: Date): Date = j(date, -1)

    /** The start (00:00) of the day of [date], in milliseconds. */
    @JvmStatic
    fun z(date: Date): Long = Calendar.getInstance().apply {
        // Cuts the time to midnight. y builds on this: the next day's midnight minus 1 ms is
        // 23:59:59.999 of the same day. Q compares two such cut values, so 00:00 and 23:59 of one
        // day count as the same day.
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** [date] as a date and time of the server's requests ("yyyy/MM/dd HH:mm:ss"). */
    @JvmStatic
    fun L(date: Date): String = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).format(date)

    /** Whether [date] and [other] fall on the same day. */
    @JvmStatic
    fun Q(date: Date, other: Date): Boolean = z(date) == z(other)

    /** The detail's date button for today: the day as "04/01 (Mon)". */
    @JvmStatic
    fun D(date: Date): String = SimpleDateFormat("MM/dd (EEE)", Locale.ENGLISH).format(date)

    /** The detail's date button for another day, e.g. "2024/04/01 (Mon)". */
    @JvmStatic
    fun B(date: Date): String = SimpleDateFormat("yyyy/MM/dd (EEE)", Locale.ENGLISH).format(date)

    /** A date and time label of a past day, e.g. "04/01 08:05". */
    @JvmStatic
    fun K(date: Date): String = SimpleDateFormat("MM/dd HH:mm", Locale.JAPAN).format(date)

    /** A short day label, e.g. "04/01". */
    @JvmStatic
    fun C(date: Date): String = SimpleDateFormat("MM/dd", Locale.JAPAN).format(date)

    /** The end (23:59:59.999) of the day of [date], in milliseconds. */
    @JvmStatic
    fun y(date: Date): Long = z(j(date, 1)) - 1
}
