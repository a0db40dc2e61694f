/*
 * Row holder for the payment history list. It looks up the date, GPS device ID and amount labels
 * once at construction, so binding only has to set their text.
 */
package settinglist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateLabel;
    public final TextView deviceIdLabel;
    public final TextView amountLabel;

    public PaymentHistoryViewHolder(View view) {
        super(view);
        // Each lookup is null-checked with the id in its message, so a layout without that id
        // fails here when the holder is created rather than later at bind time.
        View findViewById = view.findViewById(R.id.label_date);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.label_date)");
        this.dateLabel = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.label_gps_device_id);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.label_gps_device_id)");
        this.deviceIdLabel = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.label_amount);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.label_amount)");
        this.amountLabel = (TextView) findViewById3;
    }
}
