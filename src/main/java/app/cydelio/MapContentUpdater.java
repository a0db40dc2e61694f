/*
 * Redraws the detail map after new action ranges and spots arrive. The ranges are stored on the
 * view model, the old path line is dropped and, when a location event is given, redrawn from its
 * position; then the old spot markers give way to new ones and the stored display date is applied
 * again. Map drawing is skipped while the fragment has no map, but the ranges and spots are still
 * stored.
 */
package app.cydelio;

import continuations.Continuation;
import core.MapState;
import core.Unit;
import coroutines.CoroutineScope;
import events.LocationUpdateEvent;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import jp.co.oblato.miteneGPS.db.entity.Spot;
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;
import lambdas.SuspendLambda;
import mapmodel.MapCircle;
import mapmodel.MapMarker;
import mapmodel.MapPolyline;
import results.CoroutineUtils;

public final class MapContentUpdater extends SuspendLambda implements Function2 {
    public final CydeLioPresenter this$0;
    public final LocationUpdateEvent $shareData;
    public final List $ranges;
    public final List $spots;

    public MapContentUpdater(CydeLioPresenter cydeLioPresenter, LocationUpdateEvent locationUpdateEvent, List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cydeLioPresenter;
        this.$shareData = locationUpdateEvent;
        this.$ranges = list;
        this.$spots = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapContentUpdater(this.this$0, this.$shareData, this.$ranges, this.$spots, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((MapContentUpdater) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        CydeLioFragment cydeLioFragment = (CydeLioFragment) this.this$0.view;
        List list = this.$ranges;
        cydeLioFragment.getClass();
        com.prolificinteractive.materialcalendarview.l_2.y(list, "actionRanges");
        // Stored before the map check, so the ranges are kept even when nothing can be drawn yet.
        cydeLioFragment.getDetailViewModel().actionRanges = list;
        if (cydeLioFragment.googleMap != null) {
            MapPolyline mapPolyline = cydeLioFragment.getDetailViewModel().polyline;
            if (mapPolyline != null) {
                // Removed from the map before the reference is cleared; clearing alone would leave
                // the old line drawn.
                mapPolyline.remove();
            }
            cydeLioFragment.getDetailViewModel().polyline = null;
            // Without a location event the line stays null, so the map shows no path.
            if (this.$shareData != null) {
                CydeLioViewModel detailViewModel = cydeLioFragment.getDetailViewModel();
                detailViewModel.polyline = cydeLioFragment.createPolyline(this.$shareData.location.toLatLng());
            }
        }
        CydeLioFragment spotsFragment = (CydeLioFragment) this.this$0.view;
        spotsFragment.getClass();
        List spots = this.$spots;
        // replace the spot markers drawn on the map
        if (spotsFragment.googleMap != null) {
            List markers = spotsFragment.getDetailViewModel().markers;
            if (markers != null) {
                // Each stored pair holds a marker and its circle, and both are removed.
                for (MapState marker : (Iterable<MapState>) markers) {
                    ((MapMarker) marker.first).remove();
                    ((MapCircle) marker.second).remove();
                }
            }
            ArrayList newMarkers = new ArrayList();
            Iterator iterator = spots.iterator();
            while (iterator.hasNext()) {
                MapState marker = spotsFragment.createSpotMarker((Spot) iterator.next(), true, false);
                // A null from createSpotMarker is skipped, so 5 spots with one null result give 4
                // markers.
                if (marker != null) {
                    newMarkers.add(marker);
                }
            }
            spotsFragment.getDetailViewModel().markers = newMarkers;
        }
        spotsFragment.getDetailViewModel().spots = spots;
        // Run last so the date display is refreshed after ranges, line and markers are in place.
        spotsFragment.updateDisplayDate(spotsFragment.getDetailViewModel().displayDate);
        return Unit.INSTANCE;
    }
}
