/*
 * Coroutine body that passes owner.view to an.i_2.U0 when it runs. create binds a copy with the
 * same owner to the given continuation; invoke builds that copy, runs invokeSuspend with eh.v_2.a
 * and returns eh.v_2.a.
 */
package cancel.confirm;

public final class CloseViewCoroutine extends kh.i_2 implements ph.d_2 {
    public final CancelConfirmDependencies owner;

    public CloseViewCoroutine(CancelConfirmDependencies owner, ih.e_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final ih.e_2 create(Object value, ih.e_2 completion) {
        return new CloseViewCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CloseViewCoroutine coroutine = (CloseViewCoroutine) create(value, (ih.e_2) completion);
        eh.v_2 unit = eh.v_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        jh.a_2 singletons = jh.a_2.COROUTINE_SUSPENDED;
        // The incoming result goes through q6.b_2.G0 before the view is touched.
        q6.b_2.G0(result);
        an.i_2.U0(owner.view);
        return eh.v_2.a;
    }
}
