/*
 * Coroutine body that applies a loaded spot list to the settings fragment. It stores the list in
 * the view model, refreshes the RecyclerView's adapter or creates one on first use, and enables
 * the toolbar's edit item only when the list holds a spot whose id is not 0 and that is not
 * recommended. When the list view is absent, only the view model is updated.
 */
package app.spot.load;


import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spotlist.SpotListAdapter;



import java.util.Iterator;
import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.Spot;
import jp.co.oblato.miteneGPS.function.set.s17.LorbeVanSettingFragment;

public final class UpdateSpotListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LorbeVanPresenter presenter;
    public final List<Spot> spots;

    public UpdateSpotListCoroutine(LorbeVanPresenter presenter, List<Spot> list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.spots = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateSpotListCoroutine(this.presenter, this.spots, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSpotListCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LorbeVanSettingFragment fragment = (LorbeVanSettingFragment) this.presenter.view;
        List<Spot> spots = this.spots;
        // A null list throws here, before anything has changed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spots, "spots");
        // The list is stored before the view lookup, so the view model holds it even when the
        // RecyclerView is missing.
        fragment.getLorbeVanViewModel().spots = spots;
        RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(R.id.list_spot);
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            SpotListAdapter spotListAdapter = null;
            // An existing SpotListAdapter gets the new list and a full refresh. An adapter of any
            // other type is left as it is, and no new one is made.
            if (adapter != null) {
                spotListAdapter = adapter instanceof SpotListAdapter ? (SpotListAdapter) adapter : null;
                if (spotListAdapter != null) {
                    spotListAdapter.spots = spots;
                    spotListAdapter.notifyDataSetChanged();
                }
            }
            // Only when no adapter exists are a layout manager and a new SpotListAdapter
            // installed, with spot clicks routed to a SpotSelectedHandler for this fragment.
            if (adapter == null) {
                fragment.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                Context requireContext = fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                SpotListAdapter spotListAdapter2 = new SpotListAdapter(requireContext, spots);
                spotListAdapter2.onSpotClick = new SpotSelectedHandler(fragment);
                recyclerView.setAdapter(spotListAdapter2);
            }
            Toolbar toolbar = fragment.getToolbar();
            MenuItem findItem = null;
            // If the toolbar is missing, its menu is missing, or the menu lacks item_edit, the
            // enable step is skipped and the item keeps its previous state.
            Menu menu = toolbar == null ? null : toolbar.getMenu();
            if (menu != null) {
                findItem = menu.findItem(R.id.item_edit);
            }
            if (findItem != null) {
                List<Spot> list = spots;
                boolean hasEditableSpot = false;
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Spot spot = (Spot) it.next();
                    // A spot counts only if its id is not 0 and it is not recommended. Example:
                    // ids 0 and 5, with 5 recommended, leave the item disabled, and adding a
                    // non-recommended spot with id 7 enables it. An empty list disables it.
                    if (!(spot.spotId == 0 || spot.recommend)) {
                        hasEditableSpot = true;
                        break;
                    }
                }
                findItem.setEnabled(hasEditableSpot);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
