package app.spot.load;

import ai.j0_2;
import ai.y_2;

import app.fragment.BaseFragment;
import app.share.ShareData;

import eh.v_2;

import jp.co.oblato.miteneGPS.db.entity.Spot;

public final class SaveSpotCoroutine extends kh.i_2 implements ph.d_2 {
    public final LorbeVanPresenter presenter;
    public final ShareData progressIndicator;
    public final Spot spot;

    public SaveSpotCoroutine(Spot spot, LorbeVanPresenter presenter, ShareData dialogProgressIndicator, ih.e_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.progressIndicator = dialogProgressIndicator;
        this.spot = spot;
    }

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new SaveSpotCoroutine(this.spot, this.presenter, this.progressIndicator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSpotCoroutine) create((y_2) obj, (ih.e_2) obj2)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        ((BaseFragment) this.presenter.view).clearState();
        this.progressIndicator.hide();
        // Reload uses the saved spot's deviceId, not any device id held by the presenter.
        an.i_2.A0(this.presenter.lifecycleScope, j0_2.b, null, new SpotListLoader(this.presenter, this.spot.deviceId, null), 2);
        return v_2.a;
    }
}
