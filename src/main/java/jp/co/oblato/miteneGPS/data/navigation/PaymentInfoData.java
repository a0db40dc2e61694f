/*
 * Carries one subscription payment row as a Parcelable: a display date, a device id and three int
 * values. The nested CREATOR rebuilds instances from a parcel. Its fromSubscriptionCharges method
 * turns the payments list of a ListSubscriptionCharge response into an array of these rows,
 * formatting each payment's date into displayDate along the way. Both string fields may be null,
 * and equality and hashing treat null as an ordinary value.
 */
package jp.co.oblato.miteneGPS.data.navigation;


import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.e_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.oblato.miteneGPS.api.param.ListSubscriptionCharge;

public final class PaymentInfoData implements Parcelable {
    /**
     * Android finds the parcel creator through the static field named CREATOR; here it holds an
     * instance of the nested class of the same name, which implements the raw Parcelable.Creator.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Nullable
    public final String displayDate;
    @Nullable
    public final String gpsDeviceId;
    public final int amountIncludingTax;
    public final int feeClassification;
    public final int pricePlan;

    public PaymentInfoData(int amountIncludingTax, int feeClassification, int pricePlan, @Nullable String displayDate, @Nullable String gpsDeviceId) {
        this.displayDate = displayDate;
        this.gpsDeviceId = gpsDeviceId;
        this.amountIncludingTax = amountIncludingTax;
        this.feeClassification = feeClassification;
        this.pricePlan = pricePlan;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * This field order, the two strings and then the three ints, is what createFromParcel reads
     * back, so the two methods must change together.
     */
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(displayDate);
        dest.writeString(gpsDeviceId);
        dest.writeInt(amountIncludingTax);
        dest.writeInt(feeClassification);
        dest.writeInt(pricePlan);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentInfoData)) {
            return false;
        }
        PaymentInfoData that = (PaymentInfoData) other;
        if (!Intrinsics.areEqual(displayDate, that.displayDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(gpsDeviceId, that.gpsDeviceId)) {
            return false;
        }
        if (amountIncludingTax != that.amountIncludingTax) {
            return false;
        }
        if (feeClassification != that.feeClassification) {
            return false;
        }
        if (pricePlan != that.pricePlan) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (((displayDate hash * 31 + gpsDeviceId hash) * 31 + amount) * 31 + fee) * 31 +
        // plan, with a null string counting as 0; two nulls with amount 100, fee 1 and plan 2 give
        // (100 * 31 + 1) * 31 + 2 = 96133.
        return pricePlan + ((feeClassification + ((amountIncludingTax + ((((displayDate != null ? displayDate.hashCode() : 0) * 31) + (gpsDeviceId != null ? gpsDeviceId.hashCode() : 0)) * 31)) * 31)) * 31);
    }

    @Override
    @NonNull
    public final String toString() {
        return "PaymentInfoData(displayDate=" + displayDate + ", gpsDeviceId=" + gpsDeviceId + ", amountIncludingTax=" + amountIncludingTax + ", feeClassification=" + feeClassification + ", pricePlan=" + pricePlan + ")";
    }

    public static final class CREATOR implements Parcelable.Creator {
        public static PaymentInfoData[] fromSubscriptionCharges(@Nullable List<ListSubscriptionCharge.Response.Payment> payments) {
            ArrayList<PaymentInfoData> array = new ArrayList<>();
            // A null list is handled like an empty one and yields no rows.
            if (payments != null) {
                for (ListSubscriptionCharge.Response.Payment e : payments) {
                    Date date = e_2.parseDate(e.getDate());

                    // When the date parse gives null, the row keeps the empty display date instead
                    // of being dropped.
                    String displayDate = "";
                    if (date != null) {
                        displayDate = e_2.A(date);
                    }

                    String gpsDeviceId = e.getGpsDeviceId();
                    int amountIncludingTax = e.getAmountIncludingTax();
                    int feeClassification = e.getFeeClassification();
                    int pricePlan = e.getPricePlan();
                    array.add(new PaymentInfoData(amountIncludingTax, feeClassification, pricePlan, displayDate, gpsDeviceId));
                }
            }

            // Gives null rather than an empty array when the list was null or empty, so callers
            // must check for null.
            return array.isEmpty() ? null : array.toArray(new PaymentInfoData[0]);
        }

        public final Object createFromParcel(Parcel parcel) {
            // Reads in writeToParcel's order; the constructor takes the ints first, so the values
            // wait in locals and are reordered at the call.
            String displayDate = parcel.readString();
            String gpsDeviceId = parcel.readString();
            int amountIncludingTax = parcel.readInt();
            int feeClassification = parcel.readInt();
            int pricePlan = parcel.readInt();

            return new PaymentInfoData(amountIncludingTax, feeClassification, pricePlan, displayDate, gpsDeviceId);
        }

        public final Object[] newArray(int size) {
            return new PaymentInfoData[size];
        }
    }
}
