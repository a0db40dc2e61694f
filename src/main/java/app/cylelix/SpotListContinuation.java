/*
 * Coroutine body that fills the fragment's spot list. It takes the captured list, substituting an
 * empty list for null, and casts the presenter's view to LorbeVanDeleteFragment. It then finds the
 * RecyclerView with id list_spot in that fragment's view and installs a LinearLayoutManager and a
 * SpotListAdapter over the spots. The adapter's onCheckedCountChanged is set to a
 * ToolbarTrashUpdater for the same fragment.
 */
package app.cylelix;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s19.LorbeVanDeleteFragment;

import spotcheck.SpotListAdapter;

public final class SpotListContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LorbeVanPresenter presenter;
    public final List spots;

    public SpotListContinuation(LorbeVanPresenter lorbeVanPresenter, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = lorbeVanPresenter;
        this.spots = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SpotListContinuation(this.presenter, this.spots, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new copy with the same presenter and list, and returns
        // kotlin.Unit.INSTANCE whatever invokeSuspend returns.
        SpotListContinuation next = (SpotListContinuation) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LorbeVanView view = this.presenter.view;
        List spotHandler = this.spots;
        // A null list is replaced by an empty one, so the adapter is never handed null; spots ==
        // null yields zero items.
        if (spotHandler == null) {
            spotHandler = kotlin.collections.CollectionsKt.emptyList();
        }

        // The view must be a LorbeVanDeleteFragment. Any other view throws ClassCastException
        // here.
        LorbeVanDeleteFragment fragment = (LorbeVanDeleteFragment) view;
        // requireView throws IllegalStateException if the fragment has no view yet, so this must
        // run after the fragment's view is created.
        RecyclerView recyclerView = (RecyclerView) fragment.requireView().findViewById(R.id.list_spot);
        // If the layout has no list_spot view, nothing is installed and the run still ends
        // normally.
        if (recyclerView != null) {
            // requireContext throws IllegalStateException when the fragment is not attached, so a
            // detached fragment fails here before any layout manager is built.
            fragment.requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
            Context context = fragment.requireContext();
            SpotListAdapter adapter = new SpotListAdapter(context, spotHandler);
            // The callback is set before setAdapter, so it is already in place when the adapter is
            // attached to the list.
            adapter.onCheckedCountChanged = new ToolbarTrashUpdater(fragment);
            recyclerView.setAdapter(adapter);
        }

        return kotlin.Unit.INSTANCE;
    }
}
