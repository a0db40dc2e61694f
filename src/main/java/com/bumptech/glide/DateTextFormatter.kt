/*
 * Gives the records' day label a stable name by forwarding to e_2.B, where the pattern lives.
 */
package com.bumptech.glide

import java.util.Date

/**
 * The day label of the positioning records' title (TOP-S09): the records' day with its weekday,
 * e.g. "2024/04/01 (Mon)" (app code under Glide's package, as e_2).
 */
object DateTextFormatter {
    @JvmStatic
    fun format(date: Date): String = e_2.B(date)
}
