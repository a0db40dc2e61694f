/*
 * Renders a RecyclerView list of Message2 rows for one GpsDevice, using four row layouts: device
 * notifications, device voice messages, messages from other users and the signed-in user's own
 * messages. getItemViewType chooses the layout from each item's kind and owner, onCreateViewHolder
 * inflates it, and onBindViewHolder fills it. Binding uses the followers list for colours and mail
 * addresses, readCheckPoints for read-receipt icons, and AppPreferences for the signed-in user id
 * that separates own messages from others'. Playback state is shared between each item's playing
 * and countdownText fields and the single playTimer. togglePlayback, startCountdown and
 * stopPlayback change that state and then ask RecyclerView to rebind the affected rows.
 */
package app.device.notification;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.amplify.observe.UserColor;
import app.notification.NotificationActionLauncher;
import app.notification.NotificationTouchListener;
import app.ui.state.ListMutator;

import com.amplifyframework.datastore.generated.model.DeviceFollower;
import com.amplifyframework.datastore.generated.model.ReadCheckPoint;
import com.bumptech.glide.Glide;

import app.sync.AppPreferences;
import compare.SwitchComparator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;




import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import listeners.ReadersClickListener;



/**
 * Adapter over a raw items list that must hold Message2 values; every accessor casts its element,
 * so any other type fails with ClassCastException at the first bind or lookup. Positions from
 * RecyclerView index items directly, so the list must only change size together with a matching
 * notify call.
 */
public final class DeviceNotificationAdapter extends RecyclerView.Adapter {
    /**
     * Device whose name and profile picture appear on notification and device-message rows. Its
     * picture also stands in for a reader whose user id is null or 0 on own-message rows.
     */
    public final GpsDevice device;
    /**
     * DeviceFollower entries, searched linearly by followUserId to colour and label other users'
     * messages and reader icons. A user with no matching entry gets a fallback colour.
     */
    public final List followers;
    public NotificationActionLauncher callback;
    public final Context context;
    /**
     * Row index that shows the unread header, checked only for kind 5 rows and for kind 6 rows
     * from other users. A value outside 0..size-1 shows the header on no row.
     */
    public final int unreadPosition;
    /**
     * The one countdown shared by all rows. It is null until startCountdown builds it and again
     * after togglePlayback cancels it, and startCountdown builds a new one only while it is null.
     */
    public PlaybackCountdown playTimer;
    /**
     * ReadCheckPoint records that each own-message row filters down to its own readers during
     * binding.
     */
    public List readCheckPoints;
    /**
     * Rows in display order. getDateHeaderVisibility compares each row with the one before it, so
     * this order decides where date headers appear.
     */
    public List items;

    /**
     * Keeps the given list references as they are, so later changes the caller makes to them are
     * visible here; i becomes unreadPosition.
     */
    public DeviceNotificationAdapter(Context context, GpsDevice gpsDevice, List readCheckPoints, int i, List list, List arrayList) {
        this.context = context;
        this.device = gpsDevice;
        this.readCheckPoints = readCheckPoints;
        this.unreadPosition = i;
        this.followers = list;
        this.items = arrayList;
    }

