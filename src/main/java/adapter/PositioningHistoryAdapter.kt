/*
 * Binds a fixed list of positioning records to RecyclerView rows. Each row shows the record's
 * formatted time and a method label picked from its wifi code. A tap hands the record to whatever
 * handler setItemClickHandler last stored; the handler is read when the tap happens, so it may be
 * set after the rows are bound.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData
import positioninghistory.PositioningItemClickHandler

/**
 * The positioning records' rows (TOP-S09): each record's time and how it was measured (the record
 * screen's method labels); a tap hands the record to the click handler.
 */
class PositioningHistoryAdapter(
    val context: Context,
    val items: List<PositioningInfoData>
) : RecyclerView.Adapter<PositioningHistoryAdapter.RecordHolder>() {

    /**
     * Null until setItemClickHandler is called; until then, taps on rows do nothing.
     */
    private var handler: PositioningItemClickHandler? = null

    fun setItemClickHandler(handler: PositioningItemClickHandler) {
        this.handler = handler
    }

    class RecordHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.txt_positioning_time)
        val method: TextView = view.findViewById(R.id.txt_positioning_method)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder =
        RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_top_s09_positioning_history, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = items[position]
        // A null date, or a null from either step, shows an empty text, so a recycled row never
        // keeps the previous record's time.
        holder.time.text = record.positioningDate?.let { e_2.parseDate(it) }?.let { e_2.E(it) } ?: ""
        // wifi 1 and 2 each pick their own label; any other value, 0 or unknown, falls to
        // TOP_S10_6_2_1.
        holder.method.setText(when (record.wifi) {
            1 -> R.string.TOP_S10_6_2_2
            2 -> R.string.TOP_S10_6_2_3
            else -> R.string.TOP_S10_6_2_1
        })
        // The listener is set again on every bind, so a recycled row reports the record it now
        // shows.
        holder.itemView.setOnClickListener { handler?.onItemClick(record) }
    }
}
