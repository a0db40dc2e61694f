/*
 * A mutable member record that Android can pass between components as a Parcelable. writeToParcel
 * and CREATOR must write and read the same four fields in the same order: role ordinal, timestamp,
 * name, then enabled flag.
 */
package app.family.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MemberInfo implements Parcelable {
   public MemberRole role;
   public long timestamp;
   public String name;
   public boolean enabled;

   /**
    * Keeps role and name non-null by default: role is Unknown and name is empty, while timestamp
    * is 0 and enabled is false.
    */
   public MemberInfo() {
      this.role = MemberRole.Unknown;
      this.name = "";
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      dest.writeInt(this.role.ordinal());
      dest.writeLong(this.timestamp);
      dest.writeString(this.name);
      dest.writeInt(this.enabled ? 1 : 0);
   }

   public static final Parcelable.Creator<MemberInfo> CREATOR = new Parcelable.Creator<MemberInfo>() {
      @Override
      public MemberInfo createFromParcel(Parcel in) {
         MemberInfo info = new MemberInfo();
         // The role is rebuilt from its ordinal, not its id, so reordering MemberRole constants
         // changes how parcels read back.
         info.role = MemberRole.values()[in.readInt()];
         info.timestamp = in.readLong();
         info.name = in.readString();
         info.enabled = in.readInt() != 0;
         return info;
      }

      @Override
      public MemberInfo[] newArray(int size) {
         return new MemberInfo[size];
      }
   };
}
