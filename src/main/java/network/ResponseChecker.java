/*
 * Both checks must pass for an API call to count as successful; isSuccess only forwards to
 * isSuccessful.
 */
package network;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import retrofit2.Response;

/**
 * Tells whether an API call succeeded: the HTTP status is a success and the body reports
 * result 0.
 */
public final class ResponseChecker {

    private ResponseChecker() {
    }

    /**
     * False for an HTTP error, a missing body, or a body whose result is not 0.
     */
    public static boolean isSuccessful(Response<? extends ResponseBase> response) {
        // The HTTP status is checked first, so the body of an error response is never read.
        if (!response.isSuccessful()) {
            return false;
        }
        ResponseBase body = response.body();
        // A success status with no body still counts as a failure.
        return body != null && body.isSuccess();
    }

    /** {@link #isSuccessful} under the name the plan screens' work code calls it by. */
    public static boolean isSuccess(Response<? extends ResponseBase> response) {
        return isSuccessful(response);
    }
}
