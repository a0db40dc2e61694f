package app.settings.operationmode;

import androidx.lifecycle.q1_2;

import c4.n_2;
import c4.s_2;

import com.prolificinteractive.materialcalendarview.l_2;

import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import navigation.ActionDispatcher;

/**
 * Coroutine body that stores the chosen mode in the previous back-stack entry and then leaves the
 * screen.
 */
public final class SetOperationModeAction extends kh.i_2 implements ph.d_2 {
    public final OperationModeContext context;
    public final GpsDevice.OperationMode mode;

    public SetOperationModeAction(OperationModeContext context, GpsDevice.OperationMode operationMode, ih.e_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.mode = operationMode;
    }

    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new SetOperationModeAction(this.context, this.mode, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SetOperationModeAction) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        jh.a_2 suspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        OperationModeContext ctx = this.context;
        OperationModeHolder state = ctx.state;
        state.getClass();
        GpsDevice.OperationMode mode = this.mode;
        l_2.y(mode, "mode");
        s_2 controller = state.settings;
        // A missing back-stack entry or state handle skips the write silently; navigation still
        // happens.
        n_2 entry = controller.l();
        if (entry != null) {
            q1_2 stateHandle = entry.a();
            if (stateHandle != null) {
                // Stored under "operation_mode" so the receiving screen reads it from its saved
                // state.
                stateHandle.f(mode, "operation_mode");
            }
        }
        // Dispatch runs after the write so the result is already in place when the previous screen
        // resumes.
        ActionDispatcher.dispatch(state.savedState, controller);
        BaseFragment fragment = (BaseFragment) ctx.view;
        // Clears the view state only after navigation has been dispatched.
        fragment.clearState();
        return eh.v_2.a;
    }
}
