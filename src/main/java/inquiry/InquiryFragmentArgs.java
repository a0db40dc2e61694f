/*
 * Value holder pairing a faq int with a ListUsualFaq response. Its equals, hashCode and toString
 * cover both fields, so equal pairs compare and hash alike.
 */
package inquiry;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

public final class InquiryFragmentArgs {
    public final int faq;
    public final ListUsualFaq.Response listUsualFaq;

    public InquiryFragmentArgs(int faq, ListUsualFaq.Response listUsualFaq) {
        this.faq = faq;
        this.listUsualFaq = listUsualFaq;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InquiryFragmentArgs)) {
            return false;
        }
        InquiryFragmentArgs inquiryFragmentArgs = (InquiryFragmentArgs) obj;
        if (this.faq != inquiryFragmentArgs.faq) {
            return false;
        }
        // areEqual treats two null responses as equal and otherwise falls back to equals.
        if (!Intrinsics.areEqual(this.listUsualFaq, inquiryFragmentArgs.listUsualFaq)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, faq 2 with a null response hashes to 2*31+0 = 62.
        int result = Integer.hashCode(this.faq) * 31;
        ListUsualFaq.Response response = this.listUsualFaq;
        return result + (response == null ? 0 : response.hashCode());
    }

    @Override
    public final String toString() {
        // The response prints through its own toString, or as null.
        return "InquiryFragmentArgs(faq=" + this.faq + ", listUsualFaq=" + this.listUsualFaq + ")";
    }
}
