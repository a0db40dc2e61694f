/*
 * Coroutine body that clears the presenter's view state and then opens one of two payment dialogs
 * for a device. The view is cast first to BaseFragment and then to FenvaLioFragment, so it must be
 * a FenvaLioFragment or the run fails with a ClassCastException.
 */
package fenvalio;

import app.fragment.BaseFragment;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PayTypeRouteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GpsDevice device;
    public final FenvaLioPresenter presenter;

    public PayTypeRouteLambda(FenvaLioPresenter fenvaLioPresenter, GpsDevice gpsDevice, Continuation continuation) {
        super(2, continuation);
        this.presenter = fenvaLioPresenter;
        this.device = gpsDevice;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PayTypeRouteLambda(this.presenter, this.device, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PayTypeRouteLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        FenvaLioPresenter fenvaLioPresenter = this.presenter;
        ((BaseFragment) fenvaLioPresenter.view).clearState();
        GpsDevice gpsDevice = this.device;
        // The pay type is read when the coroutine runs, after the view has been cleared.
        GpsDevice.PayType payType = gpsDevice.payType;
        // A device with no pay type is treated as CreditCard, so null and CreditCard both reach
        // showCreditCardDialog; every other type goes to showPayTypeDialog.
        if (payType == null) {
            payType = GpsDevice.PayType.CreditCard;
        }
        if (payType == GpsDevice.PayType.CreditCard) {
            ((FenvaLioFragment) fenvaLioPresenter.view).showCreditCardDialog(gpsDevice);
        } else {
            ((FenvaLioFragment) fenvaLioPresenter.view).showPayTypeDialog(gpsDevice);
        }
        return Unit.INSTANCE;
    }
}
