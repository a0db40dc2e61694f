/*
 * Opens either the report screen or the action-range screen for a given time, flag and
 * ActionRangeData. The four values are captured at construction. create copies them into a new
 * instance with the given continuation, and invoke builds that copy and runs its invokeSuspend.
 * invokeSuspend picks the destination from TransitionSource.current.value and passes it to
 * ActionDispatcher.navigate, together with the owner and controller held in the presenter's
 * userRepository.
 */
package app.cydelio;

import app.navigation.ActionDispatcher;
import app.settings.operationmode.OperationModeHolder;

import ai.y_2;

import app.report.ActionTransitionToReport;

import c4.a0_2;

import com.prolificinteractive.materialcalendarview.l_2;

import eh.v_2;

import ih.e_2;

import jh.a_2;

import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData;

import kh.i_2;

import ph.d_2;

import q6.b_2;

/**
 * 行動範囲の画面へ遷移するハンドラー
 */
public final class ActionRangeSaveHandler extends i_2 implements d_2 {
    public final CydeLioPresenter presenter;
    public final long time;
    public final boolean enabled;
    public final ActionRangeData rangeData;

    public ActionRangeSaveHandler(CydeLioPresenter presenter, long time, boolean enabled, ActionRangeData rangeData, e_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.time = time;
        this.enabled = enabled;
        this.rangeData = rangeData;
    }

    public final e_2 create(Object obj, e_2 continuation) {
        return new ActionRangeSaveHandler(this.presenter, this.time, this.enabled, this.rangeData, continuation);
    }

    /**
     * The body runs straight away on the fresh copy, and the method returns v_2.a itself, not the
     * result of invokeSuspend.
     */
    public final Object invoke(Object obj, Object obj2) {
        ActionRangeSaveHandler actionRangeSaveHandler = (ActionRangeSaveHandler) create((y_2) obj, (e_2) obj2);
        v_2 unit = v_2.a;
        actionRangeSaveHandler.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.G0(obj);
        OperationModeHolder userRepository = this.presenter.userRepository;
        ActionRangeData rangeData = this.rangeData;
        l_2.y(rangeData, "actionRangeData");
        a0_2 directions;
        // A value of 8 gives the report transition. Every other value, including ones not listed
        // here, gives the action-range transition with the same three arguments.
        switch (TransitionSource.current.value) {
            case 8:
                directions = new ActionTransitionToReport(this.time, this.enabled, rangeData);
                break;
            default:
                directions = new ActionTransitionToActionRange(this.time, this.enabled, rangeData);
                break;
        }
        ActionDispatcher.navigate(userRepository.owner, userRepository.controller, directions);
        return v_2.a;
    }
}
