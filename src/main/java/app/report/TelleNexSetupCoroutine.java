/*
 * Runs, as a Kotlin suspend lambda, a one-step job that stores a chosen range and the list of
 * ranges in the TelleNex settings fragment's state and then rebuilds its range list. create copies
 * the captured presenter, range and list into a fresh instance bound to a new continuation, invoke
 * starts that copy, and invokeSuspend does all the work without ever suspending.
 */
package app.report;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.l_2;

import java.util.List;

import kotlin.ResultKt;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.LocationUpdateEvent;
import app.tellenex.RangeAdapter;

public final class TelleNexSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List actionRanges;
    public final TelleNexPresenter owner;
    public final LocationUpdateEvent rangeSettings;

    public TelleNexSetupCoroutine(TelleNexPresenter telleNexPresenter, LocationUpdateEvent candidate, List list, Continuation continuation) {
        super(2, continuation);
        this.owner = telleNexPresenter;
        this.rangeSettings = candidate;
        this.actionRanges = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TelleNexSetupCoroutine(this.owner, this.rangeSettings, this.actionRanges, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TelleNexSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        // The presenter's view must be a TelleNexSettingFragment, or this cast throws
        // ClassCastException.
        TelleNexSettingFragment view = (TelleNexSettingFragment) this.owner.view;
        List actionRanges = this.actionRanges;
        view.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionRanges, "actionRanges");
        // State is written before the list is built because the adapter below reads the selected
        // range and ranges back from the state model.
        view.getStateModel().selectedRange = this.rangeSettings;
        TelleNexViewModel stateModel = view.getStateModel();
        stateModel.getClass();
        stateModel.ranges = actionRanges;
        RecyclerView recyclerView = (RecyclerView) view.findListAreaView(R.id.list_area);
        // If list_area is not found, the state is still updated but no list is shown.
        if (recyclerView != null) {
            Context layoutContext = view.requireContext();
            // Orientation 1 is vertical, with reverse layout off.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(layoutContext, 1, false);
            // The scroll is queued before the manager is attached, so the list first shows item
            // minValue with its top offset by maxValue pixels.
            linearLayoutManager.scrollToPositionWithOffset(view.getStateModel().minValue, view.getStateModel().maxValue);
            recyclerView.setLayoutManager(linearLayoutManager);
            Context context = view.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            RangeAdapter rangeAdapter = new RangeAdapter(context, view.getStateModel().selectedRange, view.getStateModel().ranges, view);
            rangeAdapter.fragmentState = new TelleNexFragmentRef(view);
            recyclerView.setAdapter(rangeAdapter);
        }
        return Unit.INSTANCE;
    }
}
