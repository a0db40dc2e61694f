/*
 * Writes a GpsDevice into the devices table as one row, inserting it or replacing a conflicting
 * row, with 27 placeholders bound in column order. Date fields pass through the converter held by
 * the DeviceDao given to the constructor, enums are stored as their ordinals, booleans as 1 or 0,
 * and absent values as SQL NULL. The nested action-range dialog info is flattened into the last
 * three columns. The base adapter takes the SQL from createQuery and calls bind once for each
 * entity.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.geofence.ActionRangeDialog;
import app.geofence.DialogDate;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class InsertDeviceAdapter extends EntityInsertionAdapter {
    /**
     * Only its converter field is read, on every bind call, to turn Date fields into nullable Long
     * timestamps.
     */
    public final DeviceDao converters;

    public InsertDeviceAdapter(DeviceDao deviceDao,
                                           AppDatabase database) {
        super (database);
        this.converters = deviceDao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never assigned is not
        // stored under key 0. OR REPLACE means a row that conflicts on a key or unique column is
        // deleted and replaced, so no error is raised.
        return "INSERT OR REPLACE INTO `devices` (`_id`,`device_id`,`device_updated`,`spot_updated`,`action_range_created`,`watch_range_updated`,`serial_no`,`name`,`authority`,`contract_status`,`next_update_date`,`mode`,`profile_image_type`,`profile_image_url`,`eco_mode_suggested`,`tutorial_displayed`,`sort_order`,`icon_color`,`weak_wifi_exclusion`,`weak_wifi_setting_suggested`,`pay_type`,`generation_no`,`notice_button_setting`,`price_plan`,`action_range_dialog_count`,`action_range_dialog_year`,`action_range_dialog_month`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        GpsDevice device = (GpsDevice) entity;
        // The id is bound as it is; for id 0 the SQL, not this code, changes it to NULL.
        statement.bindLong(1, device.id);
        statement.bindLong(2, device.deviceId);
        Long _tmp;
        // A null result from the converter binds NULL. The same Long _tmp is reused for the four
        // date columns, positions 3 to 6.
        _tmp = converters.converter.dateToTimestamp(device.deviceUpdated);
        if (_tmp == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, _tmp);
        }
        _tmp = converters.converter.dateToTimestamp(device.spotUpdated);
        if (_tmp == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, _tmp);
        }
        _tmp = converters.converter.dateToTimestamp(device.actionRangeCreated);
        if (_tmp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, _tmp);
        }
        // telleNexUpdated goes to watch_range_updated. The field and column names differ, so only
        // its position, 6, ties the two together.
        _tmp = converters.converter.dateToTimestamp(device.telleNexUpdated);
        if (_tmp == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, _tmp);
        }
        if (device.serialNumber == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, device.serialNumber);
        }
        if (device.name == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, device.name);
        }
        Integer _tmp_1;
        if (device.authority != null) {
            // Ordinal storage: for example, the third declared constant is stored as 2, so the
            // enum's declaration order must stay fixed for rows already written.
            _tmp_1 = device.authority.ordinal();
        } else {
            _tmp_1 = null;
        }
        if (_tmp_1 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, _tmp_1);
        }
        Integer _tmp_2;
        if (device.contractStatus != null) {
            _tmp_2 = device.contractStatus.ordinal();
        } else {
            _tmp_2 = null;
        }
        if (_tmp_2 == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, _tmp_2);
        }
        Long _tmp_3;
        _tmp_3 = converters.converter.dateToTimestamp(device.nextUpdateDate);
        if (_tmp_3 == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, _tmp_3);
        }
        Integer _tmp_4;
        if (device.mode != null) {
            _tmp_4 = device.mode.ordinal();
        } else {
            _tmp_4 = null;
        }
        if (_tmp_4 == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, _tmp_4);
        }
        Integer _tmp_5;
        if (device.profileImageType != null) {
            _tmp_5 = device.profileImageType.ordinal();
        } else {
            _tmp_5 = null;
        }
        if (_tmp_5 == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, _tmp_5);
        }
        if (device.profileImageUrl == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, device.profileImageUrl);
        }
        Integer _tmp_6;
        if (device.ecoModeSuggested != null) {
            _tmp_6 = device.ecoModeSuggested.ordinal();
        } else {
            _tmp_6 = null;
        }
        if (_tmp_6 == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, _tmp_6);
        }
        final int _tmp_7;
        // Stored as 1 for true and 0 for false.
        _tmp_7 = device.tutorialDisplayed ? 1 : 0;
        statement.bindLong(16, _tmp_7);
        statement.bindLong(17, device.sortOrder);
        Integer _tmp_8;
        if (device.iconColor != null) {
            _tmp_8 = device.iconColor.ordinal();
        } else {
            _tmp_8 = null;
        }
        if (_tmp_8 == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, _tmp_8);
        }
        Integer _tmp_9;
        if (device.weakWifiExclusion != null) {
            _tmp_9 = device.weakWifiExclusion.ordinal();
        } else {
            _tmp_9 = null;
        }
        if (_tmp_9 == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, _tmp_9);
        }
        final int _tmp_10;
        _tmp_10 = device.weakWifiSettingSuggested ? 1 : 0;
        statement.bindLong(20, _tmp_10);
        Integer _tmp_11;
        if (device.payType != null) {
            _tmp_11 = device.payType.ordinal();
        } else {
            _tmp_11 = null;
        }
        if (_tmp_11 == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, _tmp_11);
        }
        statement.bindLong(22, device.generationNo);
        statement.bindLong(23, device.noticeButtonSetting);
        statement.bindLong(24, device.pricePlan);
        // Null dialog info leaves count, year and month all NULL. Dialog info with no yearMonth
        // still stores its count but leaves year and month NULL, so the two cases write different
        // rows.
        if (device.actionRangeDialogInfo != null) {
            final ActionRangeDialog _tmpActionRangeDialogInfo_4;
            _tmpActionRangeDialogInfo_4 = device.actionRangeDialogInfo;
            statement.bindLong(25, _tmpActionRangeDialogInfo_4.count);
            final DialogDate _tmpDialogDate_4;
            _tmpDialogDate_4 = _tmpActionRangeDialogInfo_4.yearMonth;
            if (_tmpDialogDate_4 != null) {
                statement.bindLong(26, _tmpDialogDate_4.year);
                statement.bindLong(27, _tmpDialogDate_4.month);
            } else {
                statement.bindNull(26);
                statement.bindNull(27);
            }
        } else {
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
        }
    }
}
