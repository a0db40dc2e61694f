/*
 * Navigation direction to the inquiry screen that carries an FAQ list response. getArguments packs
 * it into a Bundle under the keys "faq" and "listUsualFaq", and getActionId names the action that
 * navigation follows. Two directions are equal when both fields match.
 */
package app.login;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

import androidx.navigation.NavDirections;

public final class ActionTransitionToInquiry implements NavDirections {

    public final int faq;
    public final ListUsualFaq.Response listUsualFaq;

    public ActionTransitionToInquiry(ListUsualFaq.Response response) {
        // The constructor always sets faq to 0, so every instance built here passes 0 under "faq".
        this.faq = 0;
        this.listUsualFaq = response;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("faq", this.faq);
        // The branch is chosen from the declared class, not from the object, so every call takes
        // the same branch, and a null response is still stored under whichever branch the class
        // allows.
        if (Parcelable.class.isAssignableFrom(ListUsualFaq.Response.class)) {
            bundle.putParcelable("listUsualFaq", this.listUsualFaq);
        } else if (Serializable.class.isAssignableFrom(ListUsualFaq.Response.class)) {
            bundle.putSerializable("listUsualFaq", (Serializable) (Object) this.listUsualFaq);
        } else {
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
        if (!(obj instanceof ActionTransitionToInquiry)) {
            return false;
        }
        ActionTransitionToInquiry actionTransitionToInquiry = (ActionTransitionToInquiry) obj;
        // listUsualFaq is compared through Intrinsics.areEqual, and hashCode treats a null response as 0.
        return this.faq == actionTransitionToInquiry.faq && Intrinsics.areEqual(this.listUsualFaq, actionTransitionToInquiry.listUsualFaq);
    }

    @Override
    public final int hashCode() {
        ListUsualFaq.Response response = this.listUsualFaq;
        // With faq at 0, as the constructor sets it, the result is just the response's hash, or 0
        // when there is no response.
        return (response == null ? 0 : response.hashCode()) + (Integer.hashCode(this.faq) * 31);
    }

    @Override
    public final String toString() {
        return "ActionTransitionToInquiry(faq=" + this.faq + ", listUsualFaq=" + this.listUsualFaq + ")";
    }
}
