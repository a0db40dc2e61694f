/*
 * Coroutine body that handles the answer to a device follower request. A missing or failed
 * response goes to the view's handleResponse. A successful response with a body builds a
 * watcher-list direction from the device id, name, authority and body, and hands it to
 * resumedNavigation. Every path ends by clearing the view's state. create copies the captured
 * values into a fresh instance for each start.
 */
package app.gps.task;

import app.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import app.settings.operationmode.OperationModeHolder;

import jp.co.oblato.miteneGPS.api.param.ListDeviceFollower;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import network.ResponseChecker;

import retrofit2.Response;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

public final class UpdateDeviceFollowerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GpsDevice.Authority authority;
    public final long deviceId;
    public final String deviceName;
    public final PresenterContext presenter;
    public final Response response;

    public UpdateDeviceFollowerAction(Response response, PresenterContext deviceFollowerPresenter, long deviceId, String deviceName, GpsDevice.Authority authority, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.presenter = deviceFollowerPresenter;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.authority = authority;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateDeviceFollowerAction(this.response, this.presenter, this.deviceId, this.deviceName, this.authority, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend here never suspends and always returns Unit, so its result is dropped and
        // Unit is returned directly.
        UpdateDeviceFollowerAction action = (UpdateDeviceFollowerAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        PresenterContext presenter = this.presenter;
        Response response = this.response;
        // A null response also goes to handleResponse, so the view decides what a missing answer
        // shows.
        if (response == null || !ResponseChecker.isSuccessful(response)) {
            ((BaseFragment) presenter.view).handleResponse(response);
        } else {
            ListDeviceFollower.Response body = (ListDeviceFollower.Response) response.body();
            // A successful response without a body navigates nowhere, but the state is still
            // cleared below.
            if (body != null) {
                OperationModeHolder deviceActionHandler = presenter.deviceRepository;
                // getClass() throws NullPointerException here if deviceRepository is null, before
                // any navigation is built.
                deviceActionHandler.getClass();
                String deviceName = this.deviceName;
                // Throws if deviceName or authority is null, before the direction is created.
                Intrinsics.checkNotNullParameter(deviceName, "deviceName");
                GpsDevice.Authority authority = this.authority;
                Intrinsics.checkNotNullParameter(authority, "authority");
                ActionTransitionToWatcherList action = new ActionTransitionToWatcherList(this.deviceId, deviceName, authority, body);
                // Passes the holder's settings and savedState, together with the direction, to
                // resumedNavigation.
                NavController_ExtensionKtKt.resumedNavigation(deviceActionHandler.settings, deviceActionHandler.savedState, action);
            }
        }
        ((BaseFragment) presenter.view).clearState();
        return Unit.INSTANCE;
    }
}
