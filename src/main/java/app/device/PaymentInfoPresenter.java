package app.device;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.settings.operationmode.OperationModeHolder;

import com.prolificinteractive.materialcalendarview.l_2;

public final class PaymentInfoPresenter {

    public final OperationModeHolder presenter;

    /**
     * Only the helper is kept, stored in the field named presenter.
     */
    public PaymentInfoPresenter(Context context, LifecycleCoroutineScopeImpl lifecycleScope, PaymentInfoView view, DeviceRepository deviceRepository, OperationModeHolder helper) {
        l_2.y(view, "view");
        this.presenter = helper;
    }
}
