/*
 * Shows the unregistered-device dialog for one GpsDevice on the presenter's fragment, as a suspend
 * lambda that never suspends. The view's state is cleared first, then the dialog opens with the
 * device stored when the coroutine was created. create copies the presenter and device into each
 * new instance, and invoke returns Unit.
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

public final class ShowDeviceOptionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FenvaLioPresenter owner;
    public final GpsDevice device;

    public ShowDeviceOptionsCoroutine(FenvaLioPresenter owner, GpsDevice device, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDeviceOptionsCoroutine(owner, device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowDeviceOptionsCoroutine coroutine = (ShowDeviceOptionsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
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
        // The view must be a FenvaLioFragment, because showUnregisteredDialog is called on that
        // type; any other view throws ClassCastException here, after clearState has already run.
        FenvaLioFragment fragment = (FenvaLioFragment) presenter.view;
        GpsDevice device = this.device;
        fragment.showUnregisteredDialog(device);
        return Unit.INSTANCE;
    }
}
