/*
 * Updates a button in a date range dialog from a count. A positive count shows the button, labels
 * it with a number and disables it; otherwise the button is hidden.
 */
package app.dialog;

import com.google.android.material.button.MaterialButton;

import jp.co.oblato.miteneGPS.R;

import app.coroutines.continuation.Continuation;
import app.coroutines.lambda.SuspendLambda;
import app.functions.Function2;
import app.kotlin.Unit;
import app.result.CoroutineUtils;

public final class UpdateButtonStateJob extends SuspendLambda implements Function2 {
    public final int count;
    public final MaterialButton button;
    public final ActionRangeDateDialog fragment;
    public final int number;

    /**
     * The arguments come as count, number, button, dialog, which differs from the field order;
     * create passes them back in this same order.
     */
    public UpdateButtonStateJob(int count, int number, MaterialButton button, ActionRangeDateDialog fragment,
            Continuation continuation) {
        super(2, continuation);
        this.count = count;
        this.button = button;
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int count = this.count;
        MaterialButton button = this.button;
        ActionRangeDateDialog fragment = this.fragment;
        return new UpdateButtonStateJob(count, number, button, fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once in a fresh copy and returns Unit without suspending.
        UpdateButtonStateJob job = (UpdateButtonStateJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        int count = this.count;
        MaterialButton button = this.button;
        if (count > 0) {
            // 0 is View.VISIBLE and 8 below is View.GONE, so the hidden button takes no layout
            // space. Example: count 3 and number 5 show TOP_D05_6_2 formatted with 5.
            button.setVisibility(0);
            Object[] args = {Integer.valueOf(number)};
            button.setText(fragment.getString(R.string.TOP_D05_6_2, args));
            button.setEnabled(false);
        } else {
            button.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
