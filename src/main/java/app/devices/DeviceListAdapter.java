/*
 * Feeds a RecyclerView with one row per key of the devices map, plus one trailing row that serves
 * as an add-device entry. getItemCount adds one to the map size. onBindViewHolder compares each
 * position with that last index to put the same kind of DeviceViewHolder into either the add state
 * or the device state. Device rows show the key's name and formatted serial number, and Glide
 * loads a per-device PNG into them. Each bind attaches a new DeviceListClickListener that holds
 * the position and this adapter.
 */
package app.devices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.devicelist.DeviceListClickListener;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.CollectionsKt;

import fenvalio.TopFragmentHolder;

import java.io.File;
import java.util.Map;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;


/**
 * 端末リストのアダプタクラス
 * @param context コンテキスト
 * @param devices 端末一覧
 */
public final class DeviceListAdapter extends RecyclerView.Adapter {
    public TopFragmentHolder clickListener;
    public final Context context;
    /**
     * Only the keys are read, each cast to GpsDevice; values are ignored, and a row's index is the
     * key's place in keySet iteration order.
     */
    public Map devices;

    public DeviceListAdapter(Context context, Map devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Every row uses this one layout, so viewType is ignored; attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_top_s03_device_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "it");
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // With 3 devices getItemCount is 4, so rows 0 to 2 are devices and row 3 is the add entry.
        int lastPosition = getItemCount() - 1;
        View editButton = viewHolder.editButton;
        View addNewDeviceLabel = viewHolder.addNewDeviceLabel;
        ImageView profileImage = viewHolder.profileImage;
        TextView serialNumberLabel = viewHolder.serialNumberLabel;
        TextView deviceNameLabel = viewHolder.deviceNameLabel;
        // 最後の行は「端末追加」ボタンとして表示する
        if (position == lastPosition) {
            // Both branches set every visibility because holders are recycled: a holder that last
            // showed a device must hide its name, serial and edit button here.
            profileImage.setImageResource(R.drawable.ic_add);
            deviceNameLabel.setVisibility(View.GONE);
            serialNumberLabel.setVisibility(View.GONE);
            addNewDeviceLabel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.INVISIBLE);
        } else {
            Object[] args = new Object[1];
            // The key set is copied to a list on each bind; position is below the map size here,
            // since the last index was handled above.
            GpsDevice device = (GpsDevice) CollectionsKt.toList(this.devices.keySet()).get(position);
            long deviceId = device.deviceId;
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // Device 42 loads the file 42.png from the app's external "profile" directory.
            Glide.with(profileImage).load(new File(context.getExternalFilesDir("profile"), deviceId + ".png")).into(profileImage);
            deviceNameLabel.setVisibility(View.VISIBLE);
            deviceNameLabel.setText(device.name);
            serialNumberLabel.setVisibility(View.VISIBLE);
            args[0] = device.serialNumber;
            serialNumberLabel.setText(context.getString(R.string.TOP_S03_5_3, args));
            addNewDeviceLabel.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        }
        // The listener captures the position at bind time, so it is replaced on every rebind.
        DeviceListClickListener listener = new DeviceListClickListener(position, this);
        viewHolder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // An empty map still yields one row, the add entry.
        return this.devices.size() + 1;
    }
}
