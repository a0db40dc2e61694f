/*
 * Opens an external Google Maps page for one positioning record when a view is clicked. The mode
 * chosen at construction picks the page: 0 asks for directions to the record's coordinates, and
 * any other value asks for a panorama at them. Both branches build a maps URL from the record's
 * lat and lng, wrap it in an ACTION_VIEW intent and start it through the context held by the
 * fragment's mapHelper presenter, so that presenter must be set before a click arrives.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData;
import jp.co.oblato.miteneGPS.function.top.s10.PositioningInformationFragment;

public final class MapLinkClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested; every other value, negative ones included, falls through to the panorama
     * branch.
     */
    public final int mode;
    public final PositioningInformationFragment fragment;
    public final PositioningInfoData data;

    public MapLinkClickListener(PositioningInformationFragment positioningInformationFragment, PositioningInfoData positioningInfoData, int i) {
        this.mode = i;
        this.fragment = positioningInformationFragment;
        this.data = positioningInfoData;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PositioningInfoData positioningInfoData = this.data;
        PositioningInformationFragment positioningInformationFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = PositioningInformationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(positioningInformationFragment, "this$0");
                Intrinsics.checkNotNullParameter(positioningInfoData, "$data");
                PositioningInformationPresenter positioningInformationPresenter = positioningInformationFragment.mapHelper;
                if (positioningInformationPresenter != null) {
                    // For lat 35.6 and lng 139.7 the query ends destination=35.6,139.7, and no
                    // origin is given.
                    String url = "https://www.google.com/maps/dir/?api=1&destination=" + positioningInfoData.lat + "," + positioningInfoData.lng;
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // startActivity throws ActivityNotFoundException if no installed app or
                    // browser handles the URL, and nothing here catches it.
                    positioningInformationPresenter.context.startActivity(intent);
                    return;
                } else {
                    // A null mapHelper ends the click with an UninitializedPropertyAccessException
                    // naming presenter, and no intent is sent.
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            default:
                int i3 = PositioningInformationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(positioningInformationFragment, "this$0");
                Intrinsics.checkNotNullParameter(positioningInfoData, "$data");
                PositioningInformationPresenter positioningInformationPresenter2 = positioningInformationFragment.mapHelper;
                if (positioningInformationPresenter2 != null) {
                    // Same coordinates as the directions branch, but map_action=pano requests a
                    // street-level panorama viewpoint there.
                    String url = "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=" + positioningInfoData.lat + "," + positioningInfoData.lng;
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    positioningInformationPresenter2.context.startActivity(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
        }
    }
}
