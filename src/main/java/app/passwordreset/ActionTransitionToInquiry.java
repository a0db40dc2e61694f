/*
 * Describes one navigation action to the inquiry destination, carrying an int "faq" and a FAQ list
 * response. getArguments packs both into a Bundle, storing the response as Parcelable or
 * Serializable, whichever its class implements. equals, hashCode and toString compare and print
 * the two fields by value.
 */
package app.passwordreset;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

public final class ActionTransitionToInquiry implements NavDirections {
    public final int faq;
    public final ListUsualFaq.Response response;

    public ActionTransitionToInquiry(int faq, ListUsualFaq.Response response) {
        this.faq = faq;
        this.response = response;
    }

    @Override
    public int getActionId() {
        return R.id.action_transition_to_inquiry;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("faq", this.faq);
        // The test is on the class rather than the instance, so every call takes the same branch,
        // and a null response is still stored under the key.
        if (Parcelable.class.isAssignableFrom(ListUsualFaq.Response.class)) {
            result.putParcelable("listUsualFaq", this.response);
        } else if (Serializable.class.isAssignableFrom(ListUsualFaq.Response.class)) {
            result.putSerializable("listUsualFaq", (Serializable) (Object) this.response);
        } else {
            // Reached only when the response class implements neither interface.
            throw new UnsupportedOperationException(ListUsualFaq.Response.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result;
    }

    /**
     * Equal when it is the same object, or when both faq values match and the responses are equal,
     * with two nulls counting as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActionTransitionToInquiry)) {
                return false;
            }
            ActionTransitionToInquiry that = (ActionTransitionToInquiry) obj;
            if (this.faq != that.faq) {
                return false;
            }
            if (!Intrinsics.areEqual(this.response, that.response)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.faq);
        ListUsualFaq.Response response = this.response;
        int responseHash = response == null ? 0 : response.hashCode();
        // Equals 31 times the faq hash plus the response hash, with null counting as 0; faq 0 with
        // a null response gives 0.
        return responseHash + result * 31;
    }

    public String toString() {
        // The response is labelled listUsualFaq, the same name as its Bundle key.
        return "ActionTransitionToInquiry(faq=" + this.faq + ", listUsualFaq=" + this.response + ")";
    }
}
