/*
 * Shows a checkable list of spots in a RecyclerView. The constructor copies each Spot's id and
 * name into a new SpotWithCheckStatus, all unchecked, so check state lives in items and not in the
 * source list. Binding sets each row's checkbox from its item. Each change then writes back to
 * that item and, if onCheckedCountChanged is set, reports how many items are checked. Tapping
 * anywhere on a row toggles its checkbox, which goes through the same listener.
 */
package spotcheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;




import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.Spot;

import kotlin.jvm.functions.Function1;

public final class SpotListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    /**
     * Optional callback that receives the number of checked items after each change; when it is
     * null, no count is reported.
     */
    public Function1 onCheckedCountChanged;

    public SpotListAdapter(Context context, List spotList) {
        this.context = context;
        List list = spotList;
        // collectionSizeOrDefault presizes the list to the input's size, or to 10 when the input
        // is not a Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Spot spot = (Spot) it.next();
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spotViewHolder, "holder");
        SpotWithCheckStatus spot = (SpotWithCheckStatus) items.get(position);
        // The recycled row's old listener is cleared before the checkbox is set, so this state
        // change does not write onto the item it was bound to before.
        spotViewHolder.checkBox.setOnCheckedChangeListener(null);
        spotViewHolder.checkBox.setChecked(spot.checked);
        spotViewHolder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            spot.checked = checked;
            if (onCheckedCountChanged != null) {
                // Counts across every item, not only the visible rows; 3 checked out of 10 reports
                // 3. The long count is narrowed to int.
                onCheckedCountChanged.invoke((int) ((List<SpotWithCheckStatus>) items).stream().filter(item -> item.checked).count());
            }
        });
        spotViewHolder.spotNameLabel.setText(spot.spotName);
        // toggle fires the checkbox listener set above, so a row tap updates the item and the
        // count in the same way.
        spotViewHolder.itemView.setOnClickListener(view -> spotViewHolder.checkBox.toggle());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_set_s19_spot_list, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "it");
        return new SpotViewHolder(inflate);
    }
}
