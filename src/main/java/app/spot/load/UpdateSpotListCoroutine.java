package app.spot.load;

import ai.y_2;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spotlist.SpotListAdapter;

import com.prolificinteractive.materialcalendarview.l_2;

import eh.v_2;

import java.util.Iterator;
import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.Spot;
import jp.co.oblato.miteneGPS.function.set.s17.LorbeVanSettingFragment;

public final class UpdateSpotListCoroutine extends kh.i_2 implements ph.d_2 {
    public final LorbeVanPresenter presenter;
    public final List<Spot> spots;

    public UpdateSpotListCoroutine(LorbeVanPresenter presenter, List<Spot> list, ih.e_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.spots = list;
    }

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new UpdateSpotListCoroutine(this.presenter, this.spots, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSpotListCoroutine) create((y_2) obj, (ih.e_2) obj2)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        LorbeVanSettingFragment fragment = (LorbeVanSettingFragment) this.presenter.view;
        List<Spot> spots = this.spots;
        l_2.y(spots, "spots");
        // The view model is updated even when the list view is gone, so the data is kept when the
        // view is recreated.
        fragment.getViewModel10().spots = spots;
        RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id_2.list_spot);
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            SpotListAdapter spotListAdapter = null;
            // An existing adapter that is not a SpotListAdapter is left alone and keeps showing
            // its old data.
            if (adapter != null) {
                spotListAdapter = adapter instanceof SpotListAdapter ? (SpotListAdapter) adapter : null;
                if (spotListAdapter != null) {
                    spotListAdapter.spots = spots;
                    spotListAdapter.notifyDataSetChanged();
                }
            }
            // First bind: a vertical layout manager and a new adapter that already holds the
            // spots, so no notify is needed.
            if (adapter == null) {
                fragment.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                Context requireContext = fragment.requireContext();
                l_2.x(requireContext, "requireContext()");
                SpotListAdapter spotListAdapter2 = new SpotListAdapter(requireContext, spots);
                spotListAdapter2.onSpotClick = new SpotClickListener(fragment);
                recyclerView.setAdapter(spotListAdapter2);
            }
            Toolbar toolbar = fragment.getToolbar();
            MenuItem findItem = null;
            Menu menu = toolbar == null ? null : toolbar.getMenu();
            if (menu != null) {
                findItem = menu.findItem(R.id_2.item_edit);
            }
            // Edit stays enabled only while some spot has a nonzero spotId and is not recommended;
            // an empty list disables it.
            if (findItem != null) {
                List<Spot> list = spots;
                boolean hasEditableSpot = false;
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Spot spot = (Spot) it.next();
                    if (!(spot.spotId == 0 || spot.recommend)) {
                        hasEditableSpot = true;
                        break;
                    }
                }
                findItem.setEnabled(hasEditableSpot);
            }
        }
        return v_2.a;
    }
}
