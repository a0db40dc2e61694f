/*
 * Routes a tap on a list row to one of three adapters, chosen by the integer kind. Kind 0 treats
 * target as a DeviceListScreen and opens the item at position. Kind 1 treats it as a
 * DeviceListAdapter and runs a device action through the top fragment. Any other kind treats it as
 * an ItemListAdapter and hands the position to its callback. The position is fixed when the
 * listener is built, and the adapter passed in must match the cast for its kind, or onClick throws
 * ClassCastException.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import fenvalio.TopDeviceAction;
import fenvalio.TopFragmentHolder;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

import kotlin.jvm.functions.Function1;

import app.devices.DeviceListAdapter;

import app.fragment.BaseFragment;

import app.itemlist.ItemListAdapter;

/**
 * リスト項目のクリック処理（kind で対象のアダプターを切り替える）
 */
 public final class DeviceListClickListener implements View.OnClickListener {
   public final int kind;
   public final RecyclerView.Adapter target;
   public final int position;

   public DeviceListClickListener(RecyclerView.Adapter target, int position, int kind) {
      this.kind = kind;
      this.target = target;
      this.position = position;
   }

   /**
    * Shortcut used by DeviceListAdapter itself: kind is fixed to 1, so onClick always takes the
    * device-action branch.
    */
   public DeviceListClickListener(int position, DeviceListAdapter adapter) {
      this.kind = 1;
      this.position = position;
      this.target = adapter;
   }

     @Override
     public final void onClick(View view) {
      int position = this.position;
      boolean isLastItem;
      final RecyclerView.Adapter target;
      switch (this.kind) {
         case 0:
           target = this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
            ((DeviceListScreen) target).openItem(position, false);
            break;
         case 1:
           target = this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
            isLastItem = false;
            // With getItemCount() of 4, only position 3 sets isLastItem; that row later sends a
            // null device instead of indexing into devices.
            if (position == ((DeviceListAdapter) target).getItemCount() - 1) {
               isLastItem = true;
            }

            TopFragmentHolder listener = ((DeviceListAdapter) target).clickListener;
            if (listener != null) {
               GpsDevice device;
               if (isLastItem) {
                  device = null;
               } else {
                  // The device is found by copying the map's key set into a list and indexing it,
                  // so row order follows the map's iteration order and position must be below the
                  // map's size.
                  device = (GpsDevice) CollectionsKt.toList((Iterable) ((DeviceListAdapter) target).devices.keySet()).get(position);
               }

               FenvaLioFragment fragment = listener.fragment;

               // With no clickListener set, the tap is ignored; otherwise the action runs through
               // the fragment's acquireAndRun with a 200L argument, the same call other taps in
               // this code use.
               fragment.acquireAndRun(200L, new TopDeviceAction(isLastItem, fragment, device));
            }
            break;
         default:
            target = this.target;

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
            Function1 callback = ((ItemListAdapter) target).callback;
            // A null callback makes the tap a no-op.
            if (callback != null) {
               callback.invoke(position);
            }
      }
   }
}
