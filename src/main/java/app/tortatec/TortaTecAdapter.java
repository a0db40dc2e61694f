/*
 * Drives a RecyclerView in one of two modes, fixed by whichever constructor is used. Mode 0, built
 * from a lifecycle scope and a list of Notification.TortaTec, shows spot rows with departure and
 * arrival switches and starts a background load for each row. Mode 1, built from followers, a
 * GpsDevice and a list of user ids, shows the already-read rows. The fields source, spots and
 * items change meaning with the mode, so each method switches on kind before casting them, and
 * onCreateViewHolder must return the holder type that onBindViewHolder casts to in the same mode.
 */
package app.tortatec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.amplify.observe.UserColor;

import com.amplifyframework.datastore.generated.model.DeviceFollower;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import imaging.ImageLoader;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.sub.Notification;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleCoroutineScope;

import readlist.AlreadyReadViewHolder;

import text.Strings;

public final class TortaTecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: spot notification list, otherwise already-read user list
    public final int kind;
    public final Context context;
    // Switch change handler in the spot list, user id list in the already-read list
    public Object items;
    /**
     * In mode 0 this is the LifecycleCoroutineScopeImpl that row loads are launched in; in mode 1
     * it is the GpsDevice whose id and name the rows show.
     */
    public final Object source;
    /**
     * In mode 0 this holds the Notification.TortaTec entries, one per row; in mode 1 it holds the
     * DeviceFollower entries searched for each user id, not one per row.
     */
    public final List spots;

    public TortaTecAdapter(Context context, List followerList, GpsDevice gpsDevice, List userList) {
        // Mode 1: followerList and userList are rejected if null, while context and gpsDevice are
        // not checked here.
        this.kind = 1;
        Intrinsics.checkNotNullParameter(followerList, "followerList");
        Intrinsics.checkNotNullParameter(userList, "userList");
        this.context = context;
        this.spots = followerList;
        this.source = gpsDevice;
        this.items = userList;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 has one row per spot entry; mode 1 has one row per user id in items, however many
        // followers there are.
        switch (this.kind) {
            case 0:
                return this.spots.size();
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                TortaTecViewHolder tortaTecViewHolder = (TortaTecViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(tortaTecViewHolder, "holder");
                // Recorded before the load is launched so a result arriving later can be matched
                // against the spot this holder shows by then.
                tortaTecViewHolder.spotId = Long.valueOf(((Notification.TortaTec) this.spots.get(position)).getSpotId());
                // The old listener is detached before setChecked, so restoring a recycled holder's
                // switch does not fire a listener bound to its previous position and write to that
                // row's flag.
                tortaTecViewHolder.departureSwitch.setOnCheckedChangeListener(null);
                tortaTecViewHolder.departureSwitch.setChecked(((Notification.TortaTec) this.spots.get(position)).getDepartureNotification());
                tortaTecViewHolder.departureSwitch.setOnCheckedChangeListener(new SpotSwitchListener(this, position, tortaTecViewHolder, 0));
                tortaTecViewHolder.arrivalSwitch.setOnCheckedChangeListener(null);
                tortaTecViewHolder.arrivalSwitch.setChecked(((Notification.TortaTec) this.spots.get(position)).getArrivalNotification());
                tortaTecViewHolder.arrivalSwitch.setOnCheckedChangeListener(new SpotSwitchListener(this, position, tortaTecViewHolder, 1));
                // Launched on the IO dispatcher within the mode-0 scope, so pending loads end with
                // that scope; the spotId set above is what SpotIconCoroutine compares before it
                // fills the row.
                BuildersKt.launch((LifecycleCoroutineScopeImpl) source, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SpotLoadCoroutine(this, position, tortaTecViewHolder, null));
                return;
            default:
                AlreadyReadViewHolder alreadyReadViewHolder = (AlreadyReadViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(alreadyReadViewHolder, "holder");
                // Each user id is a Number: -1 selects a message row, 0 the device's own row, and
                // any other value a follower looked up by that id.
                int intValue = ((Number) ((List) this.items).get(position)).intValue();
                Context context = this.context;
                ImageView icon = alreadyReadViewHolder.icon;
                TextView titleText = alreadyReadViewHolder.titleText;
                TextView subtitleText = alreadyReadViewHolder.subtitleText;
                if (intValue == -1) {
                    // The message row uses UserColor constant 6; with 6 or fewer constants the
                    // first is used instead, for example with 5 constants 6 >= 5 picks index 0.
                    Enum[] enumConstants = (Enum[]) UserColor.class.getEnumConstants();
                    Enum enumConstant;
                    if (6 >= enumConstants.length) {
                        enumConstant = enumConstants[0];
                    } else {
                        enumConstant = enumConstants[6];
                    }
                    Intrinsics.checkNotNullExpressionValue(enumConstant, "enumClass.enumConstants.\u2026lse it[ordinal]\n        }");
                    icon.setImageResource(((UserColor) enumConstant).getUserColor());
                    String string = context.getString(R.string.TOP_S12_4_4);
                    TextView messageText = alreadyReadViewHolder.messageText;
                    messageText.setText(string);
                    messageText.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                    subtitleText.setVisibility(View.GONE);
                    return;
                }
                // Visibility is reset for every non-message row, because a recycled holder may
                // still carry the message layout.
                alreadyReadViewHolder.messageText.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
                if (intValue == 0) {
                    GpsDevice gpsDevice = (GpsDevice) source;
                    long deviceId = gpsDevice.deviceId;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The icon comes from a file under the app's external "profile" directory,
                    // named by Strings.concat from the device id and ".png".
                    ImageLoader.loadFile(icon, new File(context.getExternalFilesDir("profile"), Strings.concat(deviceId, ".png")));
                    titleText.setText(gpsDevice.name);
                    subtitleText.setText(context.getString(R.string.TOP_S12_4_3_1, String.valueOf(gpsDevice.deviceId)));
                    return;
                }
                // Linear search for the first follower whose device id equals this GpsDevice's id
                // and whose follow user id equals the row's value; followers with null ids never
                // match. Example: device 7 and row value 12 match a follower with deviceId 7 and
                // followUserId 12, and any later duplicate is ignored.
                List list = this.spots;
                Iterator iterator = list.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    Object next = iterator.next();
                    found = next;
                    DeviceFollower follower = (DeviceFollower) next;
                    Integer followerDeviceId = follower.getDeviceId();
                    // The long device id is narrowed to int to compare with the Integer field, so
                    // only its low 32 bits take part.
                    int gpsDeviceId = (int) ((GpsDevice) source).deviceId;
                    if (followerDeviceId != null && followerDeviceId.intValue() == gpsDeviceId) {
                        Integer followUserId = follower.getFollowUserId();
                        if (followUserId != null && followUserId.intValue() == intValue) {
                            break;
                        }
                    }
                }
                DeviceFollower deviceFollower = (DeviceFollower) found;
                // With no match, the text and icon are cleared.
                if (deviceFollower != null) {
                    titleText.setText(deviceFollower.getMailAddress());
                    subtitleText.setText(context.getString(R.string.TOP_S12_4_3_2));
                    Number userColor = deviceFollower.getUserColor();
                    // A null userColor fails this check instead of falling back.
                    Intrinsics.checkNotNullExpressionValue(userColor, "it.userColor");
                    int colorOrdinal = userColor.intValue();
                    Enum[] colorConstants = (Enum[]) UserColor.class.getEnumConstants();
                    Enum colorConstant;
                    // The colour value is an ordinal into UserColor, and values at or past the
                    // number of constants fall back to the first; for example, 9 with 8 constants
                    // gives index 0.
                    if (colorOrdinal >= colorConstants.length) {
                        colorConstant = colorConstants[0];
                    } else {
                        colorConstant = colorConstants[colorOrdinal];
                    }
                    Intrinsics.checkNotNullExpressionValue(colorConstant, "enumClass.enumConstants.\u2026lse it[ordinal]\n        }");
                    icon.setImageResource(((UserColor) colorConstant).getUserColor());
                    return;
                }
                titleText.setText("");
                subtitleText.setText("");
                icon.setImageDrawable(null);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflated with attachToRoot false because RecyclerView attaches the row itself;
                // the holder looks up its views once, here.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_set_s09_spot_notification_list, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "it");
                return new TortaTecViewHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflateReadItem = LayoutInflater.from(context).inflate(R.layout.item_top_s12_already_read_list, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflateReadItem, "it");
                return new AlreadyReadViewHolder(inflateReadItem);
        }
    }

    public TortaTecAdapter(Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, List list) {
        // Mode 0: items stays null until setListener is called, and until then switch changes
        // update the flags without notifying anyone.
        this.kind = 0;
        this.context = context;
        this.source = lifecycleCoroutineScopeImpl;
        this.spots = list;
    }

    /** The spot list's settings (as the spot rows' code names them). */
    public final List getNotifications() {
        // Returns the adapter's own list, so flags changed by the switches show through it.
        return this.spots;
    }

    private Function1<? super TortaTecToggle, Unit> listener;

    public final Function1<? super TortaTecToggle, Unit> getListener() {
        return this.listener;
    }

    /**
     * The spot list's change handler as the screen sets it: it hears the changed row's toggle (the
     * spot at its position, and the undo if the save fails); items then holds the handler the
     * switches call.
     */
    public final void setListener(Function1<? super TortaTecToggle, Unit> listener) {
        this.listener = listener;
        // The wrapper drops the list argument and passes only the toggle; passing null clears
        // items. Call this only on a mode-0 adapter, because in mode 1 items holds the user id
        // list that the rows read.
        this.items = listener == null ? null : (Function2<List, TortaTecToggle, Unit>) (list, toggle) -> listener.invoke(toggle);
    }

    /** The spot list, for a screen's lifecycleScope (a LifecycleCoroutineScopeImpl). */
    public static TortaTecAdapter of(Context context, LifecycleCoroutineScope scope, List list) {
        // The cast fails with ClassCastException for any LifecycleCoroutineScope that is not a
        // LifecycleCoroutineScopeImpl.
        return new TortaTecAdapter(context, (LifecycleCoroutineScopeImpl) scope, list);
    }
}
