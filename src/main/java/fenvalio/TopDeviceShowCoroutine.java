/*
 * Shows the settlement-error dialog for one GpsDevice on the presenter's fragment. The view's
 * state is cleared first, then the dialog opens with the stored device. create rebinds the
 * presenter and device to a new continuation, and invoke returns Unit.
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
import app.util.CoroutineUtils;

public final class TopDeviceShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FenvaLioPresenter owner;
    public final GpsDevice device;

    public TopDeviceShowCoroutine(FenvaLioPresenter owner, GpsDevice device, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TopDeviceShowCoroutine(owner, device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TopDeviceShowCoroutine coroutine = (TopDeviceShowCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        FenvaLioPresenter presenter = owner;
        ((BaseFragment) presenter.view).clearState();
        // The view is cast to FenvaLioFragment after clearState has run, so a different
        // BaseFragment view throws ClassCastException with its state already cleared.
        FenvaLioFragment fragment = (FenvaLioFragment) presenter.view;
        GpsDevice device = this.device;
        // The whole GpsDevice object goes to the dialog, unlike the spot dialog, which takes only
        // the device's name.
        fragment.showSettlementErrorDialog(device);
        return Unit.INSTANCE;
    }
}
