/*
 * Binds MemberInfo records into rows inflated from one layout, each held by a MemberViewHolder.
 * onBindViewHolder derives each row's look from the member's role and enabled flag: name weight,
 * authority text, whether the row is an add-follower entry, chevron, end margin and clickability.
 * Every bind sets each of these properties in both cases, so a recycled holder is fully
 * reconfigured.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.family.model.MemberInfo
import app.family.model.MemberRole
import jp.co.oblato.miteneGPS.R
import com.amplifyframework.devmenu.a_2

class FollowerListAdapter(
    private val context: Context,
    items: ArrayList<MemberInfo>
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Holds the same list object passed to the constructor, assigned in init and not copied; rows
     * are read from it by position.
     */
    var items: MutableList<MemberInfo>

    var onItemClick: ((MemberInfo) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_set_s10_follower_list, parent, false)

        return MemberViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val memberInfo = items[position]
        val name = memberInfo.name
        val role = memberInfo.role

        // The cast holds because onCreateViewHolder only creates MemberViewHolder instances.
        val viewHolder: MemberViewHolder = holder as MemberViewHolder
        // The member's name is shown in the holder's mailAddressLabel view.
        val nameLabel = viewHolder.mailAddressLabel

        nameLabel.text = name

        // only the roles with ordinals 1 and 2 show an authority label
        val label = when (role.ordinal) {
            1 -> context.getString(R.string.SET_S10_7_2)
            2 -> context.getString(R.string.SET_S10_8_2)
            else -> ""
        }

        val authorityLabel: TextView = viewHolder.authorityLabel
        authorityLabel.text = label

        val typeface = if (role == MemberRole.Owner) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        nameLabel.typeface = typeface

        // An AddButton row hides the name and authority labels and shows only followerAddLabel.
        val followerAddMode = role == MemberRole.AddButton

        var visibility = if (followerAddMode) View.GONE else View.VISIBLE
        nameLabel.visibility = visibility

        visibility = if (followerAddMode) View.GONE else View.VISIBLE
        authorityLabel.visibility = visibility

        visibility = if (followerAddMode) View.VISIBLE else View.GONE
        viewHolder.followerAddLabel.visibility = visibility

        // The chevron appears only for enabled Follower rows.
        visibility =
            if (memberInfo.enabled && role == MemberRole.Follower) View.VISIBLE else View.GONE

        val chevronImage = viewHolder.chevronImage
        chevronImage.visibility = visibility

        // The end margin follows the chevron: 10 dp when it is shown and 25 dp when it is hidden.
        // At density 2.0 that is 20 px or 50 px, truncated by toInt.
        val marginInDp = if (chevronImage.visibility == View.VISIBLE) 10f else 25f
        val margin: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, marginInDp, context.getResources().getDisplayMetrics()
        ).toInt()

        // The name label must sit in a LinearLayout for this cast, and its existing params object
        // is changed in place.
        val layoutParams: LinearLayout.LayoutParams =
            nameLabel.getLayoutParams() as LinearLayout.LayoutParams
        layoutParams.marginEnd = margin

        val containerLayout: View = viewHolder.containerLayout
        // Enabled rows get a click listener and the clickable background; disabled rows have both
        // cleared.
        if (memberInfo.enabled) {
            viewHolder.itemView.setOnClickListener(a_2(8, this, 0, memberInfo))
            containerLayout.background = context.getDrawable(R.drawable.clickable_background)
        } else {
            viewHolder.itemView.setOnClickListener(null)
            containerLayout.background = null
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    init {
        this.items = items
    }
}
