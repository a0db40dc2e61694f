/*
 * Gives the presenter's work code two operations on the map top: ending the progress state and
 * reporting a failed response.
 */
package views;

import jp.co.oblato.miteneGPS.api.ResponseBase;
import retrofit2.Response;

/**
 * The map top (FenvaLioFragment, through fenvalio.FenvaLioView) as the presenter's work code sees
 * it: the progress state to clear when a step ends, and a failed response to show.
 */
public interface GpsTopView {
    void clearState();

    void handleResponse(Response<? extends ResponseBase> response);

    /** Shows a failed [response] as every screen does (BaseFragment.handleResponse). */
    default void showResponseError(Response response) {
        // Takes a raw Response so callers without the generic type can still reach handleResponse.
        handleResponse(response);
    }
}
