/*
 * Presenter for the payment info screen that keeps the operation mode helper and the view.
 * goEditPayment hands the credit card action to the fragment's tap guard. The context, scope and
 * repository are accepted but not stored.
 */
package app.device;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import jp.co.oblato.miteneGPS.function.set.s25.PaymentInfoFragment;
import kotlin.jvm.functions.Function0;

import app.settings.operationmode.OperationModeHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentInfoPresenter {

    public final OperationModeHolder presenter;
    public final PaymentInfoView view;

    public PaymentInfoPresenter(Context context, LifecycleCoroutineScope lifecycleScope, PaymentInfoView view, DeviceRepository deviceRepository, OperationModeHolder helper) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.presenter = helper;
        this.view = view;
    }

    /** The card button: opens the credit card registration (SET-S28), behind the double-tap guard. */
    @SuppressWarnings("unchecked")
    public final void goEditPayment() {
        // The view passed to the constructor must be a PaymentInfoFragment, or this cast throws
        // ClassCastException.
        PaymentInfoFragment fragment = (PaymentInfoFragment) view;
        // The action object is built from 0 and the fragment, and acquireAndRun gets a 200 ms
        // window.
        fragment.acquireAndRun(200L, (Function0) new PaymentHistoryLazyOwner(0, fragment));
    }
}
