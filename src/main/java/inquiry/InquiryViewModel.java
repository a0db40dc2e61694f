/*
 * Keeps the faq value and ListUsualFaq response as mutable fields, with no logic of its own.
 */
package inquiry;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

public final class InquiryViewModel extends ViewModel {
    public int faq;
    public ListUsualFaq.Response listUsualFaq;
}
