/*
 * Turns a map of GPS devices to their location lists into RecyclerView rows. It adds a trailing
 * row while elapsedSeconds is set, and shows one placeholder row when there are neither devices
 * nor elapsed time. getItemCount sets the row count, onBindViewHolder picks one of three layouts
 * per position and fills a GpsDeviceViewHolder, and openItem turns a tapped position into an
 * action run through the callback's fragment. Both methods find a position's device by the
 * iteration order of deviceMap's keys and read the mutable properties at call time. After any
 * property is replaced, the adapter must be notified so that bound positions match again.
 */
package app.devicelist

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import app.device.notification.ItemClickListener
import com.bumptech.glide.Glide
import app.geofence.ContractStatus
import app.geofence.Visit
import com.bumptech.glide.e_2
import fenvalio.TopDeviceAction
import fenvalio.TopFragmentHolder
import fenvalio.TopMenuAction
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.db.entity.Location
import kotlin.jvm.internal.Ref

/**
 * Each device's location list is read head-first, and its first entry is taken as the latest fix.
 * locations supplies the notification-history counts, and unreadCounts maps a device id, as an
 * Int, to its badge number.
 */
class DeviceListScreen(val context: Context, var deviceMap: Map<GpsDevice, List<Location>>, var elapsedSeconds: Int?, var locations: List<Visit>?, var unreadCounts: Map<Int, Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 項目タップ時の通知先
    var callback: TopFragmentHolder? = null

    // position の項目がタップされたときの処理
    fun openItem(position: Int, f2: Boolean) {
        // The trailing row exists only when elapsedSeconds is non-null. For example, two devices
        // plus elapsed time give a count of 3, so position 2 runs menu action 11 here.
        if (position == getItemCount()-1 && elapsedSeconds != null) {
            // With callback null every branch does nothing, since each action goes through
            // callback?.let.
            callback?.let {
                it.fragment.acquireAndRun(runnableRunning = TopMenuAction(it.fragment, 11))
            }
        } else {
            // Only the placeholder row gets here, because an empty map with non-null
            // elapsedSeconds has already matched the branch above at position 0.
            if (deviceMap.isEmpty()) {
                callback?.let {
                    it.fragment.acquireAndRun(runnableRunning = TopMenuAction(it.fragment, 10))
                }
            } else {
                // Uses the same key-order indexing as onBindViewHolder, and f2 is passed through
                // unchanged to TopDeviceAction.
                val d = deviceMap.keys.toList()[position]
                val l = deviceMap.get(d)
                callback?.let {
                    it.fragment.acquireAndRun(runnableRunning = TopDeviceAction(it.fragment, d, f2))
                }
            }
        }
    }

    override fun getItemCount() : Int {
        // No devices and null elapsed time give 1 (the placeholder), and three devices give 3.
        // Three devices with 120 seconds give 4, and no devices with 120 seconds give 1 (just the
        // elapsed row).
        return if (deviceMap.isEmpty() && elapsedSeconds == null) 1 else deviceMap.size + (elapsedSeconds?.let { 1 } ?: 0)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // 例外的セット 端末表示をスキップするかどうかを決めるフラグ
        var skipDeviceView = false
        // The cast holds because onCreateViewHolder only creates GpsDeviceViewHolder.
        var viewHolder = viewHolder as GpsDeviceViewHolder

        // Starts false and is set true only in the low-battery, stale-location and
        // current-location branches. The same object is handed to ItemClickListener at the end of
        // the bind.
        val flag = Ref.BooleanRef()
        val lastIndex = itemCount -1
        // Elapsed-time row. Each status view is set explicitly because RecyclerView reuses holders
        // that may last have been bound as device rows.
        if (position == lastIndex && elapsedSeconds != null) {
            skipDeviceView = true
            viewHolder.profileImage.setImageResource(R.drawable.ic_profile_image)
            viewHolder.deviceNameLabel.setTextColor(ResourcesCompat.getColor(viewHolder.deviceNameLabel.context.getResources(), R.color.text_tertiary, null))
            viewHolder.deviceNameLabel.setTypeface(Typeface.DEFAULT_BOLD)
            viewHolder.deviceNameLabel.setText(R.string.TOP_S01_8_2)
            viewHolder.batteryIcon.visibility = View.GONE
            viewHolder.batteryPercentLabel.visibility = View.GONE
            viewHolder.exclamationIcon.visibility = View.GONE
            viewHolder.lastUpdateLabel.visibility = View.GONE
            viewHolder.noticeButtonLabel.visibility = View.GONE

            viewHolder.addressLabel.visibility = View.VISIBLE
            viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.text_tertiary, null))
            viewHolder.addressLabel.setTypeface(Typeface.DEFAULT)
            // With 5400 seconds hours is 1 and the hour string is used. With 1800 seconds minutes
            // is 30 and the minute string is used, since minutes counts total whole minutes and is
            // only shown below one hour.
            val hours = elapsedSeconds!! / 3600
            val minutes = elapsedSeconds!! / 60 // minutes will be truncated
            viewHolder.addressLabel.setText(if(elapsedSeconds!! >= 3600) viewHolder.addressLabel.context.getString(R.string.TOP_S01_8_3_1, hours) else viewHolder.addressLabel.context.getString(R.string.TOP_S01_8_3_2, minutes) )

            viewHolder.notificationHistoryIcon.visibility = View.GONE
        } else if (deviceMap.isEmpty() && elapsedSeconds == null) {
            // Placeholder row with the add icon. Everything except the name is hidden so nothing
            // from an earlier device bind stays visible.
            skipDeviceView = true
            viewHolder.profileImage.setImageResource(R.drawable.ic_add)
            viewHolder.deviceNameLabel.setTextColor(ResourcesCompat.getColor(viewHolder.deviceNameLabel.context.getResources(), R.color.text_tertiary, null))
            viewHolder.deviceNameLabel.setTypeface(Typeface.DEFAULT)
            viewHolder.deviceNameLabel.setText(R.string.TOP_S01_7_2)
            viewHolder.batteryIcon.visibility = View.GONE
            viewHolder.batteryPercentLabel.visibility = View.GONE
            viewHolder.exclamationIcon.visibility = View.GONE
            viewHolder.addressLabel.visibility = View.GONE
            viewHolder.lastUpdateLabel.visibility = View.GONE
            viewHolder.noticeButtonLabel.visibility = View.GONE
            viewHolder.notificationHistoryIcon.visibility = View.GONE
        }

        // Both special rows set skipDeviceView, so this block runs only for positions below
        // deviceMap.size and the index below stays in range.
        if (!skipDeviceView) {
            val key = deviceMap.keys.toList()[position]
            val value = deviceMap.get(key)
            // An empty location list gives null, which later selects the no-location text and
            // hides the last-update label.
            val latest: Location? = if (value != null) value.firstOrNull() else null

            // The profile picture comes from <deviceId>.png in the app's external profile
            // directory, and Glide loads it into the image view.
            val file = File(context.getExternalFilesDir("profile"), "${key.deviceId}.png")
            Glide.with(viewHolder.profileImage).load(file).into(viewHolder.profileImage)

            viewHolder.deviceNameLabel.setTextColor(ResourcesCompat.getColor(viewHolder.deviceNameLabel.context.getResources(), R.color.text, null))
            viewHolder.deviceNameLabel.setTypeface(Typeface.DEFAULT_BOLD)
            viewHolder.deviceNameLabel.setText(key.name)

            // Made visible again because the placeholder bind hides it. The notification-history
            // check further down may switch it to INVISIBLE.
            viewHolder.addressLabel.visibility = View.VISIBLE

            viewHolder.noticeButtonLabel.visibility = View.GONE

            viewHolder.notificationHistoryIcon.visibility = View.VISIBLE

            // Branches are tried in order and the first match wins. Contract states come first,
            // then a missing fix, power-off, battery value 1 and staleness, and finally the normal
            // current-position display.
            if (key.contractStatus == ContractStatus.UnregisteredInitialize) { // 未登録
                viewHolder.batteryIcon.visibility = View.GONE
                viewHolder.batteryPercentLabel.visibility = View.GONE
                viewHolder.exclamationIcon.visibility = View.VISIBLE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.semantic_destructive, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT_BOLD)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_2)
            } else if (key.contractStatus == ContractStatus.Registration) {
                viewHolder.batteryIcon.visibility = View.GONE
                viewHolder.batteryPercentLabel.visibility = View.GONE
                viewHolder.exclamationIcon.visibility = View.GONE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.text_secondary, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_9)
            } else if (key.contractStatus == ContractStatus.RegistrationError) {
                viewHolder.batteryIcon.visibility = View.GONE
                viewHolder.batteryPercentLabel.visibility = View.GONE
                viewHolder.exclamationIcon.visibility = View.VISIBLE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.semantic_destructive, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT_BOLD)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_3)
            } else if (key.contractStatus == ContractStatus.CommunicationWaiting) {
                viewHolder.batteryIcon.visibility = View.GONE
                viewHolder.batteryPercentLabel.visibility = View.GONE
                viewHolder.exclamationIcon.visibility = View.GONE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.text_secondary, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_10)
            } else
            if ((key.contractStatus == ContractStatus.ContractedSettlementError
                || key.contractStatus == ContractStatus.ContractedSettlementProcess)
                && key.authority != GpsDevice.Authority.Owner)
            {
                // Settlement error and settlement in progress share one neutral text for a
                // non-owner. For an owner the two states split below: an error turns destructive,
                // and in-progress reuses the Registration text.
                viewHolder.batteryIcon.visibility = View.GONE
                viewHolder.batteryPercentLabel.visibility = View.GONE
                viewHolder.exclamationIcon.visibility = View.GONE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.text_secondary, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_4)
            } else if (key.contractStatus == ContractStatus.ContractedSettlementError
                && key.authority == GpsDevice.Authority.Owner)
            {
                viewHolder.batteryIcon.visibility = View.GONE
                viewHolder.batteryPercentLabel.visibility = View.GONE
                viewHolder.exclamationIcon.visibility = View.VISIBLE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.semantic_destructive, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT_BOLD)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_3)
            } else if (key.contractStatus == ContractStatus.ContractedSettlementProcess
                && key.authority == GpsDevice.Authority.Owner)
            {
                viewHolder.batteryIcon.visibility = View.GONE
                viewHolder.batteryPercentLabel.visibility = View.GONE
                viewHolder.exclamationIcon.visibility = View.GONE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.text_secondary, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_9)
            } else
            // 位置情報が無い
            if (latest == null) {
                viewHolder.batteryIcon.visibility = View.GONE
                viewHolder.batteryPercentLabel.visibility = View.GONE
                viewHolder.exclamationIcon.visibility = View.GONE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.text_secondary, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_5)
            } else if (key.mode == GpsDevice.OperationMode.PowerOff) {
                // Power-off is tested only once a fix exists, so a powered-off device with no
                // location shows the no-location text.
                viewHolder.batteryIcon.visibility = View.GONE
                viewHolder.batteryPercentLabel.visibility = View.GONE
                viewHolder.exclamationIcon.visibility = View.GONE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.text_secondary, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_6)
            } else
            if (latest.battery == 1) {
                // Battery value 1 shows the empty icon and a destructive warning, with (1 - 1) *
                // 10 = 0 as the percent. It is checked before staleness, so it wins even for an
                // old fix.
                viewHolder.batteryIcon.visibility = View.VISIBLE
                viewHolder.batteryIcon.setImageResource(R.drawable.ic_battery_0)
                viewHolder.batteryPercentLabel.visibility = View.VISIBLE
                viewHolder.batteryPercentLabel.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.semantic_destructive, null))
                viewHolder.batteryPercentLabel.setText(context.getString(R.string.TOP_S01_6_5, (latest.battery -1) * 10))
                viewHolder.exclamationIcon.visibility = View.GONE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.semantic_destructive, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT_BOLD)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_7)
                flag.element = true
            } else if (latest.date.compareTo(e_2.j(Date(), -5)) < 0) {
                // 位置情報が古い
                viewHolder.batteryIcon.visibility = View.GONE
                // Old fixes hide the battery figures but still show the last-update time below.
                viewHolder.batteryPercentLabel.visibility = View.GONE
                viewHolder.exclamationIcon.visibility = View.GONE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.text_secondary, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT)
                viewHolder.addressLabel.setText(R.string.TOP_S01_6_4_8)
                flag.element = true
            } else {
                // 現在位置
                viewHolder.batteryIcon.visibility = View.VISIBLE
                // The icon follows the battery value: 11 gives the full icon, 5 to 10 the 70 icon,
                // 2 to 4 the 30 icon, and anything else keeps the empty icon.
                var resId = R.drawable.ic_battery_0
                if (latest.battery == 11) {
                    resId = R.drawable.ic_battery_100;
                } else if (latest.battery > 4) {
                    resId = R.drawable.ic_battery_70;
                } else if (latest.battery > 1) {
                    resId = R.drawable.ic_battery_30;
                }
                viewHolder.batteryIcon.setImageResource(resId)
                viewHolder.batteryPercentLabel.visibility = View.VISIBLE
                viewHolder.batteryPercentLabel.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.text_secondary, null))
                // The percent is (battery - 1) * 10, so 6 shows 50 and 11 shows 100.
                viewHolder.batteryPercentLabel.setText(context.getString(R.string.TOP_S01_6_5 ,(latest.battery -1) * 10))
                viewHolder.exclamationIcon.visibility = View.GONE
                viewHolder.addressLabel.setTextColor(ResourcesCompat.getColor(viewHolder.addressLabel.context.getResources(), R.color.text_secondary, null))
                viewHolder.addressLabel.setTypeface(Typeface.DEFAULT)
                viewHolder.addressLabel.setText(viewHolder.addressLabel.context.getString(R.string.TOP_S01_6_4_1, latest.address))
                flag.element = true
            }

            // 通知履歴
            if (locations != null) {
                // Counts this device's Visit entries whose isDetailDisplayed is false. A null or
                // empty locations list leaves the notice label GONE, as set above.
                var count = 0
                if (!locations!!.isEmpty()) {
                    for (v in locations!!) {
                        if (v.deviceId == key.deviceId && v.isDetailDisplayed == false) {
                            count++
                        }
                    }

                    if (count > 0) {
                        viewHolder.noticeButtonLabel.visibility = View.VISIBLE
                        // Uses INVISIBLE rather than GONE, so the notice label replaces the
                        // address text while the address keeps its layout space.
                        viewHolder.addressLabel.visibility = View.INVISIBLE
                    } else {
                        viewHolder.noticeButtonLabel.visibility = View.GONE
                    }
                }
            }

            // 最終更新
            var drawn = false
            // Shown only when a fix exists and hidden otherwise, so a reused holder never keeps
            // another device's time.
            if (latest != null) {
                drawn = true
                viewHolder.lastUpdateLabel.visibility = View.VISIBLE
                viewHolder.lastUpdateLabel.setTextColor(ResourcesCompat.getColor(viewHolder.lastUpdateLabel.getContext().getResources(), R.color.text_secondary, null))
                viewHolder.lastUpdateLabel.setTypeface(Typeface.DEFAULT)
                // Month and day without leading zeros plus 24-hour time, in the default locale and
                // time zone.
                viewHolder.lastUpdateLabel.setText(viewHolder.lastUpdateLabel.getContext().getString(R.string.TOP_S01_6_6, SimpleDateFormat("M/d HH:mm").format(latest.date)))
            }
            if (!drawn) {
                viewHolder.lastUpdateLabel.visibility = View.GONE
            }
        }

        // Listeners are set on every bind, special rows included, and capture the position as it
        // is bound now.
        viewHolder.itemView.setOnClickListener(DeviceListClickListener(this, position, 0))
        // Receives the flag object that the status branches above filled in.
        viewHolder.notificationHistoryIcon.setOnClickListener(ItemClickListener(this, position, flag))

        // 未読件数
        viewHolder.newMessageCountBadge.visibility = View.GONE
        // The badge was hidden just above so a reused holder never keeps an old count. It shows
        // only for device rows whose deviceId, converted with toInt, has a count above 0.
        if (!unreadCounts.isEmpty()) {
            if (!deviceMap.isEmpty() && position < deviceMap.size) {
                val key = deviceMap.keys.toList()[position].deviceId
                if (unreadCounts.containsKey(key.toInt())) {
                    val count = unreadCounts.get(key.toInt())
                    if (count != null && count > 0) {
                        viewHolder.newMessageCountBadge.visibility = View.VISIBLE
                        viewHolder.newMessageCountBadge.setText(count.toString())
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent, since RecyclerView adds the view itself.
        // Having a single view type is why the cast in onBindViewHolder holds.
        val v = LayoutInflater.from(context).inflate(R.layout.item_top_s01_device_list, parent, false)
        return GpsDeviceViewHolder(v)
    }
}
