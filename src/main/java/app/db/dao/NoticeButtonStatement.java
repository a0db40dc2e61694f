/*
 * Supplies the SQL for one reusable notice_button_histories statement, chosen by the variant given
 * at construction. Variants 0 to 3 set detail_displayed or dialog_displayed to 1, and 4 deletes
 * rows before a datetime. Any other value deletes every row. Room compiles the returned text and
 * shares it through acquire and release.
 */
package app.db.dao;

import jp.co.oblato.miteneGPS.db.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class NoticeButtonStatement extends SharedSQLiteStatement {
    public final int variant;

    public NoticeButtonStatement(AppDatabase appDatabase, int variant) {
        super(appDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE notice_button_histories SET detail_displayed = 1 WHERE device_id = ?";
            case 1:
                return "UPDATE notice_button_histories SET detail_displayed = 1 WHERE device_id = ? AND datetime < ?";
            case 2:
                // Variant 2 has no device_id filter, so it marks rows of every device.
                return "UPDATE notice_button_histories SET dialog_displayed = 1 WHERE datetime <= ?";
            case 3:
                return "UPDATE notice_button_histories SET dialog_displayed = 1 WHERE device_id = ? AND datetime <= ?";
            case 4:
                return "DELETE FROM notice_button_histories WHERE datetime < ?";
            default:
                return "DELETE FROM notice_button_histories";
        }
    }
}
