/*
 * A clickable text span shared by three screens. Its type picks which fragment target is cast to
 * and which action goes to BaseFragment.launchDelayed on click, and type 2 also restyles the link.
 * Clicks on type 0 reach CreditCardLambda, which opens a page through AddressLookup.openUrl.
 */
package creditcard.registration;

import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.fragment.BaseFragment;

import androidx.core.content.res.ResourcesCompat;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s28.CreditCardRegistrationFragment;
import jp.co.oblato.miteneGPS.function.set.s38.DeleteAccountConfirmationFragment;
import jp.co.oblato.miteneGPS.function.top.s09.PositioningHistoryFragment;

import app.settings.deleteaccount.ContactSupportLambda;
import positioninghistory.PositioningHistoryAction;

public final class FragmentLinkSpan extends ClickableSpan {
    // Selects the fragment the span belongs to: 0 credit card, 1 delete account, otherwise positioning history.
    public final int type;
    /**
     * Must be the fragment class that the type value selects; a mismatch throws ClassCastException
     * on click, or for type 2 as soon as the span is drawn.
     */
    public final BaseFragment target;

    public FragmentLinkSpan(BaseFragment fragment, int type) {
        super();
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CreditCardRegistrationFragment fragment = (CreditCardRegistrationFragment) this.target;
                BaseFragment.launchDelayed(fragment, new CreditCardLambda(fragment, 0));
                return;
            }
            case 1: {
                DeleteAccountConfirmationFragment fragment = (DeleteAccountConfirmationFragment) this.target;
                BaseFragment.launchDelayed(fragment, new ContactSupportLambda(0, fragment));
                return;
            }
            // Every type other than 0 and 1 lands here, so type 2 opens positioning history.
            default: {
                PositioningHistoryFragment fragment = (PositioningHistoryFragment) this.target;
                BaseFragment.launchDelayed(fragment, new PositioningHistoryAction(0, fragment));
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (this.type) {
            // Only type 2 is restyled, with no underline and the accent colour read from the
            // target's resources, which needs the fragment attached.
            case 2: {
                ds.setUnderlineText(false);
                Resources resources = ((PositioningHistoryFragment) this.target).getResources();
                ds.setColor(ResourcesCompat.getColor(resources, R.color.accent, null));
                return;
            }
            // Types 0 and 1 keep ClickableSpan's own look, which uses the link colour and
            // underlines the text.
            default:
                super.updateDrawState(ds);
                return;
        }
    }

    /**
     * The card screen's link action (kind 0): opens the page of the terms of sale
     * (特定商取引法に基づく表記) that the description's link names, as account settings' button does.
     */
    static final class CreditCardLambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private final CreditCardRegistrationFragment fragment;

        CreditCardLambda(CreditCardRegistrationFragment fragment, int kind) {
            this.fragment = fragment;
        }

        @Override
        public kotlin.Unit invoke() {
            // requireContext throws if the fragment has been detached by the time the delayed
            // action runs.
            app.sync.AddressLookup.openUrl(fragment.requireContext(), "https://service.example/gps_tokushoho", false);
            return kotlin.Unit.INSTANCE;
        }
    }
}
