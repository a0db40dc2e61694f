/*
 * A navigation direction that carries a loaded FAQ list to the inquiry screen. getActionId names
 * the navigation action, and getArguments packs faq and listUsualFaq into a new Bundle under those
 * keys. faq is always 1 here, so two instances differ only by their list, which equals and
 * hashCode compare by value.
 */
package app.pricingplan;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

import androidx.navigation.NavDirections;

public final class InquiryTransitionAction implements NavDirections {
    public final int faq;
    public final ListUsualFaq.Response listUsualFaq;

    public InquiryTransitionAction(ListUsualFaq.Response listUsualFaq) {
        this.faq = 1;
        this.listUsualFaq = listUsualFaq;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("faq", this.faq);
        // The check is made on the declared class, not on the instance, so every call takes the
        // same branch. A null list is still stored under the key, as null.
        if (Parcelable.class.isAssignableFrom(ListUsualFaq.Response.class)) {
            bundle.putParcelable("listUsualFaq", this.listUsualFaq);
        } else if (Serializable.class.isAssignableFrom(ListUsualFaq.Response.class)) {
            bundle.putSerializable("listUsualFaq", (Serializable) (Object) this.listUsualFaq);
        } else {
            // Reached only when ListUsualFaq.Response is neither Parcelable nor Serializable;
            // getArguments then throws on every call.
            throw new UnsupportedOperationException(ListUsualFaq.Response.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_transition_to_inquiry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InquiryTransitionAction)) {
            return false;
        }
        InquiryTransitionAction that = (InquiryTransitionAction) obj;
        if (this.faq != that.faq) {
            return false;
        }
        return Intrinsics.areEqual(this.listUsualFaq, that.listUsualFaq);
    }

    @Override
    public final int hashCode() {
        // Multiplies faq's hash by 31 and adds the list's hash, or 0 for null. Example: faq 1 with
        // a null list gives 31.
        int hashCode = Integer.hashCode(this.faq) * 31;
        ListUsualFaq.Response response = this.listUsualFaq;
        return hashCode + (response == null ? 0 : response.hashCode());
    }

    @Override
    public final String toString() {
        return "ActionTransitionToInquiry(faq=" + this.faq + ", listUsualFaq=" + this.listUsualFaq + ")";
    }
}
