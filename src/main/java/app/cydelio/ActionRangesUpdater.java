/*
 * Coroutine body for CydeLioPresenter that carries a presenter and two lists into a one-step view
 * update. create copies the captured values into a fresh instance bound to the given continuation,
 * invoke builds that copy and runs it at once, and invokeSuspend does all the work without ever
 * suspending.
 */
package app.cydelio;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Pushes the action ranges and then the spots to the view. The view is cast to CydeLioFragment,
 * so any other view type throws ClassCastException.
 */
public final class ActionRangesUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CydeLioPresenter this$0;
    public final List $ranges;
    public final List $spots;

    /**
     * The 2 passed up is the lambda's arity, matching the scope and continuation that invoke
     * takes.
     */
    public ActionRangesUpdater(CydeLioPresenter cydeLioPresenter, List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cydeLioPresenter;
        this.$ranges = list;
        this.$spots = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionRangesUpdater(this.this$0, this.$ranges, this.$spots, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ActionRangesUpdater) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed start never reaches the
        // view.
        ResultKt.throwOnFailure(obj);
        ((CydeLioFragment) this.this$0.view).showLocations(this.$ranges);
        ((CydeLioFragment) this.this$0.view).showVisits(this.$spots);
        return Unit.INSTANCE;
    }
}
