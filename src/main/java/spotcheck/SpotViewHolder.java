/*
 * Looks up the checkbox and the spot-name label once per row view, so binding does not search
 * again. A missing view id fails at construction through the null checks.
 */
package spotcheck;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import jp.co.oblato.miteneGPS.R;

public final class SpotViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCheckBox checkBox;
    /**
     * Declaring this field shadows ViewHolder's own itemView; it holds the same view that was
     * passed to super.
     */
    public final View itemView;
    public final TextView spotNameLabel;

    public SpotViewHolder(View view) {
        super(view);
        this.itemView = view;
        View findViewById = view.findViewById(R.id.check);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.check)");
        this.checkBox = (MaterialCheckBox) findViewById;
        View findViewById2 = view.findViewById(R.id.label_spot_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.label_spot_name)");
        this.spotNameLabel = (TextView) findViewById2;
    }
}
