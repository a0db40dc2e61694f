/*
 * Provides one click listener class for two screens, chosen by an integer code. With code 0 it
 * serves the price plan confirmation screen, where a click hands a PricingPlanChangeAction to
 * runDelayed. Any other code serves the positioning information screen, where a click builds a
 * Location from the shown fix and opens the report location flow. Both the fragment and the
 * Parcelable are cast to the types of the chosen case, so the code must match what was passed in.
 */
package pricingplan;

import android.os.Parcelable;
import android.view.View;

import app.settings.operationmode.OperationModeHolder;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.fragment.BaseFragment;

import app.geofence.LatLng2;
import app.geofence.LocationSource;

import helpers.AppUtils;

import java.util.Date;

import jp.co.oblato.miteneGPS.api.param.SimulateChangePricePlan;
import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Location;
import jp.co.oblato.miteneGPS.function.set.s45.PricingPlanConfirmationFragment;
import jp.co.oblato.miteneGPS.function.top.s10.PositioningInformationFragment;

import app.navigation.PositioningInformationPresenter;
import app.navigation.ReportLocationConfirmAction;
import app.navigation.ReportLocationSelectionAction;

public final class PricingPlanClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means the confirmation screen and any other value the
     * positioning information screen.
     */
    public final int rawClearFragment;
    public final BaseFragment fragment;
    /**
     * Holds a SimulateChangePricePlan.Response when the code is 0, and a PositioningInfoData
     * otherwise.
     */
    public final Parcelable $this_run;
    public final GpsDevice $device;

    public PricingPlanClickListener(BaseFragment baseFragment, Parcelable parcelable, GpsDevice gpsDevice, int i) {
        this.rawClearFragment = i;
        this.fragment = baseFragment;
        this.$this_run = parcelable;
        this.$device = gpsDevice;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GpsDevice device = this.$device;
        switch (this.rawClearFragment) {
            case 0: {
                PricingPlanConfirmationFragment fragment = (PricingPlanConfirmationFragment) this.fragment;
                SimulateChangePricePlan.Response response = (SimulateChangePricePlan.Response) this.$this_run;
                // The change action gets the simulated response, the fragment and the device, and
                // runDelayed receives it with 200L.
                fragment.runDelayed(200L, new PricingPlanChangeAction(response, fragment, device));
                return;
            }
            default: {
                PositioningInformationFragment fragment = (PositioningInformationFragment) this.fragment;
                PositioningInfoData data = (PositioningInfoData) this.$this_run;
                PositioningInformationPresenter presenter = fragment.mapHelper;
                long deviceId = device.deviceId;
                String dateTime = data.positioningDate;
                Date date;
                // A null positioningDate, or one that parseDate turns into null, falls back to the
                // current time, so the Location always has a date.
                if (dateTime == null || (date = AppUtils.parseDate(dateTime)) == null) {
                    date = new Date();
                }
                LatLng2 point = new LatLng2(data.lat, data.lng);
                // Accuracy is truncated to an int; for example, 12.9 becomes 12.
                int accuracy = (int) data.accuracy;
                // 129 is the default-argument mask for the omitted parameters
                Location location = new Location(deviceId, date, point, accuracy, LocationSource.GPS, data.battery, null, 0, 129);
                // The device's weak Wi-Fi setting decides which report screen opens, and it
                // travels with the selection action.
                GpsDevice.WeakWifiExclusion exclusion = device.weakWifiExclusion;
                OperationModeHolder handler = presenter.navigator;
                // NotExclude first offers the weak Wi-Fi hint (TOP-S06); a device that already
                // leaves weak Wi-Fi out goes straight to the confirmation (TOP-S07).
                if (exclusion == GpsDevice.WeakWifiExclusion.NotExclude) {
                    ReportLocationSelectionAction action = new ReportLocationSelectionAction(location, exclusion);
                    NavController_ExtensionKtKt.resumedNavigation(handler.settings, handler.savedState, action);
                } else {
                    ReportLocationConfirmAction action = new ReportLocationConfirmAction(location);
                    NavController_ExtensionKtKt.resumedNavigation(handler.settings, handler.savedState, action);
                }
                return;
            }
        }
    }
}