    /**
     * Handles a tap on row i's play control and picks one of three cases from row i's playing flag
     * and findPlayingIndex. If the tapped row is playing it stops; if another row is playing it
     * switches; if nothing is playing it starts. Example: row 1 playing and row 4 tapped gives
     * playingIndex 1, so the second branch cancels the timer, clears row 1, marks row 4 and starts
     * a fresh countdown for row 4.
     */
    public static final void togglePlayback(DeviceNotificationAdapter deviceNotificationAdapter, int i, Context context) {
        // Computed before any flag changes, so every branch below sees the state as it was at tap
        // time.
        int playingIndex = deviceNotificationAdapter.findPlayingIndex();
        // If row i is playing, findPlayingIndex cannot return -1. So every tap on a playing row
        // takes this stop branch.
        if (((Message2) deviceNotificationAdapter.items.get(i)).playing && playingIndex >= 0) {
            CountDownTimer timer = deviceNotificationAdapter.playTimer;
            if (timer != null) {
                timer.cancel();
            }
            // Setting the field to null after cancel lets the next startCountdown build a new
            // timer; startCountdown does nothing while a timer is still held.
            deviceNotificationAdapter.playTimer = null;
            ((Message2) deviceNotificationAdapter.items.get(i)).playing = false;
            Message2 item = (Message2) deviceNotificationAdapter.items.get(i);
            // Resets countdownText to the full duration, so the next play starts its display from
            // the beginning. This branch formats with the adapter's own context, while the other
            // two use the context argument.
            String countdownText = formatRemainingTime(((Message2) deviceNotificationAdapter.items.get(i)).timeMillis, true, deviceNotificationAdapter.context);
            // getClass() acts only as a null check here: it throws NullPointerException on a null
            // list slot before the field is written.
            item.getClass();
            item.countdownText = countdownText;
            // Rebinding row i swaps the stop icon back to play through getPlayIconRes, and the row
            // shows remainingTime again because playing is now false.
            deviceNotificationAdapter.notifyItemChanged(i);
            return;
        }
        // Switch case: row i is not playing, so here playingIndex always points at a different
        // row.
        if (!((Message2) deviceNotificationAdapter.items.get(i)).playing && playingIndex >= 0) {
            CountDownTimer timer = deviceNotificationAdapter.playTimer;
            if (timer != null) {
                timer.cancel();
            }
            // Clearing playTimer before startCountdown is what makes it build a timer for row i
            // rather than keep the previous row's timer.
            deviceNotificationAdapter.playTimer = null;
            ((Message2) deviceNotificationAdapter.items.get(playingIndex)).playing = false;
            ((Message2) deviceNotificationAdapter.items.get(i)).playing = true;
            Message2 item = (Message2) deviceNotificationAdapter.items.get(i);
            String countdownText = formatRemainingTime(((Message2) deviceNotificationAdapter.items.get(i)).timeMillis, true, context);
            item.getClass();
            item.countdownText = countdownText;
            // Both rows are rebound: the old row gets its play icon and full time, the new row
            // gets its stop icon and countdownText.
            deviceNotificationAdapter.notifyItemChanged(playingIndex);
            deviceNotificationAdapter.notifyItemChanged(i);
            // startCountdown only constructs the timer; it is started separately just below.
            deviceNotificationAdapter.startCountdown(i);
            CountDownTimer newTimer = deviceNotificationAdapter.playTimer;
            if (newTimer != null) {
                newTimer.start();
            }
            return;
        }
        ((Message2) deviceNotificationAdapter.items.get(i)).playing = true;
        // Start case: no row is playing, so only row i changes state.
        Message2 item = (Message2) deviceNotificationAdapter.items.get(i);
        String countdownText = formatRemainingTime(((Message2) deviceNotificationAdapter.items.get(i)).timeMillis, true, context);
        item.getClass();
        item.countdownText = countdownText;
        deviceNotificationAdapter.notifyItemChanged(i);
        // startCountdown builds a timer only when playTimer is null. If a timer object is still
        // held here, that same object is started instead.
        deviceNotificationAdapter.startCountdown(i);
        CountDownTimer timer = deviceNotificationAdapter.playTimer;
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Rounds millis up to whole seconds, pads the result to at least two digits, and inserts it
     * into one of two string templates chosen by forCountdown. Examples: 7200 gives ceil(7.2) = 8,
     * so "08"; 65000 gives "65"; 0 gives "00"; 150000 gives "150", because padStart never
     * truncates.
     */
    public static String formatRemainingTime(long millis, boolean forCountdown, Context context) {
        String string = context.getString(forCountdown ? R.string.TOP_S11_5_3_6 : R.string.TOP_S11_8_1_3, StringsKt.padStart(String.valueOf((int) Math.ceil((double) millis / 1000)), 2, '0'));
        // Throws NullPointerException only if getString returned null; the second argument is just
        // the error text.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …adStart(2, '0')\n        )");
        return string;
    }

    /**
     * Picks the header text for row i. It uses one fixed string when e_2.z gives the same value
     * for now and for the message date, and a second fixed string when e_2.z of the message date
     * equals midnight at the start of yesterday. Otherwise it shows the date in Japanese month,
     * day and weekday form.
     */
    public final String formatDateHeader(Context context, int i) {
        String string;
        if (com.bumptech.glide.e_2.z(new Date()) == com.bumptech.glide.e_2.z(((Message2) this.items.get(i)).date)) {
            string = context.getString(R.string.TOP_S11_4_1);
        } else {
            // Builds midnight at the start of yesterday in the default time zone. Field 6 is
            // DAY_OF_YEAR, moved back by one (add rolls over month and year as needed), and fields
            // 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, all zeroed.
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(6, -1);
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            // Matches only when e_2.z of the message date equals that exact millisecond value; any
            // other result falls through to the formatted date.
            if (calendar.getTimeInMillis() == com.bumptech.glide.e_2.z(((Message2) this.items.get(i)).date)) {
                string = context.getString(R.string.TOP_S11_4_2);
            } else {
                Date messageDate = ((Message2) this.items.get(i)).date;
                Intrinsics.checkNotNullParameter(messageDate, "<this>");
                // Example: a message dated 5 March on a Tuesday formats as 3月5日(火), since the
                // Japanese locale supplies the short weekday name.
                string = new SimpleDateFormat("M月d日(E)", Locale.JAPANESE).format(messageDate);
                Intrinsics.checkNotNullExpressionValue(string, "SimpleDateFormat(\"M月d日(E…le.JAPANESE).format(this)");
            }
        }
        Intrinsics.checkNotNullExpressionValue(string, "when {\n            Date(…yDateJpWithWeek\n        }");
        return string;
    }

    /**
     * Returns View.VISIBLE (0) for row 0 and for any row whose e_2.z value differs from the
     * previous row's; otherwise it returns View.GONE (8). Example: rows whose z values are A, A, B
     * show headers on rows 0 and 2 only.
     */
    public final int getDateHeaderVisibility(int i) {
        // The i == 0 test short-circuits, so items.get(i - 1) is never called with -1.
        if (i == 0 || com.bumptech.glide.e_2.z(((Message2) this.items.get(i)).date) != com.bumptech.glide.e_2.z(((Message2) this.items.get(i - 1)).date)) {
            return 0;
        }
        return 8;
    }

    // Visible only for the newest message that the current user did not send.
    public final int getUnreadHeaderVisibility(int i) {
        // Searches from the end of the list for the last row that qualifies and compares its index
        // with i.
        int nextIndex;
        List list = this.items;
        // The iterator starts past the last element, so each previous() call walks one row toward
        // the front.
        ListIterator listIterator = list.listIterator(list.size());
        while (true) {
            if (listIterator.hasPrevious()) {
                Message2 message2 = (Message2) listIterator.previous();
                int kind = message2.kind;
                // Only kinds 5 and 6 qualify, and only when ownerId differs from the signed-in
                // user's id. So device voice messages and other users' messages count, but own
                // messages never do.
                if (kind == 5 || kind == 6) {
                    if (message2.ownerId != AppPreferences.getInstance().getUserId()) {
                        // Right after previous() returns an element, nextIndex() equals that
                        // element's position, which recovers the matching row's index.
                        nextIndex = listIterator.nextIndex();
                        break;
                    }
                }
            } else {
                // With no qualifying row, -1 never equals a valid position, so every row gets
                // View.GONE.
                nextIndex = -1;
                break;
            }
        }
        // onBindViewHolder applies this result to the long-tap hint, not to an unread header.
        // Example: kinds [5 from another owner, 6 own, 0] put the match at index 0, so only row 0
        // returns 0 (VISIBLE).
        return nextIndex == i ? 0 : 8;
    }

    /**
     * Returns the stop icon while the row is playing and the play icon otherwise. isDevice picks
     * the device-message drawables; false picks the ones shared by other users' and own messages.
     */
    public final int getPlayIconRes(int i, boolean isDevice) {
        return ((Message2) this.items.get(i)).playing ? isDevice ? R.drawable.ic_stop_device : R.drawable.ic_stop_other : isDevice ? R.drawable.ic_play_in_message_device : R.drawable.ic_play_in_message;
    }

    /**
     * Linear scan returning the first playing index, or -1 if none. If several flags are set, only
     * the lowest index is reported; for example, playing flags [false, true, true] give 1.
     */
    public final int findPlayingIndex() {
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((Message2) it.next()).playing) {
                break;
            }
            i++;
        }
        return i;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // An empty list yields -1, which onCreateViewHolder routes to its default case.
        if (this.items.isEmpty()) {
            return -1;
        }
        return (((Message2) this.items.get(i)).kind != 6 || ((Message2) this.items.get(i)).ownerId != AppPreferences.getInstance().getUserId()) ? ((Message2) this.items.get(i)).kind : 7;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = this.context;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3: {
                // attachToRoot false leaves adding the view to RecyclerView; the parent is still
                // passed so its layout params are applied to the inflated root.
                View view = LayoutInflater.from(context).inflate(R.layout.item_top_s11_device_notification, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                DeviceNotificationViewHolder holder = new DeviceNotificationViewHolder(view);
                View itemView = holder.itemView;
                holder.notifDateHeader = (LinearLayout) itemView.findViewById(R.id.view_device_notification_date_header);
                holder.notifDateHeaderText = (TextView) itemView.findViewById(R.id.txt_device_notification_date_header);
                holder.notifUnreadHeader = (LinearLayout) itemView.findViewById(R.id.view_device_notification_unread_header);
                holder.notifUserIcon = (ImageView) itemView.findViewById(R.id.img_device_notification_user_icon);
                holder.notifName = (TextView) itemView.findViewById(R.id.txt_device_notification_name);
                holder.notifTypeIcon = (ImageView) itemView.findViewById(R.id.img_device_notification_type);
                holder.notifMessage = (TextView) itemView.findViewById(R.id.txt_device_notification_message);
                holder.notifDateTime = (TextView) itemView.findViewById(R.id.txt_device_notification_date_time);
                return holder;
            }
            case 4:
            case 5: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_top_s11_device_message, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                DeviceNotificationViewHolder holder = new DeviceNotificationViewHolder(view);
                View itemView = holder.itemView;
                holder.deviceDateHeader = (LinearLayout) itemView.findViewById(R.id.view_device_date_header);
                holder.deviceDateHeaderText = (TextView) itemView.findViewById(R.id.txt_device_date_header);
                holder.deviceUnreadHeader = (LinearLayout) itemView.findViewById(R.id.view_device_unread_header);
                holder.deviceUserIcon = (ImageView) itemView.findViewById(R.id.img_device_message_icon);
                holder.deviceName = (TextView) itemView.findViewById(R.id.txt_device_name);
                holder.devicePlayIcon = (ImageView) itemView.findViewById(R.id.img_device_play_message);
                holder.deviceMessageTime = (TextView) itemView.findViewById(R.id.txt_device_message_time);
                holder.deviceMessageTimeArea = (LinearLayout) itemView.findViewById(R.id.view_device_message_time);
                holder.deviceRecording = (TextView) itemView.findViewById(R.id.txt_device_recording);
                holder.deviceMessageDateTime = (TextView) itemView.findViewById(R.id.txt_device_message_date_time);
                holder.deviceLongTap = (TextView) itemView.findViewById(R.id.txt_device_long_tap);
                return holder;
            }
            case 6: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_top_s11_other_message, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                DeviceNotificationViewHolder holder = new DeviceNotificationViewHolder(view);
                View itemView = holder.itemView;
                holder.otherDateHeader = (LinearLayout) itemView.findViewById(R.id.view_other_date_header);
                holder.otherDateHeaderText = (TextView) itemView.findViewById(R.id.txt_other_date_header);
                holder.otherUnreadHeader = (LinearLayout) itemView.findViewById(R.id.view_other_unread_header);
                TextView unreadHeaderText = (TextView) itemView.findViewById(R.id.txt_other_unread_header);
                holder.otherUserIcon = (ImageView) itemView.findViewById(R.id.img_other_user_icon);
                holder.otherMailAddress = (TextView) itemView.findViewById(R.id.txt_other_mail_address);
                holder.otherPlayIcon = (ImageView) itemView.findViewById(R.id.img_other_play_message);
                holder.otherMessageTime = (TextView) itemView.findViewById(R.id.txt_other_message_time);
                holder.otherMessageTimeArea = (LinearLayout) itemView.findViewById(R.id.view_other_message_time);
                holder.otherDateTime = (TextView) itemView.findViewById(R.id.txt_other_message_date_time);
                holder.otherLongTap = (TextView) itemView.findViewById(R.id.txt_other_long_tap);
                return holder;
            }
            case 7: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_top_s11_own_message, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                DeviceNotificationViewHolder holder = new DeviceNotificationViewHolder(view);
                // For own messages the view lookups are left to the holder's findViews rather than
                // done inline here.
                holder.findViews();
                return holder;
            }
            default: {
                // Unknown types, including -1 from an empty list, fall back to the own-message
                // layout.
                View view = LayoutInflater.from(context).inflate(R.layout.item_top_s11_own_message, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                DeviceNotificationViewHolder holder = new DeviceNotificationViewHolder(view);
                holder.findViews();
                return holder;
            }
        }
    }

    /**
     * Builds a PlaybackCountdown for row i only when no timer is held, leaving an existing one
     * unchanged. It never starts the timer; the caller must call start(), as togglePlayback does.
     */
    public final void startCountdown(int i) {
        if (this.playTimer == null) {
            // The duration is row i's timeMillis at creation time. ListMutator and ActionCallback
            // both receive this adapter and the row position.
            this.playTimer = new PlaybackCountdown(((Message2) this.items.get(i)).timeMillis, new ListMutator(this, i), new ActionCallback(this, i, 6));
        }
    }

    /**
     * Clears the first playing row's flag and rebinds it, so it shows its play icon and full
     * duration again. playTimer is left untouched, and rows after the first playing one are not
     * checked.
     */
    public final void stopPlayback() {
        int playingIndex = findPlayingIndex();
        if (playingIndex >= 0) {
            ((Message2) this.items.get(playingIndex)).playing = false;
            notifyItemChanged(playingIndex);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeviceNotificationViewHolder holder = (DeviceNotificationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Message2 message2 = (Message2) this.items.get(i);
        long durationMillis = message2.timeMillis;
        Context context = this.context;
        // Full-length time text used by idle rows; playing rows show countdownText instead.
        String remainingTime = formatRemainingTime(durationMillis, false, context);
        GpsDevice gpsDevice = this.device;
        int kind = message2.kind;
        Date date = message2.date;
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3: {
                // Visibility and text are set in both the shown and hidden cases because holders
                // are recycled; a header left visible from an earlier row would otherwise stay on
                // screen.
                if (getDateHeaderVisibility(i) == 0) {
                    View dateHeader = holder.notifDateHeader;
                    if (dateHeader != null) {
                        dateHeader.setVisibility(View.VISIBLE);
                    }
                    TextView dateHeaderText = holder.notifDateHeaderText;
                    if (dateHeaderText != null) {
                        dateHeaderText.setText(formatDateHeader(context, i));
                    }
                } else {
                    View dateHeader = holder.notifDateHeader;
                    if (dateHeader != null) {
                        dateHeader.setVisibility(View.GONE);
                    }
                    TextView dateHeaderText = holder.notifDateHeaderText;
                    if (dateHeaderText != null) {
                        dateHeaderText.setText("");
                    }
                }
                // Notification rows never show the unread header, whatever unreadPosition is.
                View unreadHeader = holder.notifUnreadHeader;
                if (unreadHeader != null) {
                    unreadHeader.setVisibility(View.GONE);
                }
                ImageView userIcon = holder.notifUserIcon;
                if (userIcon != null) {
                    // The picture is read from the profile folder under the app's external files
                    // directory, named by device id; for example, deviceId 42 loads 42.png there.
                    long deviceId = gpsDevice.deviceId;
                    Glide.with(userIcon).load(new File(context.getExternalFilesDir("profile"), deviceId + ".png")).into(userIcon);
                }
                TextView nameText = holder.notifName;
                if (nameText != null) {
                    nameText.setText(gpsDevice.name);
                }
                ImageView typeIcon = holder.notifTypeIcon;
                if (typeIcon != null) {
                    // Kinds 2 and 3 always get ic_watch_range_out. Other kinds choose by place: 0
                    // gives ic_home, 1 gives ic_school, and any other value gives
                    // ic_notification_spot.
                    typeIcon.setImageResource((kind == 2 || kind == 3) ? R.drawable.ic_watch_range_out : message2.place == 0 ? R.drawable.ic_home : message2.place == 1 ? R.drawable.ic_school : R.drawable.ic_notification_spot);
                }
                // Kinds 0 and 1 insert label into their template and use the normal text colour;
                // kinds 2 and 3 use fixed text in accent_secondary. Colour is set on every branch
                // so a recycled row never keeps another kind's colour.
                String label = message2.label;
                if (kind == 0) {
                    TextView messageText = holder.notifMessage;
                    if (messageText != null) {
                        messageText.setText(context.getString(R.string.TOP_S11_5_3_2_1, label));
                    }
                    TextView coloredText = holder.notifMessage;
                    if (coloredText != null) {
                        coloredText.setTextColor(context.getColor(R.color.text));
                    }
                } else if (kind != 1) {
                    if (kind != 2) {
                        if (kind == 3) {
                            TextView messageText = holder.notifMessage;
                            if (messageText != null) {
                                messageText.setText(context.getString(R.string.TOP_S11_5_3_2_4));
                            }
                            TextView coloredText = holder.notifMessage;
                            if (coloredText != null) {
                                coloredText.setTextColor(context.getColor(R.color.accent_secondary));
                            }
                        }
                    } else {
                        TextView messageText = holder.notifMessage;
                        if (messageText != null) {
                            messageText.setText(context.getString(R.string.TOP_S11_5_3_2_3));
                        }
                        TextView coloredText = holder.notifMessage;
                        if (coloredText != null) {
                            coloredText.setTextColor(context.getColor(R.color.accent_secondary));
                        }
                    }
                } else {
                    TextView messageText = holder.notifMessage;
                    if (messageText != null) {
                        messageText.setText(context.getString(R.string.TOP_S11_5_3_2_2, label));
                    }
                    TextView coloredText = holder.notifMessage;
                    if (coloredText != null) {
                        coloredText.setTextColor(context.getColor(R.color.text));
                    }
                }
                TextView dateTimeText = holder.notifDateTime;
                if (dateTimeText != null) {
                    dateTimeText.setText(com.bumptech.glide.e_2.E(date));
                    return;
                }
                return;
            }
            case 4:
            case 5: {
                // Listeners are attached before the kind 4 check, so recording rows also get
                // touch, click and long-click handlers even though their time views are then
                // hidden.
                View playIconTouch = holder.devicePlayIcon;
                if (playIconTouch != null) {
                    playIconTouch.setOnTouchListener(new NotificationTouchListener(2));
                }
                View messageTimeTouch = holder.deviceMessageTime;
                if (messageTimeTouch != null) {
                    messageTimeTouch.setOnTouchListener(new NotificationTouchListener(8));
                }
                View timeAreaClick = holder.deviceMessageTimeArea;
                if (timeAreaClick != null) {
                    // Click and long-click listeners are rebuilt on every bind with the current
                    // message and position, so a recycled holder never refers to the row it showed
                    // before.
                    timeAreaClick.setOnClickListener(new ItemClickListener(message2, this, i));
                }
                ImageView playIcon = holder.devicePlayIcon;
                if (playIcon != null) {
                    playIcon.setImageResource(getPlayIconRes(i, true));
                }
                View timeAreaLongClick = holder.deviceMessageTimeArea;
                if (timeAreaLongClick != null) {
                    timeAreaLongClick.setOnLongClickListener(new ItemLongClickListener(message2, this, i));
                }
                ImageView userIcon = holder.deviceUserIcon;
                if (userIcon != null) {
                    long deviceId = gpsDevice.deviceId;
                    Glide.with(userIcon).load(new File(context.getExternalFilesDir("profile"), deviceId + ".png")).into(userIcon);
                }
                TextView nameText = holder.deviceName;
                if (nameText != null) {
                    nameText.setText(gpsDevice.name);
                }
                // Kind 4 rows show only the recording label. The play icon, duration, date-time,
                // both headers and the long-tap hint are hidden, and the method returns before any
                // of them is filled.
                if (kind == 4) {
                    View recording = holder.deviceRecording;
                    if (recording != null) {
                        recording.setVisibility(View.VISIBLE);
                    }
                    ImageView hiddenPlayIcon = holder.devicePlayIcon;
                    if (hiddenPlayIcon != null) {
                        hiddenPlayIcon.setVisibility(View.GONE);
                    }
                    View messageTime = holder.deviceMessageTime;
                    if (messageTime != null) {
                        messageTime.setVisibility(View.GONE);
                    }
                    View messageDateTime = holder.deviceMessageDateTime;
                    if (messageDateTime != null) {
                        messageDateTime.setVisibility(View.GONE);
                    }
                    View dateHeader = holder.deviceDateHeader;
                    if (dateHeader != null) {
                        dateHeader.setVisibility(View.GONE);
                    }
                    View unreadHeader = holder.deviceUnreadHeader;
                    if (unreadHeader != null) {
                        unreadHeader.setVisibility(View.GONE);
                    }
                    View longTap = holder.deviceLongTap;
                    if (longTap != null) {
                        longTap.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // Kind 5 path: every view hidden for kind 4 is switched back on below, since this
                // holder may last have shown a kind 4 row.
                if (getDateHeaderVisibility(i) == 0) {
                    View dateHeader = holder.deviceDateHeader;
                    if (dateHeader != null) {
                        dateHeader.setVisibility(View.VISIBLE);
                    }
                    TextView dateHeaderText = holder.deviceDateHeaderText;
                    if (dateHeaderText != null) {
                        dateHeaderText.setText(formatDateHeader(context, i));
                    }
                } else {
                    View dateHeader = holder.deviceDateHeader;
                    if (dateHeader != null) {
                        dateHeader.setVisibility(View.GONE);
                    }
                    TextView dateHeaderText = holder.deviceDateHeaderText;
                    if (dateHeaderText != null) {
                        dateHeaderText.setText("");
                    }
                }
                View unreadHeader = holder.deviceUnreadHeader;
                if (unreadHeader != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE; the header shows only on the row
                    // whose position equals unreadPosition.
                    unreadHeader.setVisibility(this.unreadPosition == i ? 0 : 8);
                }
                View recording = holder.deviceRecording;
                if (recording != null) {
                    recording.setVisibility(View.GONE);
                }
                ImageView shownPlayIcon = holder.devicePlayIcon;
                if (shownPlayIcon != null) {
                    shownPlayIcon.setVisibility(View.VISIBLE);
                }
                View messageTime = holder.deviceMessageTime;
                if (messageTime != null) {
                    messageTime.setVisibility(View.VISIBLE);
                }
                TextView messageTimeText = holder.deviceMessageTime;
                if (messageTimeText != null) {
                    // Idle rows show remainingTime; playing rows show countdownText as it was last
                    // written to the item.
                    messageTimeText.setText(!message2.playing ? remainingTime : message2.countdownText);
                }
                View messageDateTime = holder.deviceMessageDateTime;
                if (messageDateTime != null) {
                    messageDateTime.setVisibility(View.VISIBLE);
                }
                TextView messageDateTimeText = holder.deviceMessageDateTime;
                if (messageDateTimeText != null) {
                    messageDateTimeText.setText(com.bumptech.glide.e_2.E(date));
                }
                View longTap = holder.deviceLongTap;
                if (longTap != null) {
                    // Only the last kind 5 or kind 6 row in list order from someone other than the
                    // signed-in user shows the long-tap hint.
                    longTap.setVisibility(getUnreadHeaderVisibility(i));
                    return;
                }
                return;
            }
            case 6: {
                // Messages from other users. A kind 6 item whose ownerId equals the signed-in user
                // skips this block and continues to the own-message path below.
                if (message2.ownerId != AppPreferences.getInstance().getUserId()) {
                    View playIconTouch = holder.otherPlayIcon;
                    if (playIconTouch != null) {
                        playIconTouch.setOnTouchListener(new NotificationTouchListener(6));
                    }
                    ImageView playIcon = holder.otherPlayIcon;
                    if (playIcon != null) {
                        playIcon.setImageResource(getPlayIconRes(i, false));
                    }
                    View messageTimeTouch = holder.otherMessageTime;
                    if (messageTimeTouch != null) {
                        messageTimeTouch.setOnTouchListener(new NotificationTouchListener(7));
                    }
                    View timeAreaClick = holder.otherMessageTimeArea;
                    if (timeAreaClick != null) {
                        timeAreaClick.setOnClickListener(new ItemClickListener(this, message2, i, 0));
                    }
                    View timeAreaLongClick = holder.otherMessageTimeArea;
                    if (timeAreaLongClick != null) {
                        timeAreaLongClick.setOnLongClickListener(new ItemLongClickListener(this, message2, i, 0));
                    }
                    // Takes the first follower whose followUserId equals ownerId; entries with a
                    // null followUserId never match.
                    DeviceFollower deviceFollower = null;
                    for (Object candidate : this.followers) {
                        Integer followUserId = ((DeviceFollower) candidate).getFollowUserId();
                        if (followUserId != null && followUserId.intValue() == message2.ownerId) {
                            deviceFollower = (DeviceFollower) candidate;
                            break;
                        }
                    }
                    if (deviceFollower == null) {
                        ImageView userIcon = holder.otherUserIcon;
                        if (userIcon != null) {
                            // Unknown sender: uses the UserColor constant at index 6 when the enum
                            // has more than six constants, otherwise index 0, and shows a fixed
                            // string in place of a mail address.
                            Enum[] enumConstants = (Enum[]) UserColor.class.getEnumConstants();
                            userIcon.setImageResource(((UserColor) (enumConstants.length <= 6 ? enumConstants[0] : enumConstants[6])).getUserColor());
                        }
                        TextView mailAddressText = holder.otherMailAddress;
                        if (mailAddressText != null) {
                            mailAddressText.setText(context.getText(R.string.TOP_S11_5_2_3));
                        }
                    } else {
                        ImageView userIcon = holder.otherUserIcon;
                        if (userIcon != null) {
                            // Throws NullPointerException if the follower's userColor is null. An
                            // index at or past the enum length falls back to constant 0; for
                            // example, with 8 constants a colour of 9 shows constant 0.
                            Number userColor = deviceFollower.getUserColor();
                            Intrinsics.checkNotNullExpressionValue(userColor, "follower.userColor");
                            int intValue = userColor.intValue();
                            Enum[] enumConstants = (Enum[]) UserColor.class.getEnumConstants();
                            userIcon.setImageResource(((UserColor) (intValue < enumConstants.length ? enumConstants[intValue] : enumConstants[0])).getUserColor());
                        }
                        TextView mailAddressText = holder.otherMailAddress;
                        if (mailAddressText != null) {
                            mailAddressText.setText(deviceFollower.getMailAddress());
                        }
                    }
                    // The date header is handled as in the other kinds, with the header shown and
                    // set, or hidden and cleared, on every bind.
                    if (getDateHeaderVisibility(i) == 0) {
                        View dateHeader = holder.otherDateHeader;
                        if (dateHeader != null) {
                            dateHeader.setVisibility(View.VISIBLE);
                        }
                        TextView dateHeaderText = holder.otherDateHeaderText;
                        if (dateHeaderText != null) {
                            dateHeaderText.setText(formatDateHeader(context, i));
                        }
                    } else {
                        View dateHeader = holder.otherDateHeader;
                        if (dateHeader != null) {
                            dateHeader.setVisibility(View.GONE);
                        }
                        TextView dateHeaderText = holder.otherDateHeaderText;
                        if (dateHeaderText != null) {
                            dateHeaderText.setText("");
                        }
                    }
                    View unreadHeader = holder.otherUnreadHeader;
                    if (unreadHeader != null) {
                        unreadHeader.setVisibility(this.unreadPosition == i ? 0 : 8);
                    }
                    TextView messageTimeText = holder.otherMessageTime;
                    if (messageTimeText != null) {
                        messageTimeText.setText(!message2.playing ? remainingTime : message2.countdownText);
                    }
                    TextView dateTimeText = holder.otherDateTime;
                    if (dateTimeText != null) {
                        dateTimeText.setText(com.bumptech.glide.e_2.E(date));
                    }
                    View longTap = holder.otherLongTap;
                    if (longTap != null) {
                        longTap.setVisibility(getUnreadHeaderVisibility(i));
                        return;
                    }
                    return;
                }
                // Check points read after this message was sent, one per id.
                List checkPoints = this.readCheckPoints;
                // A check point counts when its read time is at or after the message time, so
                // equal milliseconds count as read.
                ArrayList readAfterMessage = new ArrayList();
                for (Object checkPoint : checkPoints) {
                    if (date.getTime() <= ((ReadCheckPoint) checkPoint).getReadDate().toDate().getTime()) {
                        readAfterMessage.add(checkPoint);
                    }
                }
                // Sorting with SwitchComparator(24) happens before deduplication. For repeated
                // ids, whichever entry sorts first is kept, and the resulting order decides which
                // readers fill the three icon slots.
                Iterable sortedCheckPoints = CollectionsKt.sortedWith(readAfterMessage, new SwitchComparator(24));
                HashSet seenIds = new HashSet();
                ArrayList distinctCheckPoints = new ArrayList();
                for (Object checkPoint : sortedCheckPoints) {
                    // HashSet.add returns false for an id already seen, which drops every later
                    // duplicate while keeping the sorted order.
                    if (seenIds.add(((ReadCheckPoint) checkPoint).getId())) {
                        distinctCheckPoints.add(checkPoint);
                    }
                }
                // This list is both counted for the icons below and handed to the readers click
                // listener.
                List readers = distinctCheckPoints;
                View playIconTouch = holder.ownPlayIcon;
                if (playIconTouch != null) {
                    playIconTouch.setOnTouchListener(new NotificationTouchListener(9));
                }
                ImageView playIcon = holder.ownPlayIcon;
                if (playIcon != null) {
                    playIcon.setImageResource(getPlayIconRes(i, false));
                }
                View messageTimeTouch = holder.ownMessageTime;
                if (messageTimeTouch != null) {
                    messageTimeTouch.setOnTouchListener(new NotificationTouchListener(10));
                }
                TextView messageTimeText = holder.ownMessageTime;
                if (messageTimeText != null) {
                    messageTimeText.setText(!message2.playing ? remainingTime : message2.countdownText);
                }
                View timeAreaClick = holder.ownMessageTimeArea;
                if (timeAreaClick != null) {
                    timeAreaClick.setOnClickListener(new ItemClickListener(this, message2, i, 2));
                }
                View timeAreaLongClick = holder.ownMessageTimeArea;
                if (timeAreaLongClick != null) {
                    timeAreaLongClick.setOnLongClickListener(new ItemLongClickListener(this, message2, i, 2));
                }
                // INVISIBLE rather than GONE keeps the readers box's space in the layout when
                // nobody has read the message yet.
                if (readers.isEmpty()) {
                    View readersBox = holder.ownReadersBox;
                    if (readersBox != null) {
                        readersBox.setVisibility(View.INVISIBLE);
                    }
                } else {
                    View readersBox = holder.ownReadersBox;
                    if (readersBox != null) {
                        readersBox.setVisibility(View.VISIBLE);
                    }
                    // Up to three reader icons; more readers are shown as a count.
                    int size = readers.size();
                    // One reader: only the first icon is visible and the count text is hidden.
                    if (size == 1) {
                        ImageView readerIcon1 = holder.ownReaderIcon1;
                        if (readerIcon1 != null) {
                            readerIcon1.setVisibility(View.VISIBLE);
                        }
                        ImageView readerIcon2 = holder.ownReaderIcon2;
                        if (readerIcon2 != null) {
                            readerIcon2.setVisibility(View.GONE);
                        }
                        ImageView readerIcon3 = holder.ownReaderIcon3;
                        if (readerIcon3 != null) {
                            readerIcon3.setVisibility(View.GONE);
                        }
                        View moreText = holder.ownMoreText;
                        if (moreText != null) {
                            moreText.setVisibility(View.GONE);
                        }
                        // A null or 0 read user id shows the device's profile picture instead of a
                        // colour; any other id is looked up among the followers.
                        Integer readUserId = ((ReadCheckPoint) readers.get(0)).getReadUserId();
                        if (readUserId != null && readUserId.intValue() != 0) {
                            DeviceFollower firstReader = null;
                            for (Object candidate : this.followers) {
                                Integer followUserId = ((DeviceFollower) candidate).getFollowUserId();
                                Integer firstReadUserId = ((ReadCheckPoint) readers.get(0)).getReadUserId();
                                int readerId = firstReadUserId == null ? 0 : firstReadUserId.intValue();
                                if (followUserId != null && followUserId.intValue() == readerId) {
                                    firstReader = (DeviceFollower) candidate;
                                    break;
                                }
                            }
                            ImageView firstIcon = holder.ownReaderIcon1;
                            if (firstIcon != null) {
                                Number userColor;
                                if (firstReader != null) {
                                    userColor = firstReader.getUserColor();
                                } else {
                                    // A reader not among followers gets colour index 6, which
                                    // still falls back to constant 0 when the enum has six or
                                    // fewer constants.
                                    userColor = 6;
                                }
                                Intrinsics.checkNotNullExpressionValue(userColor, "if (fd != null) fd.userColor else 6");
                                int intValue = userColor.intValue();
                                Enum[] enumConstants = (Enum[]) UserColor.class.getEnumConstants();
                                firstIcon.setImageResource(((UserColor) (intValue < enumConstants.length ? enumConstants[intValue] : enumConstants[0])).getUserColor());
                            }
                        } else {
                            ImageView firstIcon = holder.ownReaderIcon1;
                            if (firstIcon != null) {
                                long deviceId = gpsDevice.deviceId;
                                Glide.with(firstIcon).load(new File(context.getExternalFilesDir("profile"), deviceId + ".png")).into(firstIcon);
                            }
                        }
                    } else {
                        // Three or more readers; exactly two is handled in the else branch further
                        // down.
                        if (size != 2) {
                            ImageView readerIcon1 = holder.ownReaderIcon1;
                            if (readerIcon1 != null) {
                                readerIcon1.setVisibility(View.VISIBLE);
                            }
                            ImageView readerIcon2 = holder.ownReaderIcon2;
                            if (readerIcon2 != null) {
                                readerIcon2.setVisibility(View.VISIBLE);
                            }
                            ImageView readerIcon3 = holder.ownReaderIcon3;
                            if (readerIcon3 != null) {
                                readerIcon3.setVisibility(View.VISIBLE);
                            }
                            if (readers.size() > 3) {
                                // Number of readers beyond the three icons, capped at 99: 5
                                // readers give 2, and 150 readers give 99.
                                int min = Math.min(readers.size() - 3, 99);
                                TextView moreText = holder.ownMoreText;
                                if (moreText != null) {
                                    moreText.setText(context.getString(R.string.TOP_S11_5_6, String.valueOf(min)));
                                }
                                View moreView = holder.ownMoreText;
                                if (moreView != null) {
                                    moreView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                View moreView = holder.ownMoreText;
                                if (moreView != null) {
                                    moreView.setVisibility(View.GONE);
                                }
                            }
                            // The first icon follows the same rule as the single-reader case:
                            // device picture for a null or 0 id, otherwise a follower colour.
                            Integer readUserId = ((ReadCheckPoint) readers.get(0)).getReadUserId();
                            if (readUserId != null && readUserId.intValue() != 0) {
                                DeviceFollower firstReader = null;
                                for (Object candidate : this.followers) {
                                    Integer followUserId = ((DeviceFollower) candidate).getFollowUserId();
                                    Integer firstReadUserId = ((ReadCheckPoint) readers.get(0)).getReadUserId();
                                    int readerId = firstReadUserId == null ? 0 : firstReadUserId.intValue();
                                    if (followUserId != null && followUserId.intValue() == readerId) {
                                        firstReader = (DeviceFollower) candidate;
                                        break;
                                    }
                                }
                                ImageView firstIcon = holder.ownReaderIcon1;
                                if (firstIcon != null) {
                                    Number userColor;
                                    if (firstReader != null) {
                                        userColor = firstReader.getUserColor();
                                    } else {
                                        userColor = 6;
                                    }
                                    Intrinsics.checkNotNullExpressionValue(userColor, "if (fd != null) fd.userColor else 6");
                                    int intValue = userColor.intValue();
                                    Enum[] enumConstants = (Enum[]) UserColor.class.getEnumConstants();
                                    firstIcon.setImageResource(((UserColor) (intValue < enumConstants.length ? enumConstants[intValue] : enumConstants[0])).getUserColor());
                                }
                            } else {
                                ImageView firstIcon = holder.ownReaderIcon1;
                                if (firstIcon != null) {
                                    long deviceId = gpsDevice.deviceId;
                                    Glide.with(firstIcon).load(new File(context.getExternalFilesDir("profile"), deviceId + ".png")).into(firstIcon);
                                }
                            }
                            // The second and third icons always take a follower colour, 6 when
                            // unmatched. Unlike the first icon they have no device-picture case; a
                            // null id is looked up as 0.
                            DeviceFollower secondReader = null;
                            for (Object candidate : this.followers) {
                                Integer followUserId = ((DeviceFollower) candidate).getFollowUserId();
                                Integer secondReadUserId = ((ReadCheckPoint) readers.get(1)).getReadUserId();
                                int readerId = secondReadUserId == null ? 0 : secondReadUserId.intValue();
                                if (followUserId != null && followUserId.intValue() == readerId) {
                                    secondReader = (DeviceFollower) candidate;
                                    break;
                                }
                            }
                            ImageView secondIcon = holder.ownReaderIcon2;
                            if (secondIcon != null) {
                                Number userColor;
                                if (secondReader != null) {
                                    userColor = secondReader.getUserColor();
                                } else {
                                    userColor = 6;
                                }
                                Intrinsics.checkNotNullExpressionValue(userColor, "if (ff != null) ff.userColor else 6");
                                int intValue = userColor.intValue();
                                Enum[] enumConstants = (Enum[]) UserColor.class.getEnumConstants();
                                secondIcon.setImageResource(((UserColor) (intValue < enumConstants.length ? enumConstants[intValue] : enumConstants[0])).getUserColor());
                            }
                            DeviceFollower thirdReader = null;
                            for (Object candidate : this.followers) {
                                Integer followUserId = ((DeviceFollower) candidate).getFollowUserId();
                                Integer thirdReadUserId = ((ReadCheckPoint) readers.get(2)).getReadUserId();
                                int readerId = thirdReadUserId == null ? 0 : thirdReadUserId.intValue();
                                if (followUserId != null && followUserId.intValue() == readerId) {
                                    thirdReader = (DeviceFollower) candidate;
                                    break;
                                }
                            }
                            ImageView thirdIcon = holder.ownReaderIcon3;
                            if (thirdIcon != null) {
                                Number userColor;
                                if (thirdReader != null) {
                                    userColor = thirdReader.getUserColor();
                                } else {
                                    userColor = 6;
                                }
                                Intrinsics.checkNotNullExpressionValue(userColor, "if (ft != null) ft.userColor else 6");
                                int intValue = userColor.intValue();
                                Enum[] enumConstants = (Enum[]) UserColor.class.getEnumConstants();
                                thirdIcon.setImageResource(((UserColor) (intValue < enumConstants.length ? enumConstants[intValue] : enumConstants[0])).getUserColor());
                            }
                        } else {
                            // Exactly two readers: two icons, with the third icon and the count
                            // text hidden.
                            ImageView readerIcon1 = holder.ownReaderIcon1;
                            if (readerIcon1 != null) {
                                readerIcon1.setVisibility(View.VISIBLE);
                            }
                            ImageView readerIcon2 = holder.ownReaderIcon2;
                            if (readerIcon2 != null) {
                                readerIcon2.setVisibility(View.VISIBLE);
                            }
                            ImageView readerIcon3 = holder.ownReaderIcon3;
                            if (readerIcon3 != null) {
                                readerIcon3.setVisibility(View.GONE);
                            }
                            View moreView = holder.ownMoreText;
                            if (moreView != null) {
                                moreView.setVisibility(View.GONE);
                            }
                            // Same first-icon rule again, followed by the second icon's colour
                            // lookup.
                            Integer readUserId = ((ReadCheckPoint) readers.get(0)).getReadUserId();
                            if (readUserId != null && readUserId.intValue() != 0) {
                                DeviceFollower firstReader = null;
                                for (Object candidate : this.followers) {
                                    Integer followUserId = ((DeviceFollower) candidate).getFollowUserId();
                                    Integer firstReadUserId = ((ReadCheckPoint) readers.get(0)).getReadUserId();
                                    int readerId = firstReadUserId == null ? 0 : firstReadUserId.intValue();
                                    if (followUserId != null && followUserId.intValue() == readerId) {
                                        firstReader = (DeviceFollower) candidate;
                                        break;
                                    }
                                }
                                ImageView firstIcon = holder.ownReaderIcon1;
                                if (firstIcon != null) {
                                    Number userColor;
                                    if (firstReader != null) {
                                        userColor = firstReader.getUserColor();
                                    } else {
                                        userColor = 6;
                                    }
                                    Intrinsics.checkNotNullExpressionValue(userColor, "if (fd != null) fd.userColor else 6");
                                    int intValue = userColor.intValue();
                                    Enum[] enumConstants = (Enum[]) UserColor.class.getEnumConstants();
                                    firstIcon.setImageResource(((UserColor) (intValue < enumConstants.length ? enumConstants[intValue] : enumConstants[0])).getUserColor());
                                }
                            } else {
                                ImageView firstIcon = holder.ownReaderIcon1;
                                if (firstIcon != null) {
                                    long deviceId = gpsDevice.deviceId;
                                    Glide.with(firstIcon).load(new File(context.getExternalFilesDir("profile"), deviceId + ".png")).into(firstIcon);
                                }
                            }
                            DeviceFollower secondReader = null;
                            for (Object candidate : this.followers) {
                                Integer followUserId = ((DeviceFollower) candidate).getFollowUserId();
                                Integer secondReadUserId = ((ReadCheckPoint) readers.get(1)).getReadUserId();
                                int readerId = secondReadUserId == null ? 0 : secondReadUserId.intValue();
                                if (followUserId != null && followUserId.intValue() == readerId) {
                                    secondReader = (DeviceFollower) candidate;
                                    break;
                                }
                            }
                            ImageView secondIcon = holder.ownReaderIcon2;
                            if (secondIcon != null) {
                                Number userColor;
                                if (secondReader != null) {
                                    userColor = secondReader.getUserColor();
                                } else {
                                    userColor = 6;
                                }
                                Intrinsics.checkNotNullExpressionValue(userColor, "if (ff != null) ff.userColor else 6");
                                int intValue = userColor.intValue();
                                Enum[] enumConstants = (Enum[]) UserColor.class.getEnumConstants();
                                secondIcon.setImageResource(((UserColor) (intValue < enumConstants.length ? enumConstants[intValue] : enumConstants[0])).getUserColor());
                            }
                        }
                    }
                }
                // Touch listeners go on the readers area, the count text and all three icons on
                // every bind, whether or not those views are visible.
                View readersTouch = holder.ownReadersTouch;
                if (readersTouch != null) {
                    readersTouch.setOnTouchListener(new NotificationTouchListener(11));
                }
                View moreTouch = holder.ownMoreText;
                if (moreTouch != null) {
                    moreTouch.setOnTouchListener(new NotificationTouchListener(12));
                }
                View readerIcon1Touch = holder.ownReaderIcon1;
                if (readerIcon1Touch != null) {
                    readerIcon1Touch.setOnTouchListener(new NotificationTouchListener(3));
                }
                View readerIcon2Touch = holder.ownReaderIcon2;
                if (readerIcon2Touch != null) {
                    readerIcon2Touch.setOnTouchListener(new NotificationTouchListener(4));
                }
                View readerIcon3Touch = holder.ownReaderIcon3;
                if (readerIcon3Touch != null) {
                    readerIcon3Touch.setOnTouchListener(new NotificationTouchListener(5));
                }
                View readersBoxClick = holder.ownReadersBox;
                if (readersBoxClick != null) {
                    // The click handler receives this row's deduplicated, sorted readers list.
                    readersBoxClick.setOnClickListener(new ReadersClickListener(12, readers, this));
                }
                // The own-message date header follows the same rule as the other kinds, using
                // getDateHeaderVisibility against the previous row.
                if (getDateHeaderVisibility(i) == 0) {
                    View dateHeader = holder.ownDateHeader;
                    if (dateHeader != null) {
                        dateHeader.setVisibility(View.VISIBLE);
                    }
                    TextView dateHeaderText = holder.ownDateHeaderText;
                    if (dateHeaderText != null) {
                        dateHeaderText.setText(formatDateHeader(context, i));
                    }
                } else {
                    View dateHeader = holder.ownDateHeader;
                    if (dateHeader != null) {
                        dateHeader.setVisibility(View.GONE);
                    }
                    TextView dateHeaderText = holder.ownDateHeaderText;
                    if (dateHeaderText != null) {
                        dateHeaderText.setText("");
                    }
                }
                // Own messages never show the unread header.
                View unreadHeader = holder.ownUnreadHeader;
                if (unreadHeader != null) {
                    unreadHeader.setVisibility(View.GONE);
                }
                TextView messageTimeAgain = holder.ownMessageTime;
                if (messageTimeAgain != null) {
                    messageTimeAgain.setText(!message2.playing ? remainingTime : message2.countdownText);
                }
                TextView dateTimeText = holder.ownDateTime;
                if (dateTimeText != null) {
                    dateTimeText.setText(com.bumptech.glide.e_2.E(date));
                    return;
                }
                return;
            }
            // Any other kind binds nothing, so a recycled holder keeps whatever it last showed.
            default:
                return;
        }
    }
}
