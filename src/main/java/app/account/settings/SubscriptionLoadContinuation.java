package app.account.settings;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.ResponseChecker;
import app.continuation.CompletionHandle;
import app.coroutines.DispatcherPool;
import app.coroutines.TaskScope;
import app.dispatch2.DispatchLambda;
import app.fragment.BaseFragment;
import app.fragment.FragmentActionTask;
import app.functions.TwoArgFunction;
import app.intrinsics.SuspendState;
import app.lang.UnitValue;
import app.launcher.CoroutineLauncher;
import app.suspendable.SuspendBlock;
import app.util.CoroutineUtils;

import retrofit2.Response;

/**
 * Runs after the subscription load request. On success it starts a follow-up task in the
 * fragment's lifecycle scope.
 */
public final class SubscriptionLoadContinuation extends SuspendBlock implements TwoArgFunction {

    public final Response response;

    public final SettingsPresenter presenter;

    public SubscriptionLoadContinuation(Response response, SettingsPresenter presenter, CompletionHandle completion) {
        super(2, completion);
        this.response = response;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);

        // A null or unsuccessful response goes to handleResponse and clears state at once.
        if (this.response != null && ResponseChecker.isSuccessful(this.response)) {
            SettingsView view = this.presenter.view;
            DelegatingAction action = new DelegatingAction(1, this.presenter);
            BaseFragment fragment = (BaseFragment) view;
            // The fragment is cast to BaseFragment, so the view must be a BaseFragment or this
            // throws ClassCastException.
            DispatchLambda task = new DispatchLambda(13, fragment, action);
            // Runs the follow-up action in the fragment's lifecycle scope.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), DispatcherPool.dispatcher, null,
                    new FragmentActionTask(fragment, task, null), 2);
        } else {
            ((BaseFragment)presenter.view).handleResponse(this.response);
            ((BaseFragment) this.presenter.view).clearState();
        }

        return UnitValue.INSTANCE;
    }

    @Override
    public final CompletionHandle create(Object value, CompletionHandle completion) {
        return new SubscriptionLoadContinuation(this.response, this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SubscriptionLoadContinuation)this.create((TaskScope) scope, (CompletionHandle) completion)).invokeSuspend(UnitValue.INSTANCE);
    }
}
