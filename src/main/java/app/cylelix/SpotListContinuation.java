package app.cylelix;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eh.v_2;

import fh.r_2;

import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s19.LorbeVanDeleteFragment;

import spotcheck.SpotListAdapter;

/**
 * Fills the delete screen's list_spot RecyclerView with an adapter over the given spots.
 */
public final class SpotListContinuation extends kh.i_2 implements ph.d_2 {
    public final LorbeVanPresenter presenter;
    public final List spots;

    public SpotListContinuation(LorbeVanPresenter lorbeVanPresenter, List list, ih.e_2 continuation) {
        super(2, continuation);
        this.presenter = lorbeVanPresenter;
        this.spots = list;
    }

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new SpotListContinuation(this.presenter, this.spots, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SpotListContinuation next = (SpotListContinuation) create(obj, (ih.e_2) obj2);
        v_2 unit = v_2.a;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSuspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        LorbeVanView view = this.presenter.view;
        List spotHandler = this.spots;
        // A null list is replaced with fh.r_2.c before it reaches the adapter.
        if (spotHandler == null) {
            spotHandler = r_2.c;
        }

        // The view must be a LorbeVanDeleteFragment. Any other view throws ClassCastException
        // here.
        LorbeVanDeleteFragment fragment = (LorbeVanDeleteFragment) view;
        RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(R.id.list_spot);
        // If list_spot is not found, the list is left as is and no error is raised.
        if (recyclerView != null) {
            fragment.requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            Context context = fragment.requireContext();
            SpotListAdapter adapter = new SpotListAdapter(context, spotHandler);
            // Changes in the checked count go to a ToolbarTrashUpdater for this fragment.
            adapter.onCheckedCountChanged = new ToolbarTrashUpdater(fragment);
            recyclerView.setAdapter(adapter);
        }

        return v_2.a;
    }
}
