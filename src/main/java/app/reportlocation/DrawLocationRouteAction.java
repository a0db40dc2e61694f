/*
 * Coroutine body that frames the report-location map around the reported position and the day's
 * route. With no reported location it centers on the default location. With fewer than two route
 * points it centers on the reported one. Otherwise it draws gray route markers and lines, then
 * finds the points farthest from the reported position in latitude and in longitude. It mirrors
 * those points through that position to build bounds, and either zooms in close or fits the
 * bounds. All view access goes through the fragment held by the dependencies.
 */
package app.reportlocation;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.maps.android.SphericalUtil;

import base.MapDefaults;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.ResultKt;

import core.DefaultLocationProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.Location;
import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.geofence.DeviceLocation;

import com.google.android.gms.maps.GoogleMap;

import app.geofence.LatLng2;

public final class DrawLocationRouteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The day's route points; a null list or one with fewer than two points skips route drawing.
     */
    public final List $locations;
    /**
     * Its view is cast to ReportLocationFragment, so any other ReportLocationView type throws
     * ClassCastException.
     */
    public final ReportLocationDependencies presenter;

    public DrawLocationRouteAction(ReportLocationDependencies dependencies, List list, Continuation continuation) {
        super(2, continuation);
        this.presenter = dependencies;
        this.$locations = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DrawLocationRouteAction(this.presenter, this.$locations, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DrawLocationRouteAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ReportLocationFragment fragment = (ReportLocationFragment) this.presenter.view;
        Location location = fragment.getReportViewModel().location;
        if (location == null) {
            String str = MapDefaults.defaultLabel;
            // With no reported position, centers on the current default location at the same zoom
            // of 15.5 used below.
            fragment.animateCamera(CameraUpdateFactory.newLatLngZoom(DefaultLocationProvider.current().latLng, 15.5f));
        } else {
            LatLng latLng = location.coordinate.latLng;
            List<Location> list = this.$locations;
            // size() < 2 already covers the empty case; a single point has no extent to frame, so
            // the camera only centers.
            if (list == null || list.isEmpty() || list.size() < 2) {
                fragment.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.5f));
            } else {
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Location location2 : list) {
                    arrayList.add(location2.coordinate);
                }
                // Only the coordinates are passed for drawing, in gray; the third argument is
                // computed from the reported location's date and the current time.
                fragment.addRouteMarkersAndLines(arrayList, DeviceLocation.Gray, com.bumptech.glide.e_2.Q(location.date, new Date()));
                // Locations farthest from the current one in latitude and in longitude
                Iterator iterator = list.iterator();
                Object next = null;
                if (iterator.hasNext()) {
                    next = iterator.next();
                    if (iterator.hasNext()) {
                        // The strict < keeps the first maximum. For example, with reported
                        // latitude 35.0 and points at 35.5, 34.0 and 36.0, the differences are
                        // 0.5, 1.0 and 1.0, so 34.0 wins and 36.0 does not replace it.
                        double abs = Math.abs(latLng.latitude - ((Location) next).coordinate.latitude);
                        do {
                            Object next2 = iterator.next();
                            double abs1 = Math.abs(latLng.latitude - ((Location) next2).coordinate.latitude);
                            if (Double.compare(abs, abs1) < 0) {
                                next = next2;
                                abs = abs1;
                            }
                        } while (iterator.hasNext());
                    }
                }
                Location location3 = (Location) next;
                LatLng latLng3 = null;
                if (location3 != null) {
                    LatLng2 coordinate3 = location3.coordinate;
                    if (coordinate3 != null) {
                        latLng3 = coordinate3.latLng;
                    }
                }
                Iterator it = list.iterator();
                Object next3 = null;
                if (it.hasNext()) {
                    next3 = it.next();
                    if (it.hasNext()) {
                        // Same search on longitude; the winner can be a different point from the
                        // latitude winner.
                        double abs2 = Math.abs(latLng.longitude - ((Location) next3).coordinate.longitude);
                        do {
                            Object next4 = it.next();
                            double abs3 = Math.abs(latLng.longitude - ((Location) next4).coordinate.longitude);
                            if (Double.compare(abs2, abs3) < 0) {
                                next3 = next4;
                                abs2 = abs3;
                            }
                        } while (it.hasNext());
                    }
                }
                Location location4 = (Location) next3;
                LatLng latLng4 = null;
                if (location4 != null) {
                    LatLng2 coordinate4 = location4.coordinate;
                    if (coordinate4 != null) {
                        latLng4 = coordinate4.latLng;
                    }
                }
                // Distances are in meters from the reported position. Headings are in degrees
                // clockwise from north, in the range -180 to 180.
                double distanceLat = SphericalUtil.computeDistanceBetween(latLng, latLng3);
                double distanceLng = SphericalUtil.computeDistanceBetween(latLng, latLng4);
                double headingLat = SphericalUtil.computeHeading(latLng, latLng3);
                double headingLng = SphericalUtil.computeHeading(latLng, latLng4);
                // Flips each heading to its opposite while staying in range. For example, a
                // heading of 60 becomes -120, and -30 becomes 150.
                double oppositeHeadingLat = (headingLat < 0.0d ? 180 : -180) + headingLat;
                double oppositeHeadingLng = (headingLng < 0.0d ? 180 : -180) + headingLng;
                GoogleMap googleMapController = fragment.getMapController();
                // Without a map controller the camera does not move, although the markers and
                // lines were already added above.
                if (googleMapController != null) {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    // Each extreme point and its mirror image through the reported position go
                    // into the builder. The bounds therefore reach about equally far on both sides
                    // of it.
                    builder.include(SphericalUtil.computeOffset(latLng, distanceLat, headingLat));
                    builder.include(SphericalUtil.computeOffset(latLng, distanceLat, oppositeHeadingLat));
                    builder.include(SphericalUtil.computeOffset(latLng, distanceLng, headingLng));
                    builder.include(SphericalUtil.computeOffset(latLng, distanceLng, oppositeHeadingLng));
                    LatLngBounds bounds = builder.build();
                    // If both extremes lie within 400 m, fixed zoom 15.5 is used. For example,
                    // extremes at 250 m and 380 m give a maximum of 380, below 400, so the camera
                    // only centers.
                    if (Math.max(distanceLat, distanceLng) < 400.0d) {
                        googleMapController.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.5f));
                    } else {
                        // Pads the bounds by the marker height in pixels, leaving room for markers
                        // drawn at the edges.
                        googleMapController.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.marker_height)));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
