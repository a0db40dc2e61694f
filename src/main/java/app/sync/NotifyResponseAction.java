/*
 * Coroutine body that gives a Retrofit response to a view and then checks the response body for
 * error code 300. When a view is present, its handleResponse runs first. Only afterwards, with the
 * view and a ResponseBase body both present and the error equal to 300, does it throw
 * ServerStatusException.
 */
package app.sync;

import app.error.ServerStatusException;

import app.fragment.BaseFragment;
import app.fragment.BaseView;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import retrofit2.Response;

public final class NotifyResponseAction extends kh.i_2 implements ph.d_2 {
    public final BaseView callback;
    public final Response response;

    public NotifyResponseAction(BaseView shareData, Response response, ih.e_2 continuation) {
        super(2, continuation);
        this.callback = shareData;
        this.response = response;
    }

    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new NotifyResponseAction(this.callback, this.response, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyResponseAction) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        try {
            jh.a_2 suspended = jh.a_2.COROUTINE_SUSPENDED;
            q6.b_2.G0(obj);
            Response sharedData = this.response;
            BaseView notifier = this.callback;
            // The view must be a BaseFragment, since handleResponse is reached through that cast.
            if (notifier != null) {
                ((BaseFragment) notifier).handleResponse(sharedData);
            }
            // A missing view or response ends the call here, so no error check is made.
            if (notifier == null || sharedData == null) {
                return eh.v_2.a;
            }
            ResponseBase responseBase = (ResponseBase) sharedData.b;
            if (responseBase == null) {
                return eh.v_2.a;
            }
            Integer error = responseBase.getError();
            // Any error other than 300, or none, ends normally; e.g. 200 or null returns, while
            // 300 throws.
            if (error == null || error.intValue() != 300) {
                return eh.v_2.a;
            }
            throw new ServerStatusException(null);
        } catch (Throwable thrown) {
            // Every Throwable, including the checked ServerStatusException, is rethrown unchanged
            // through sneakyThrow, since invokeSuspend declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
