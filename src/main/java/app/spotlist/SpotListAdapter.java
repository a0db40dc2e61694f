/*
 * Shows spots in a RecyclerView and adds a title row at the position of the first recommended
 * spot. getItemCount and getItemViewType rescan spots on every call to find that position. View
 * types are 0 for new spots, 1 for other plain spots, 2 for the title and 3 for recommended spots.
 * onCreateViewHolder maps these types to simple, compact, title and address holders.
 * onBindViewHolder fills each holder and attaches a SpotClickListener that forwards to
 * onSpotClick.
 */
package app.spotlist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import java.util.Iterator;
import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.Spot;

import kotlin.jvm.functions.Function1;

import app.geofence.SpotType;


public final class SpotListAdapter extends RecyclerView.Adapter {
    /**
     * Set by the owner after construction. While it is null, row clicks are ignored.
     */
    public Function1 onSpotClick;
    public final Context context;
    /**
     * Read on every count, type and bind call. Replacing or changing the list therefore needs the
     * usual adapter notify calls before the rows match.
     */
    public List<Spot> spots;

    public SpotListAdapter(Context context, List<Spot> list) {
        this.context = context;
        this.spots = list;
    }

    @Override
    public final int getItemCount() {
        Spot spot;
        // A linear scan for any recommended spot. An empty list gives 0 rows and no title.
        // Example: [A, B recommended, C recommended] gives 3 + 1 = 4 rows.
        Iterator<Spot> it = this.spots.iterator();
        while (true) {
            if (!it.hasNext()) {
                spot = null;
                break;
            }
            Spot next = it.next();
            if (next.recommend) {
                spot = next;
                break;
            }
        }
        // One extra row for the recommend title when any spot is recommended
        return spot != null ? this.spots.size() + 1 : this.spots.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // titlePosition ends as the index of the first recommended spot, or -1 when there is none.
        // The title row takes that index, and that spot moves down one row.
        Iterator<Spot> it = this.spots.iterator();
        int titlePosition = 0;
        while (true) {
            if (!it.hasNext()) {
                titlePosition = -1;
                break;
            }
            if (it.next().recommend) {
                break;
            }
            titlePosition++;
        }
        // Rows after the recommend title are shifted by one in the list
        int index = (titlePosition == -1 || position <= titlePosition) ? position : position - 1;
        // Example: for [A new, B, C recommended, D recommended], titlePosition is 2. Positions 0
        // to 4 then give type 0 for A, 1 for B, 2 for the title, 3 for C (index 2) and 3 for D
        // (index 3). isNew is tested before recommend, so a new recommended spot gets type 0.
        return position == titlePosition ? 2 : this.spots.get(index).isNew() ? 0 : this.spots.get(index).recommend ? 3 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof SpotSimpleViewHolder) {
            // Simple rows index spots by position as is. Their label is not the spot's name but
            // one of two strings, chosen by whether the spot type is Home.
            Spot spot = this.spots.get(position);
            SpotSimpleViewHolder spotSimpleViewHolder = (SpotSimpleViewHolder) holder;
            spotSimpleViewHolder.spotImage.setImageResource(spot.type.getIconResId());
            Resources resources = spotSimpleViewHolder.nameLabel.getContext().getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // Color and typeface are set on every bind, because a holder reused for another row
            // keeps whatever style it was last given.
            spotSimpleViewHolder.nameLabel.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.accent, null));
            spotSimpleViewHolder.nameLabel.setTypeface(Typeface.DEFAULT);
            spotSimpleViewHolder.nameLabel.setText(spotSimpleViewHolder.nameLabel.getContext().getString(spot.type == SpotType.Home ? R.string.SET_S17_8_1_2_1 : R.string.SET_S17_8_1_2_2));
            // A new listener on each bind captures this row's spot, so a reused holder never
            // reports the spot it showed before.
            spotSimpleViewHolder.itemView.setOnClickListener(new SpotClickListener(this, spot, 0));
            return;
        }
        if (holder instanceof SpotCompactViewHolder) {
            // Compact rows also index by position as is, and show the spot's own name in bold, in
            // the text color.
            Spot spot2 = this.spots.get(position);
            SpotCompactViewHolder spotCompactViewHolder = (SpotCompactViewHolder) holder;
            spotCompactViewHolder.spotImage.setImageResource(spot2.type.getIconResId());
            Resources resources = spotCompactViewHolder.nameLabel.getContext().getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            spotCompactViewHolder.nameLabel.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.text, null));
            spotCompactViewHolder.nameLabel.setTypeface(Typeface.DEFAULT_BOLD);
            spotCompactViewHolder.nameLabel.setText(spot2.name);
            spotCompactViewHolder.itemView.setOnClickListener(new SpotClickListener(this, spot2, 1));
            return;
        }
        // The title row clears any listener, so taps on it do nothing.
        if (holder instanceof RecommendTitleViewHolder) {
            ((RecommendTitleViewHolder) holder).itemView.setOnClickListener(null);
            return;
        }
        if (holder instanceof SpotAddressViewHolder) {
            // Address rows always come after the title row, so position - 1 maps back to the spot.
            // With the title at 2, row 3 shows spots[2].
            Spot spot3 = this.spots.get(position - 1);
            SpotAddressViewHolder spotAddressViewHolder = (SpotAddressViewHolder) holder;
            spotAddressViewHolder.spotImage.setImageResource(spot3.type.getIconResId());
            Resources resources = spotAddressViewHolder.nameLabel.getContext().getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            spotAddressViewHolder.nameLabel.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.text, null));
            spotAddressViewHolder.nameLabel.setTypeface(Typeface.DEFAULT);
            spotAddressViewHolder.nameLabel.setText(spot3.name);
            spotAddressViewHolder.addressLabel.setText(spot3.address);
            // Type 2 is used here; SpotClickListener treats it the same as types 0 and 1.
            spotAddressViewHolder.itemView.setOnClickListener(new SpotClickListener(this, spot3, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Types 0 and 1, and every type other than 2, share one row layout and differ only in
        // which holder sets it up. Only type 2 uses the title layout.
        Context context = this.context;
        if (viewType == 0) {
            // Inflated against the parent to get layout params but not attached, since
            // RecyclerView attaches the view itself.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_set_s17_spot_list, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "it");
            return new SpotSimpleViewHolder(inflate);
        }
        if (viewType == 1) {
            View inflate2 = LayoutInflater.from(context).inflate(R.layout.item_set_s17_spot_list, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate2, "it");
            return new SpotCompactViewHolder(inflate2);
        }
        // Type 3, and any other type besides 0, 1 and 2, becomes an address row.
        if (viewType != 2) {
            View inflate3 = LayoutInflater.from(context).inflate(R.layout.item_set_s17_spot_list, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate3, "it");
            return new SpotAddressViewHolder(inflate3);
        }
        View inflate4 = LayoutInflater.from(context).inflate(R.layout.item_set_s17_recommend_title, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate4, "it");
        return new RecommendTitleViewHolder(inflate4);
    }
}
