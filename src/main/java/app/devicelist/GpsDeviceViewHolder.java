/*
 * Holds the views of one device row in a RecyclerView list. The constructor looks each one up by
 * id a single time, so binding code can set the profile image, name, battery icon and percent,
 * warning icon, address, last update, notice text, history icon and message badge without repeated
 * findViewById calls. Each lookup is null-checked at once, so a row layout missing any of these
 * ids fails when the holder is created, not later while binding. The casts fix the expected widget
 * types, so each id must name an ImageView or TextView as the field declares.
 */
package app.devicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class GpsDeviceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Redeclares itemView as its own public final field; it and the ViewHolder superclass field
     * both end up holding the same row root passed to the constructor.
     */
    public final View itemView;
    public final ImageView profileImage;
    public final TextView deviceNameLabel;
    public final ImageView batteryIcon;
    public final TextView batteryPercentLabel;
    public final ImageView exclamationIcon;
    public final TextView addressLabel;
    public final TextView lastUpdateLabel;
    public final TextView noticeButtonLabel;
    public final ImageView notificationHistoryIcon;
    public final TextView newMessageCountBadge;

    public GpsDeviceViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        View view = itemView.findViewById(R.id.img_profile);
        // checkNotNullExpressionValue throws a NullPointerException carrying the given text when
        // findViewById returns null; the text only labels the failure and does not affect the
        // check.
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.img_profile)");
        this.profileImage = (ImageView) view;
        View deviceNameView = itemView.findViewById(R.id.label_device_name);
        Intrinsics.checkNotNullExpressionValue(deviceNameView, "view.findViewById(R.id.label_device_name)");
        this.deviceNameLabel = (TextView) deviceNameView;
        View batteryIconView = itemView.findViewById(R.id.img_battery_level);
        Intrinsics.checkNotNullExpressionValue(batteryIconView, "view.findViewById(R.id.img_battery_level)");
        this.batteryIcon = (ImageView) batteryIconView;
        View batteryPercentView = itemView.findViewById(R.id.label_battery_percent);
        Intrinsics.checkNotNullExpressionValue(batteryPercentView, "view.findViewById(R.id.label_battery_percent)");
        this.batteryPercentLabel = (TextView) batteryPercentView;
        View exclamationView = itemView.findViewById(R.id.img_exclamation);
        Intrinsics.checkNotNullExpressionValue(exclamationView, "view.findViewById(R.id.img_exclamation)");
        this.exclamationIcon = (ImageView) exclamationView;
        View addressView = itemView.findViewById(R.id.label_address);
        Intrinsics.checkNotNullExpressionValue(addressView, "view.findViewById(R.id.label_address)");
        this.addressLabel = (TextView) addressView;
        View lastUpdateView = itemView.findViewById(R.id.label_last_update);
        Intrinsics.checkNotNullExpressionValue(lastUpdateView, "view.findViewById(R.id.label_last_update)");
        this.lastUpdateLabel = (TextView) lastUpdateView;
        View noticeButtonView = itemView.findViewById(R.id.label_notice_button_msg);
        Intrinsics.checkNotNullExpressionValue(noticeButtonView, "view.findViewById(R.id.label_notice_button_msg)");
        this.noticeButtonLabel = (TextView) noticeButtonView;
        View notificationHistoryView = itemView.findViewById(R.id.img_notification_history_button_on_top);
        Intrinsics.checkNotNullExpressionValue(notificationHistoryView, "view.findViewById(R.id.i\u2026on_history_button_on_top)");
        this.notificationHistoryIcon = (ImageView) notificationHistoryView;
        View badgeView = itemView.findViewById(R.id.label_new_message_count_badge);
        Intrinsics.checkNotNullExpressionValue(badgeView, "view.findViewById(R.id.l\u2026_new_message_count_badge)");
        this.newMessageCountBadge = (TextView) badgeView;

    }

}
