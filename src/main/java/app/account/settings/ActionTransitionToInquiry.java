/*
 * Carries the navigation request for the inquiry action. It pairs a faq value, fixed at 1, with a
 * FAQ response and packs both into a Bundle under the keys "faq" and "listUsualFaq". Equality,
 * hashing and toString cover both fields, so two requests holding equal responses compare equal.
 */
package app.account.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

public final class ActionTransitionToInquiry implements NavDirections {
    public final int faq;
    public final ListUsualFaq.Response listUsualFaq;

    public ActionTransitionToInquiry(ListUsualFaq.Response listUsualFaq) {
        this.faq = 1;
        this.listUsualFaq = listUsualFaq;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("faq", this.faq);
        // The response type is checked at run time. Parcelable is tried first, then Serializable,
        // and a type that is neither makes every call throw UnsupportedOperationException instead
        // of returning a partial Bundle.
        if (Parcelable.class.isAssignableFrom(ListUsualFaq.Response.class)) {
            result.putParcelable("listUsualFaq", (Parcelable)this.listUsualFaq);
        } else if (Serializable.class.isAssignableFrom(ListUsualFaq.Response.class)) {
            result.putSerializable("listUsualFaq", (Serializable)(Object)this.listUsualFaq);
        } else {
            throw new UnsupportedOperationException(ListUsualFaq.Response.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_transition_to_inquiry;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionTransitionToInquiry)) {
            return false;
        } else {
            ActionTransitionToInquiry that = (ActionTransitionToInquiry)other;
            if (this.faq != that.faq) {
                return false;
            } else {
                return Intrinsics.areEqual(this.listUsualFaq, that.listUsualFaq);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * hash(faq) + hash(response), using 0 for a null response;
        // with faq 1 and no response this gives 31.
        int result = Integer.hashCode(this.faq);
        ListUsualFaq.Response response = this.listUsualFaq;
        result = result * 31 + (response != null ? response.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActionTransitionToInquiry(faq=" + this.faq + ", listUsualFaq=" + this.listUsualFaq + ")";
    }
}
