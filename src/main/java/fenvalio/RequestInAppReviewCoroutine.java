/*
 * Starts an in-app review request from the presenter's fragment. It clears the view's state and
 * builds a ReviewHelper around a ReviewManager for the application context. It then obtains a
 * ReviewTask, which is already failed when the manager has no review service and is fed by the
 * service otherwise. A ReviewFlowCallback tied to the helper and fragment is queued on the task
 * for the main executor. invoke returns Unit, and the body never suspends.
 */
package fenvalio;

import android.content.Context;

import androidx.fragment.app.Fragment;
import app.fragment.BaseFragment;
import executor.TaskExecutor;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;
import review.ReviewHelper;
import review.ReviewManager;
import reviewflow.ReviewRunnable;
import reviewservice.ReviewService;
import reviewtasks.ReviewException;
import reviewtasks.ReviewTaskSource;
import reviewtasks.TaskCallbackHolder;
import reviewtasks.TaskExecutors;
import task.ReviewTask;
import tasks.ListenerQueue;
import util.CoroutineUtils;

public final class RequestInAppReviewCoroutine extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter owner;

    public RequestInAppReviewCoroutine(FenvaLioPresenter owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestInAppReviewCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RequestInAppReviewCoroutine coroutine = (RequestInAppReviewCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        FenvaLioPresenter presenter = owner;
        ((BaseFragment) presenter.view).clearState();
        // The view must be a FenvaLioFragment; any other BaseFragment type throws
        // ClassCastException here.
        Fragment fragment = (FenvaLioFragment) presenter.view;
        Context requireContext = fragment.requireContext();
        // The application context is used when it is present, and the fragment's own context is
        // kept when it is null.
        Context applicationContext = requireContext.getApplicationContext();
        if (applicationContext != null) {
            requireContext = applicationContext;
        }
        Object[] objArr = new Object[1];
        ReviewHelper reviewHelper = new ReviewHelper(new ReviewManager(requireContext));
        ReviewManager reviewManager = (ReviewManager) reviewHelper.manager;
        // The package name is the single argument that fills the %s of the log line below.
        objArr[0] = reviewManager.packageName;
        Logger logger = ReviewManager.LOGGER;
        logger.info("requestInAppReview (%s)", objArr);
        ReviewService reviewService = reviewManager.service;
        ReviewTask task;
        // With no service, the task gets a ReviewException built from -1 and 1 at once, so it has
        // failed before any listener is attached.
        if (reviewService == null) {
            logger.error("Play Store app is either not installed or not the official version");
            ReviewException reviewException = new ReviewException(-1, 1);
            task = new ReviewTask();
            task.setException(reviewException);
        } else {
            ReviewTaskSource task2 = new ReviewTaskSource();
            // The same ReviewTaskSource goes to the runnable twice and to requestReview once, and
            // its task is the one the listener is attached to.
            reviewService.requestReview(new ReviewRunnable(reviewManager, task2, task2, 3), task2);
            task = task2.task;
        }
        ReviewFlowCallback reviewFlowCallback = new ReviewFlowCallback(1, reviewHelper, fragment);
        com.stripe.android.payments.bankaccount.a_2 reviewCallbackListener =
                new com.stripe.android.payments.bankaccount.a_2(reviewFlowCallback, 5);
        task.getClass();
        TaskExecutor executor = TaskExecutors.MAIN_EXECUTOR;
        ((ListenerQueue) task.queue).addCallback(new TaskCallbackHolder(executor, reviewCallbackListener));
        task.flush();
        return Unit.INSTANCE;
    }
}
