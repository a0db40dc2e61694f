package app.cylelix;

import eh.v_2;

import app.fragment.BaseFragment;

/**
 * Clears the presenter's view state. The view must be a BaseFragment, or the cast throws
 * ClassCastException.
 */
public final class DeleteSpotContinuation extends kh.i_2 implements ph.d_2 {
    public final LorbeVanPresenter presenter;

    public DeleteSpotContinuation(LorbeVanPresenter lorbeVanPresenter, ih.e_2 continuation) {
        super(2, continuation);
        this.presenter = lorbeVanPresenter;
    }

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new DeleteSpotContinuation(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy straight through and returns v_2.a, ignoring
        // invokeSuspend's result.
        DeleteSpotContinuation next = (DeleteSpotContinuation) create(obj, (ih.e_2) obj2);
        v_2 unit = v_2.a;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSuspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);

        final BaseFragment baseFragment = (BaseFragment) this.presenter.view;
        baseFragment.clearState();
        return v_2.a;
    }
}
