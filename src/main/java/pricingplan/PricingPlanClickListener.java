package pricingplan;

import android.os.Parcelable;
import android.view.View;

import actions.DeviceActionHandler;

import dispatch.ActionDispatcher;

import app.fragment.BaseFragment;

import geo.GeoPoint;
import geo.LocationSource;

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

/**
 * One listener class serves two screens; rawClearFragment picks the branch and sets how fragment
 * and $this_run are cast.
 */
public final class PricingPlanClickListener implements View.OnClickListener {
    public final int rawClearFragment;
    public final BaseFragment fragment;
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
            // Mode 0: fragment must be a PricingPlanConfirmationFragment and $this_run a plan
            // simulation response.
            case 0: {
                PricingPlanConfirmationFragment fragment = (PricingPlanConfirmationFragment) this.fragment;
                SimulateChangePricePlan.Response response = (SimulateChangePricePlan.Response) this.$this_run;
                fragment.runDelayed(200L, new PricingPlanChangeAction(response, fragment, device));
                return;
            }
            // Every other mode assumes a PositioningInformationFragment and PositioningInfoData; a
            // mismatch throws ClassCastException.
            default: {
                PositioningInformationFragment fragment = (PositioningInformationFragment) this.fragment;
                PositioningInfoData data = (PositioningInfoData) this.$this_run;
                PositioningInformationPresenter presenter = fragment.presenter;
                long deviceId = device.deviceId;
                String dateTime = data.dateTime;
                Date date;
                // A missing or unparseable timestamp falls back to the current time.
                if (dateTime == null || (date = AppUtils.parseDate(dateTime)) == null) {
                    date = new Date();
                }
                GeoPoint point = new GeoPoint(data.latitude, data.longitude);
                // Accuracy is truncated toward zero, so 12.9 becomes 12.
                int accuracy = (int) data.accuracy;
                // 129 is the default-argument mask for the omitted parameters
                Location location = new Location(deviceId, date, point, accuracy, LocationSource.GPS, data.batteryLevel, null, 0, 129);
                GpsDevice.WeakWifiExclusion exclusion = device.weakWifiExclusion;
                DeviceActionHandler handler = presenter.actionHandler;
                // Only NotExclude goes to confirmation; every other exclusion setting first asks
                // the user to choose.
                if (exclusion == GpsDevice.WeakWifiExclusion.NotExclude) {
                    ReportLocationConfirmAction action = new ReportLocationConfirmAction(location, exclusion);
                    ActionDispatcher.dispatch(handler.scope, handler.owner, action);
                } else {
                    ReportLocationSelectionAction action = new ReportLocationSelectionAction(location);
                    ActionDispatcher.dispatch(handler.scope, handler.owner, action);
                }
                return;
            }
        }
    }
}
