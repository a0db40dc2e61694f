package inquiry;

import androidx.lifecycle.x1_2;

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

/**
 * Holds the faq number and the FAQ list response for the inquiry screen.
 */
public final class InquiryViewModel extends x1_2 {
    public int faq;
    public ListUsualFaq.Response listUsualFaq;
}
