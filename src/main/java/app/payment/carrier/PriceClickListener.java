/*
 * Click handler that runs a PaymentFlowAction for one device through the fragment's acquireAndRun
 * with 200L. The index it passes, 0, 1 or 2, follows the position fixed at construction.
 */
package app.payment.carrier;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.view.View;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;

/**
 * 決済方法ボタンのクリックリスナー。position に応じた PaymentFlowAction を Fragment 経由で実行する。
 */
public final class PriceClickListener implements View.OnClickListener {

    public final int position;
    public final PaymentMethodRegistrationFragment fragment;
    public final GpsDevice device;

    public PriceClickListener(
            PaymentMethodRegistrationFragment fragment,
            GpsDevice device,
            int position
    ) {
        this.position = position;
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void onClick(View v) {
        // Any position other than 0 or 1, negatives included, maps to index 2.
        switch (position) {
            case 0:
                // Each "this$0" check throws if the fragment reference is null.
                checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new PaymentFlowAction(fragment, device, 0));
                return;
            case 1:
                checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new PaymentFlowAction(fragment, device, 1));
                return;
            default:
                checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new PaymentFlowAction(fragment, device, 2));
        }
    }

}
