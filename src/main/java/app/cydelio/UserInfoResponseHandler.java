/*
 * Handles the user-info response on the way to the notification-history screen. The view's state
 * is cleared first; a missing or unsuccessful response then goes to the view's handleResponse,
 * while a successful one with a body stores the user info on the captured ShareData and navigates.
 * The navigation action class depends on the type of the shared default DialogTag.
 */
package app.cydelio;

import actions.ActionDispatcher;
import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import app.fragment.BaseFragment;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import jp.co.oblato.miteneGPS.api.param.UserInfo;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import lambdas.SuspendLambda;
import navigation.NavDirections;
import app.settings.operationmode.OperationModeHolder;
import responses.ResponseChecker;
import results.CoroutineUtils;
import retrofit2.Response;
import share.ShareData;

public final class UserInfoResponseHandler extends SuspendLambda implements Function2 {
    public final CydeLioPresenter this$0;
    public final Response $response;
    public final ShareData $callback;
    public final GpsDevice $device;
    public final long $limit;

    public UserInfoResponseHandler(CydeLioPresenter cydeLioPresenter, Response response, ShareData shareData, GpsDevice gpsDevice, long limit, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cydeLioPresenter;
        this.$response = response;
        this.$callback = shareData;
        this.$device = gpsDevice;
        this.$limit = limit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserInfoResponseHandler(this.this$0, this.$response, this.$callback, this.$device, this.$limit, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((UserInfoResponseHandler) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((BaseFragment) this.this$0.view).clearState();
        Response response = this.$response;
        // A null response takes this branch too, so handleResponse may receive null.
        if (response == null || !ResponseChecker.isSuccessful(response)) {
            ((BaseFragment) this.this$0.view).handleResponse(this.$response);
        } else {
            UserInfo.Response userInfo = (UserInfo.Response) this.$response.body();
            // A successful response with a null body ends here silently: no user info is set and
            // no navigation happens.
            if (userInfo != null) {
                this.$callback.setUserInfo(userInfo);
                OperationModeHolder operationModeHolder = this.this$0.userRepository;
                // Throws NullPointerException if the presenter has no operation-mode holder,
                // before navigation.
                operationModeHolder.getClass();
                com.prolificinteractive.materialcalendarview.l_2.y(this.$device, "device");
                int type = CydeLioDefaults.defaultLogTag.type;
                long limit = this.$limit;
                NavDirections directions;
                // Type 18 selects the action from the fenvalio package and every other value
                // selects this package's own action; both get the same device and limit.
                switch (type) {
                    case 18:
                        directions = new fenvalio.ActionTransitionToNotificationHistory(this.$device, limit);
                        break;
                    default:
                        directions = new ActionTransitionToNotificationHistory(this.$device, limit);
                        break;
                }
                // The chosen directions are dispatched with the holder's saved state and settings.
                ActionDispatcher.navigate(operationModeHolder.savedState, operationModeHolder.settings, directions);
            }
        }
        return Unit.INSTANCE;
    }
}
