/*
 * Coroutine body that calls clearState on owner.view, cast to BaseFragment. create binds a copy
 * with the same owner to the given continuation; invoke builds that copy, runs invokeSuspend with
 * eh.v_2.a and returns eh.v_2.a.
 */
package cancel.confirm;

import app.fragment.BaseFragment;

public final class StopCoroutine extends kh.i_2 implements ph.d_2 {
    public final CancelConfirmDependencies owner;

    public StopCoroutine(CancelConfirmDependencies owner, ih.e_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final ih.e_2 create(Object value, ih.e_2 completion) {
        return new StopCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        StopCoroutine coroutine = (StopCoroutine) create(value, (ih.e_2) completion);
        eh.v_2 unit = eh.v_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        jh.a_2 singletons = jh.a_2.COROUTINE_SUSPENDED;
        // The result goes through q6.b_2.G0 before clearState is called.
        q6.b_2.G0(result);
        ((BaseFragment) owner.view).clearState();
        return eh.v_2.a;
    }
}
