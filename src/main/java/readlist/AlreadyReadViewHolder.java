/*
 * Holds the four views of a read-list row. They are looked up once by id when the row is created,
 * so binding code sets the icon and texts without searching the layout again.
 */
package readlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.oblato.miteneGPS.R;

/**
 * One row of who has read a message (item_top_s12_already_read_list): the reader's icon, name and
 * role, or a message alone.
 */
public final class AlreadyReadViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView messageText;

    /**
     * The view must be inflated from the row layout; findViewById gives null for any id the view
     * lacks, leaving that field null.
     */
    public AlreadyReadViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.img_already_read_icon);
        this.titleText = view.findViewById(R.id.label_already_read_title);
        this.subtitleText = view.findViewById(R.id.label_already_read_subtitle);
        this.messageText = view.findViewById(R.id.label_already_read_message);
    }
}
