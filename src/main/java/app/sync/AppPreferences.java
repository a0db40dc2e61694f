package app.sync;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.fragment.LoginStatus;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;

/**
 * Wraps the app's default-named preferences; the last instance constructed becomes the static
 * instance.
 */
public final class AppPreferences {
    public static AppPreferences instance;
    public final SharedPreferences preferences;

    public AppPreferences(MiteneGpsApp app) {
        this.preferences = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        instance = this;
    }

    public final List getAppReviewDates() {
        Date date1;
        Date date2;
        Date date3;
        SharedPreferences pref = this.preferences;
        // Each review date is read only when its key exists, so an absent date stays null instead
        // of the epoch.
        if (pref.contains("app_review_display_date_1")) {
            date1 = new Date(pref.getLong("app_review_display_date_1", 0));
        } else {
            date1 = null;
        }
        if (pref.contains("app_review_display_date_2")) {
            date2 = new Date(pref.getLong("app_review_display_date_2", 0));
        } else {
            date2 = null;
        }
        if (pref.contains("app_review_display_date_3")) {
            date3 = new Date(pref.getLong("app_review_display_date_3", 0));
        } else {
            date3 = null;
        }
        // Collects all three slots, nulls included, and sorts them by date, nulls first.
        List list = CollectionsKt.listOf(new Date[]{date1, date2, date3});
        return CollectionsKt.sortedWith(list, Comparator.nullsFirst(Comparator.<Date>naturalOrder()));
    }

    public final LoginStatus getLoginStatus() {
        int i = this.preferences.getInt("login_status", 0);
        Enum[] enumConstants = (Enum[]) LoginStatus.class.getEnumConstants();
        Enum status;
        // An ordinal beyond the enum size falls back to the first constant; negative values are
        // not guarded.
        if (i >= enumConstants.length) {
            status = enumConstants[0];
        } else {
            status = enumConstants[i];
        }
        Intrinsics.checkNotNullExpressionValue(status, "enumClass.enumConstants.\u2026lse it[ordinal]\n        }");
        return (LoginStatus) status;
    }

    public final int getUserId() {
        return this.preferences.getInt("user_id", 0);
    }

    public final void setLoginStatus(LoginStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        SharedPreferences pref = this.preferences;
        Intrinsics.checkNotNullExpressionValue(pref, "pref");
        SharedPreferences.Editor editor = pref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Stored as the ordinal, so reordering LoginStatus changes what stored values mean.
        editor.putInt("login_status", status.ordinal());
        // apply writes asynchronously; a read right afterwards still sees the new value in memory.
        editor.apply();
    }

    public final void setUserId(Integer num) {
        SharedPreferences pref = this.preferences;
        Intrinsics.checkNotNullExpressionValue(pref, "pref");
        SharedPreferences.Editor editor = pref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // A null id is stored as 0, the same value getUserId returns when the key is absent.
        editor.putInt("user_id", num != null ? num.intValue() : 0);
        editor.apply();
    }

    public final void setVoiceMessageNotificationStatus(int status) {
        SharedPreferences pref = this.preferences;
        Intrinsics.checkNotNullExpressionValue(pref, "pref");
        SharedPreferences.Editor editor = pref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("voice_message_notification_status", status);
        editor.apply();
    }
}
