/*
 * Lets the user reorder device rows in a RecyclerView by dragging, and keeps the backing device
 * list in the same order as the rows. onMove tells the adapter about each step of a drag and moves
 * the element within the list. onSelectedChanged raises the grabbed row by 8 dp, and clearView
 * sets it back to zero when the drag ends. The list is changed in place, so anything holding the
 * same list object sees the new order without a copy being handed back.
 */
package app.device.watch;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import settinglist.DeviceSettingListAdapter;

import java.util.List;

import jp.co.oblato.miteneGPS.function.set.s30.SortDeviceOrderFragment;

public final class DeviceDragCallback extends ItemTouchHelper.SimpleCallback {
    public final DeviceSettingListAdapter adapter;
    public final List devices;
    public final SortDeviceOrderFragment fragment;

    public DeviceDragCallback(DeviceSettingListAdapter deviceSettingListAdapter, List list, SortDeviceOrderFragment sortDeviceOrderFragment) {
        // drag up and down, no swipe directions
        super(3, 0);
        this.adapter = deviceSettingListAdapter;
        this.devices = list;
        this.fragment = sortDeviceOrderFragment;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the elevation set in onSelectedChanged; without it, a recycled row would keep
        // floating above its neighbours after the drop.
        viewHolder.itemView.setTranslationZ(0.0f);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both positions are read before anything moves. For example, dragging row 0 onto row 2
        // turns [A,B,C] into [B,C] after remove(0), then into [B,C,A] after add(2, A), which
        // matches the adapter's move from 0 to 2.
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = target.getAdapterPosition();
        this.adapter.notifyItemMoved(adapterPosition, adapterPosition2);
        List list = this.devices;
        list.add(adapterPosition2, list.remove(adapterPosition));
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        super.onSelectedChanged(viewHolder, i);
        // lift the row while it is being dragged
        if (i == 2) {
            View view = null;
            // The holder may be null in this callback, so the view is only read when a holder is
            // present.
            if (viewHolder != null) {
                view = viewHolder.itemView;
            }
            if (view != null) {
                // Unit 1 is COMPLEX_UNIT_DIP, so 8 dp is converted to pixels with the fragment's
                // display metrics; at density 2 that gives a translationZ of 16 px.
                view.setTranslationZ(TypedValue.applyDimension(1, 8.0f, this.fragment.getResources().getDisplayMetrics()));
            }
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // swiping is not enabled
    }
}
