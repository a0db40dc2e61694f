/*
 * Holds the title row that the adapter inserts at the position of the first recommended spot. It
 * keeps only the inflated view.
 */
package app.spotlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecommendTitleViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public RecommendTitleViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
