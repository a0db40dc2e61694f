/*
 * Two static factories produce GpsDevice rows without touching the database. fromServer merges a
 * device's list entry and detail with whatever row is already stored; withDetail refreshes only
 * the detail-backed fields of an existing row. Server values are converted to the row's types
 * through CancellationArgsReader. A null profile image URL is stored as an empty string, which the
 * device sync reads as having no photo.
 */
package app.sync;

import com.bumptech.glide.e_2;

import app.geofence.ActionRangeDialog;
import app.geofence.DisplayMode;
import app.geofence.NoticeButtonSetting;
import jp.co.oblato.miteneGPS.api.param.DeviceInfo;
import jp.co.oblato.miteneGPS.api.param.ListWatchOverDevice;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import storage.CancellationArgsReader;

/**
 * Builds the `devices` rows the sync stores from the server's answers (ListWatchOverDevice's
 * entry and DeviceInfo's detail). What only the app keeps (the row id, whether the tutorial and
 * the suggestions were shown, the action-range dialog, the profile image kind) comes from the
 * stored row when there is one.
 */
public final class DeviceRows {

    private DeviceRows() {
    }

    /** The row of a device the server lists; [stored] is its current row or null for a new one. */
    public static GpsDevice fromServer(ListWatchOverDevice.Response.DeviceInfo info, DeviceInfo.Response detail, GpsDevice stored) {
        // For a new device (stored null) the row id is 0, and the app-only fields take defaults:
        // name display, NotSuggested, tutorial shown and weak-Wifi suggestion both false, and a
        // new ActionRangeDialog. A null sort order or icon colour becomes 0 before conversion.
        return new GpsDevice(stored == null ? 0 : stored.id, info.getDeviceId(),
                e_2.parseDate(info.getDeviceInfoUpdated()), e_2.parseDate(info.getSpotInfoUpdated()),
                e_2.parseDate(info.getActionRangeCreated()), e_2.parseDate(info.getTelleNexUpdated()),
                detail.getGpsDeviceId(), detail.getDeviceName(),
                CancellationArgsReader.toAuthority(info.getAuthority()),
                CancellationArgsReader.toContractStatus(detail.getContractStatus()),
                e_2.parseDate(detail.getNextUpdateDate()),
                CancellationArgsReader.toOperationMode(detail.getFreq()),
                stored == null ? DisplayMode.Name : stored.profileImageType,
                detail.getProfileImageUrl() == null ? "" : detail.getProfileImageUrl(),
                stored == null ? NoticeButtonSetting.NotSuggested : stored.ecoModeSuggested,
                stored != null && stored.tutorialDisplayed,
                info.getSortOrder() == null ? 0 : info.getSortOrder(),
                CancellationArgsReader.toDeviceLocation(info.getIconColor() == null ? 0 : info.getIconColor()),
                CancellationArgsReader.toWeakWifiExclusion(detail.getWeakWifiExclusion()),
                stored == null ? new ActionRangeDialog() : stored.actionRangeDialogInfo,
                stored != null && stored.weakWifiSettingSuggested,
                CancellationArgsReader.toPayType(detail.getPayType()),
                detail.getGenerationNo(), detail.getNotice(), detail.getPricePlan());
    }

    /** [stored] with the fields of a fresh DeviceInfo [detail]. */
    public static GpsDevice withDetail(GpsDevice stored, DeviceInfo.Response detail) {
        // Only the detail's fields change: the first date now comes from the detail's own updated
        // stamp, while the spot, action-range and watch-range dates, authority, sort order and
        // icon colour stay as stored. For example, a new device name or contract status replaces
        // the stored one, while a sortOrder of 3 stays 3.
        return new GpsDevice(stored.id, stored.deviceId, e_2.parseDate(detail.getUpdated()), stored.spotUpdated,
                stored.actionRangeCreated, stored.telleNexUpdated, detail.getGpsDeviceId(), detail.getDeviceName(),
                stored.authority, CancellationArgsReader.toContractStatus(detail.getContractStatus()),
                e_2.parseDate(detail.getNextUpdateDate()), CancellationArgsReader.toOperationMode(detail.getFreq()),
                stored.profileImageType, detail.getProfileImageUrl() == null ? "" : detail.getProfileImageUrl(),
                stored.ecoModeSuggested, stored.tutorialDisplayed, stored.sortOrder, stored.iconColor,
                CancellationArgsReader.toWeakWifiExclusion(detail.getWeakWifiExclusion()), stored.actionRangeDialogInfo,
                stored.weakWifiSettingSuggested, CancellationArgsReader.toPayType(detail.getPayType()),
                detail.getGenerationNo(), detail.getNotice(), detail.getPricePlan());
    }
}
