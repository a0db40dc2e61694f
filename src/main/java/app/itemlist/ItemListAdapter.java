/*
 * An abstract adapter carrying one public tap callback, which stays null until a caller sets it.
 */
package app.itemlist;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * A list whose rows report a tap by position (DeviceListClickListener's kinds past 1); only its
 * callback is read.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter {
    public Function1 callback;
}
