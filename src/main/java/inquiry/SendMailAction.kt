/*
 * A no-argument callback object whose kind picks between the two pages the inquiry fragment's
 * faqController opens.
 */
package inquiry

import jp.co.oblato.miteneGPS.function.cmn.s01.InquiryFragment

/**
 * The inquiry screen's button actions that [FaqClickListener] runs: 0 opens the help center, any
 * other value the inquiry (contact) page.
 */
class SendMailAction(private val fragment: InquiryFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            if (kind == 0) {
                // When faqController is null, the tap does nothing in either branch.
                faqController?.openHelp()
            } else {
                faqController?.openInquiry()
            }
        }
    }
}
