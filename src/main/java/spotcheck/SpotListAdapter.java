package spotcheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.l_2;

import collections.CollectionUtils;

import clicks.IndexedClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.Spot;

import kotlin.jvm.functions.Function1;

/**
 * Lists spots with checkboxes and reports the checked count through onCheckedCountChanged.
 */
public final class SpotListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public Function1 onCheckedCountChanged;

    public SpotListAdapter(Context context, List spotList) {
        this.context = context;
        List list = spotList;
        // Pre-sizes the list from the input size, falling back to 10 when it can't be known.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Spot spot = (Spot) it.next();
            // Every spot starts unchecked, whatever was chosen before.
            arrayList.add(new SpotWithCheckStatus(spot.spotId, spot.name));
        }
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpotViewHolder spotViewHolder = (SpotViewHolder) holder;
        l_2.y(spotViewHolder, "holder");
        SpotWithCheckStatus spot = (SpotWithCheckStatus) items.get(position);
        // The checkbox is set before its listener is replaced, so the recycled row's old listener
        // receives this state change; it then writes onto the item it was bound to before.
        spotViewHolder.checkBox.setChecked(spot.checked);
        // A new listener per bind ties the checkbox to the current position's item.
        spotViewHolder.checkBox.setOnCheckedChangeListener(new SpotCheckListener(0, spot, this));
        spotViewHolder.spotNameLabel.setText(spot.spotName);
        // A row click goes through IndexedClickListener kind 9 with this holder and spot.
        spotViewHolder.itemView.setOnClickListener(new IndexedClickListener(9, spotViewHolder, spot));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        l_2.y(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_set_s19_spot_list, parent, false);
        l_2.x(inflate, "it");
        return new SpotViewHolder(inflate);
    }
}
