/*
 * Keeps the billing page's inputs in plain mutable fields. They stay null or 0 until the page's
 * code assigns them.
 */
package carrier

import app.fragment.WebPageViewModel
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * The carrier billing page's state (SET-W04): besides the pay type and the allowed hosts of
 * [WebPageViewModel], the device the contract is for and what its page is opened with.
 */
class CarrierPaymentViewModel : WebPageViewModel() {
    /**
     * The device whose contract the page completes. It stays null until assigned, so readers must
     * handle null.
     */
    var device: GpsDevice? = null

    /** The friend's invite code, sent only with a free first month. */
    var inviteCode: String? = null

    /** 1 when the first month is free (an invite code was accepted). */
    var firstMonthFreeFlag: Int? = null

    /** The chosen plan; 0 or less is not sent. */
    var pricePlan: Int = 0
}
