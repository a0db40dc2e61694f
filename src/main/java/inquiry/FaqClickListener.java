/*
 * Click listener that asks its InquiryFragment to run a SendMailAction through acquireAndRun with
 * 200L. It passes 0 when the stored position is 0 and 1 for every other position.
 */
package inquiry;

import android.view.View;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.function.cmn.s01.InquiryFragment;

public final class FaqClickListener implements View.OnClickListener {
    public final int position;
    public final InquiryFragment fragment;

    public FaqClickListener(InquiryFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.position;
        InquiryFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // Kotlin's non-null check on the captured fragment, kept under its generated name.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new SendMailAction(fragment, 0));
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Negative and larger positions also land here.
                fragment.acquireAndRun(200L, new SendMailAction(fragment, 1));
                break;
            }
        }
    }
}
