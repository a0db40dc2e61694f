/*
 * RecyclerView adapter that shows one of two lists, chosen by the constructor used: an array of
 * payment records (viewType 0) or a list of GPS devices (viewType 1). The stored viewType selects
 * the item count, the row layout, the holder and the binding, so the data casts and holder casts
 * stay matched. Payment rows show a date, a device label that depends on the fee, and a
 * tax-inclusive amount grouped with commas. Device rows show a profile image loaded from app
 * storage, the device name and its serial number.
 */
package settinglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import app.devicelist2.DeviceViewHolder;

public final class DeviceSettingListAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public final Context context;
    /**
     * Held as Object and cast back in each viewType switch; a list given to the second constructor
     * is read as GpsDevice elements.
     */
    public final Object items;

    public DeviceSettingListAdapter(Context context, PaymentInfoData[] items) {
        super();
        this.viewType = 0;
        this.context = context;
        this.items = items;
    }

    public DeviceSettingListAdapter(Context context, List items) {
        super();
        this.viewType = 1;
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // Only 0 means the array, and every other value reads the list.
        switch (viewType){
            case 0:
                return ((PaymentInfoData[])items).length;
            default:
                return ((List)items).size();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = this.context;
        switch (viewType){
            case 0:
                PaymentHistoryViewHolder holder1 = (PaymentHistoryViewHolder) holder;
                Intrinsics.checkNotNullParameter(holder1, "holder");
                // 日付
                String displayDate = ((PaymentInfoData[])items)[position].displayDate;
                holder1.dateLabel.setText(displayDate);

                // デバイス識別用ID, 金額
                String deviceId ;
                // Fee classification 1 with price plan 1 or 2 picks its own label, and every other
                // pair, including any classification other than 1, uses SET_S25_8_1_2_1; each
                // format receives the GPS device ID.
                int classification = ((PaymentInfoData[])items)[position].feeClassification;
                int pricePlan = ((PaymentInfoData[])items)[position].pricePlan;
                String gpsDeviceId = ((PaymentInfoData[])items)[position].gpsDeviceId;
                if (classification == 1 && pricePlan == 1) {
                    deviceId = context.getString(R.string.SET_S25_8_1_2_3, gpsDeviceId);
                }

                else if (classification == 1 && pricePlan == 2) {
                    deviceId = context.getString(R.string.SET_S25_8_1_2_2, gpsDeviceId);
                }
                else {
                    deviceId = context.getString(R.string.SET_S25_8_1_2_1, gpsDeviceId);
                }
                holder1.deviceIdLabel.setText(deviceId);
                Object[] obj = new Object[1];
                int amount = ((PaymentInfoData[])items)[position].amountIncludingTax;
                // Groups thousands using the default locale, so 12345 becomes "12,345" in an
                // English locale, and the result is then passed into the SET_S25_8_1_3 format.
                obj[0] = String.format("%,d", Arrays.copyOf(new Object[]{amount}, 1));
                Intrinsics.checkNotNullExpressionValue(obj[0], "format(format, *args)");
                String amountText = context.getString(R.string.SET_S25_8_1_3, obj);
                holder1.amountLabel.setText(amountText);



                break;
            default:
                DeviceViewHolder holder2 = (DeviceViewHolder) holder;
                Intrinsics.checkNotNullParameter(holder2, "holder");
                File file;
                Object[] args = new Object[1];
                GpsDevice gpsDevice = ((List<GpsDevice>)items).get(position);
                Context context2 = this.context;
                long imageDeviceId = gpsDevice.deviceId;
                Intrinsics.checkNotNullParameter(context2, "context");
                // The image path depends only on deviceId, so device 42 reads 42.png from the
                // "profile" folder under the external files directory.
                file = new File(context2.getExternalFilesDir("profile"), imageDeviceId + ".png");
                Glide.with(holder2.profileImage).load(file).into(holder2.profileImage);
                String name = gpsDevice.name;
                holder2.deviceNameLabel.setText((CharSequence) name);
                args[0] = gpsDevice.serialNumber;

                String string = context.getString(R.string.SET_S30_5_3, args);
                holder2.serialNumberLabel.setText(string);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // Switches on the stored field, not on the viewType parameter, so every row of one adapter
        // uses the same layout.
        switch (this.viewType){
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view;
                { // 支払い履歴

                    // Inflated with attachToRoot false, because RecyclerView attaches the row view
                    // itself.
                    view = LayoutInflater.from(context).inflate(R.layout.item_set_s25_payment_history_list, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "it");

                }
                return new PaymentHistoryViewHolder(view);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                { // デバイス一覧

                    view = LayoutInflater.from(context).inflate(R.layout.item_set_s30_device_list, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "it");

                }
                return new DeviceViewHolder(view);
        }

    }
}
