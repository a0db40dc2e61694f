/*
 * Carries four int fee figures of a subscription item as a Parcelable: communication fee, tax,
 * free period and voice message communication fee. Equality covers all four values.
 */
package jp.co.oblato.miteneGPS.data.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public final class SubscriptionItemInfoData implements Parcelable {
    /**
     * Android finds the parcel creator through this static field named CREATOR, which holds an
     * instance of the nested class of the same name.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public final int communicationFee;
    public final int tax;
    public final int freePeriod;
    public final int voiceMessageCommunicationFee;

    public SubscriptionItemInfoData(int communicationFee, int tax, int freePeriod, int voiceMessageCommunicationFee) {
        this.communicationFee = communicationFee;
        this.tax = tax;
        this.freePeriod = freePeriod;
        this.voiceMessageCommunicationFee = voiceMessageCommunicationFee;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The four ints are written in constructor order, which lets createFromParcel pass its reads
     * straight to the constructor.
     */
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(communicationFee);
        dest.writeInt(tax);
        dest.writeInt(freePeriod);
        dest.writeInt(voiceMessageCommunicationFee);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionItemInfoData)) {
            return false;
        }
        SubscriptionItemInfoData that = (SubscriptionItemInfoData) other;
        if (communicationFee != that.communicationFee) {
            return false;
        }
        if (tax != that.tax) {
            return false;
        }
        if (freePeriod != that.freePeriod) {
            return false;
        }
        if (voiceMessageCommunicationFee != that.voiceMessageCommunicationFee) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((communicationFee * 31 + tax) * 31 + freePeriod) * 31 +
        // voiceMessageCommunicationFee; fee 300 and tax 30 with the rest 0 give 9330 * 31 * 31 =
        // 8966130.
        return voiceMessageCommunicationFee + ((freePeriod + ((tax + (Integer.hashCode(communicationFee) * 31)) * 31)) * 31);
    }

    @Override
    @NonNull
    public final String toString() {
        return "SubscriptionItemInfoData(communicationFee=" + communicationFee + ", tax=" + tax + ", freePeriod=" + freePeriod + ", voiceMessageCommunicationFee=" + voiceMessageCommunicationFee + ")";
    }

    public static final class CREATOR implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            // Relies on Java's left-to-right argument evaluation so the four reads match the write
            // order in writeToParcel.
            return new SubscriptionItemInfoData(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        public final Object[] newArray(int size) {
            return new SubscriptionItemInfoData[size];
        }
    }
}
