/*
 * Holds view references for a message-history row. The fields are grouped by row layout (notice,
 * device, other watcher, own message), and only the group matching the inflated layout is ever
 * filled; the others stay null. The own-message group is filled by findViews, which must run after
 * that layout is inflated and before binding. The other groups are assigned from outside this
 * class.
 */
package app.device.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.oblato.miteneGPS.R;

/**
 * Row of the message history (DeviceNotificationAdapter): one holder type for the four row
 * layouts; each layout fills only its own fields (the adapter looks up the notice, device and other
 * rows' views itself, [findViews] the own message row's).
 */
public final class DeviceNotificationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Notice-row group: set by the adapter, and null in every other row type.
     */
    public LinearLayout notifDateHeader;
    public TextView notifDateHeaderText;
    public LinearLayout notifUnreadHeader;
    public ImageView notifUserIcon;
    public TextView notifName;
    public ImageView notifTypeIcon;
    public TextView notifMessage;
    public TextView notifDateTime;

    /**
     * Device-message-row group; null unless the adapter assigns it.
     */
    public LinearLayout deviceDateHeader;
    public TextView deviceDateHeaderText;
    public LinearLayout deviceUnreadHeader;
    public ImageView deviceUserIcon;
    public TextView deviceName;
    public ImageView devicePlayIcon;
    public TextView deviceMessageTime;
    public LinearLayout deviceMessageTimeArea;
    public TextView deviceRecording;
    public TextView deviceMessageDateTime;
    public TextView deviceLongTap;

    /**
     * Other-watcher-row group; null unless the adapter assigns it.
     */
    public LinearLayout otherDateHeader;
    public TextView otherDateHeaderText;
    public LinearLayout otherUnreadHeader;
    public ImageView otherUserIcon;
    public TextView otherMailAddress;
    public ImageView otherPlayIcon;
    public TextView otherMessageTime;
    public LinearLayout otherMessageTimeArea;
    public TextView otherDateTime;
    public TextView otherLongTap;

    /**
     * Own-message-row group, filled only by findViews.
     */
    public LinearLayout ownDateHeader;
    public TextView ownDateHeaderText;
    public LinearLayout ownUnreadHeader;
    public ImageView ownPlayIcon;
    public TextView ownMessageTime;
    public LinearLayout ownMessageTimeArea;
    public TextView ownDateTime;
    public LinearLayout ownReadersBox;
    public LinearLayout ownReadersTouch;
    public ImageView ownReaderIcon1;
    public ImageView ownReaderIcon2;
    public ImageView ownReaderIcon3;
    public TextView ownMoreText;

    /**
     * Leaves every field null; no view is looked up here.
     */
    public DeviceNotificationViewHolder(View itemView) {
        super(itemView);
    }

    /** Looks up the views of the own message row (item_top_s11_own_message). */
    public void findViews() {
        // findViewById returns null for an id the inflated layout lacks, so calling this on
        // another row type leaves these fields null.
        ownDateHeader = itemView.findViewById(R.id.view_own_date_header);
        ownDateHeaderText = itemView.findViewById(R.id.txt_own_date_header);
        ownUnreadHeader = itemView.findViewById(R.id.view_own_unread_header);
        ownPlayIcon = itemView.findViewById(R.id.img_own_play_message);
        ownMessageTime = itemView.findViewById(R.id.txt_own_message_time);
        ownMessageTimeArea = itemView.findViewById(R.id.view_own_message_time);
        ownDateTime = itemView.findViewById(R.id.txt_own_message_date_time);
        ownReadersBox = itemView.findViewById(R.id.view_own_readers);
        // ownReadersTouch is the same view object as ownReadersBox, so a listener set on either
        // one lands on that single view.
        ownReadersTouch = ownReadersBox;
        ownReaderIcon1 = itemView.findViewById(R.id.img_own_reader_icon1);
        ownReaderIcon2 = itemView.findViewById(R.id.img_own_reader_icon2);
        ownReaderIcon3 = itemView.findViewById(R.id.img_own_reader_icon3);
        ownMoreText = itemView.findViewById(R.id.txt_own_more);
    }
}
