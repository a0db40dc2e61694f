/*
 * Derives card expiry checks from the user info's card fields; every check treats a missing card
 * as not expired.
 */
package payment

import jp.co.oblato.miteneGPS.api.param.UserInfo
import java.util.Calendar
import java.util.Date

/**
 * The expiry of the user's credit card ([cardInfo] of the user info; none when the user has no
 * card): a card is valid to the end of its expiry month.
 */
class CardExpiry(private val cardInfo: UserInfo.Response.CardInfo?) {

    /** The first moment after the expiry month, or null with no card. */
    private fun end(): Date? {
        val info = cardInfo ?: return null
        return Calendar.getInstance().apply {
            // clear zeroes the time fields, so the end falls exactly at midnight in the default
            // time zone.
            clear()
            set(info.cardExpYear, info.cardExpMonth - 1, 1)
            // Calendar months start at 0: an expiry month of 12 becomes 11, and one month on is
            // January 1 of the next year.
            add(Calendar.MONTH, 1)
        }.time
    }

    /** Whether a card is registered (its last four digits and expiry are known). */
    fun isValid(): Boolean = cardInfo?.cardLastFourDigit.let { it != null && it.isNotEmpty() } && cardInfo!!.cardExpMonth in 1..12

    /** The card's last four digits as the payment info shows them ("" with no card). */
    val cardNumber: String
        get() = cardInfo?.cardLastFourDigit ?: ""

    /** Whether the card has expired at [now]. */
    fun isExpired(now: Date): Boolean = end()?.let { !now.before(it) } ?: false

    /** Whether the card expires before [date] (false when either is unknown). */
    fun isExpiringBefore(date: Date?): Boolean {
        // With no card or no date, the card is never reported as expiring.
        val end = end() ?: return false
        return date != null && end.before(date)
    }
}
