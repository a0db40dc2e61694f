/*
 * Binds a list of (title, url) pairs to rows of the FAQ layout and shows each first value. Taps
 * are forwarded with the whole pair, so the receiver gets the url too.
 */
package faq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.miteneGPS.R

/**
 * The inquiry screen's FAQ and information lists: one row per (title, url) pair, showing the
 * title; a tapped row is handed to [listener].
 */
class FaqAdapter(
    private val context: Context,
    private val items: List<Pair<String, String>>,
    private val type: Int
) : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    var listener: ((Pair<String, String>) -> Unit)? = null

    /** One row of the list. */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cmn_s01_faq, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.first
        // listener is read at tap time, not at bind time, so a listener set after the rows are
        // bound still receives taps. While it is null, a tap does nothing.
        holder.itemView.setOnClickListener { listener?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size
}
