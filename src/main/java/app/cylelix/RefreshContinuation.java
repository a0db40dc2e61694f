package app.cylelix;

import c4.s_2;

import app.device2.ShareData;

import eh.v_2;

import app.settings.operationmode.OperationModeHolder;

import va.a1_2;

/**
 * Shows loading on the shared data, then calls a1_2.k with the spot holder's host and destination.
 */
public final class RefreshContinuation extends kh.i_2 implements ph.d_2 {
    public final ShareData source;
    public final LorbeVanPresenter presenter;

    public RefreshContinuation(ShareData wheelConnectedLiveData, LorbeVanPresenter lorbeVanPresenter, ih.e_2 continuation) {
        super(2, continuation);
        this.source = wheelConnectedLiveData;
        this.presenter = lorbeVanPresenter;
    }

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new RefreshContinuation(this.source, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy per invoke and always returns v_2.a.
        RefreshContinuation next = (RefreshContinuation) create(obj, (ih.e_2) obj2);
        v_2 unit = v_2.a;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSuspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        // Loading is shown before the call, so it appears even if a1_2.k throws.
        this.source.showLoading();
        OperationModeHolder holder = this.presenter.spotRepository;
        s_2 destination = holder.destination;
        a1_2.k(holder.host, destination);
        return v_2.a;
    }
}
