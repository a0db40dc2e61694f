/*
 * Defines the request and response bodies for simulating a change of price plan on one device.
 * Request pairs a device id with a plan number under the JSON keys deviceId and pricePlan.
 * Response is read from JSON keys and can also travel inside an Android Parcel: writeToParcel
 * writes its four fields, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order. Both nested types compare, hash and print by their field values.
 */
package jp.co.oblato.miteneGPS.api.param;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class SimulateChangePricePlan {
    static {
        // The instance made here is not stored, and the private constructor keeps any other code
        // from creating one.
        new SimulateChangePricePlan();
    }

    private SimulateChangePricePlan() {
    }

    public static final class Request {
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("pricePlan")
        private int pricePlan;

        /**
         * Arguments come plan first and device id second, the reverse of the field order: new
         * Request(3, 42L) gives deviceId=42 and pricePlan=3.
         */
        public Request(int pricePlan, long deviceId) {
            this.deviceId = deviceId;
            this.pricePlan = pricePlan;
        }

        @Override
        public final String toString() {
            return "Request(deviceId=" + this.deviceId + ", pricePlan=" + this.pricePlan + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            Request request = (Request) obj;
            if (this.deviceId != request.deviceId) {
                return false;
            }
            return this.pricePlan == request.pricePlan;
        }

        @Override
        public final int hashCode() {
            // Combines deviceId's hash times 31 with pricePlan. For deviceId=1 and pricePlan=2
            // that is 1*31+2 = 33. It covers the same two fields that equals compares.
            return (Long.hashCode(this.deviceId) * 31) + Integer.hashCode(this.pricePlan);
        }
    }

    public static final class Response extends ResponseBase implements Parcelable {
        /**
         * Android finds a Parcelable's public static CREATOR field by name to rebuild instances
         * from a parcel; the 0 argument only selects the public constructor.
         */
        public static final CREATOR CREATOR = new CREATOR(0);
        @SerializedName("processingDate")
        private String processingDate;
        @SerializedName("differenceAmount")
        private int differenceAmount;
        @SerializedName("nextPaymentAttempt")
        private String nextPaymentAttempt;
        /**
         * The JSON key is tax, though the field and getter say taxRate.
         */
        @SerializedName("tax")
        private int taxRate;

        /**
         * Reads string, int, string, int in the order writeToParcel writes them. Changing the
         * order on only one side would put values into the wrong fields. Either string may come
         * back null.
         */
        public Response(Parcel parcel) {
            super();
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String string = parcel.readString();
            int i = parcel.readInt();
            String string2 = parcel.readString();
            int i2 = parcel.readInt();
            this.processingDate = string;
            this.differenceAmount = i;
            this.nextPaymentAttempt = string2;
            this.taxRate = i2;
        }

        public final int getDifferenceAmount() {
            return this.differenceAmount;
        }

        public final String getNextPaymentAttempt() {
            return this.nextPaymentAttempt;
        }

        public final String getProcessingDate() {
            return this.processingDate;
        }

        public final int getTaxRate() {
            return this.taxRate;
        }

        @Override
        public final int hashCode() {
            // Null strings count as 0, so a response with every field null or zero hashes to 0.
            int hashCode = ((((((this.processingDate == null ?
                    0 :
                    this.processingDate.hashCode()) * 31) + this.differenceAmount) * 31) + (this.nextPaymentAttempt == null ?
                    0 :
                    this.nextPaymentAttempt.hashCode())) * 31) + Integer.hashCode(this.taxRate);

            return hashCode;
        }

        @Override
        public final String toString() {
            return "Response(processingDate=" + this.processingDate + ", differenceAmount=" + this
                    .differenceAmount + ", nextPaymentAttempt=" + this.nextPaymentAttempt +
                                                   ", taxRate=" + this.taxRate + ')';
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // This write order is the contract with the Parcel constructor above.
            parcel.writeString(this.processingDate);
            parcel.writeInt(this.differenceAmount);
            parcel.writeString(this.nextPaymentAttempt);
            parcel.writeInt(this.taxRate);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            Response response = (Response) obj;
            // areEqual treats two nulls as equal, so responses that both lack a date still match.
            if (!Intrinsics.areEqual(this.processingDate, response.processingDate)) {
                return false;
            }
            if (this.differenceAmount != response.differenceAmount) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nextPaymentAttempt, response.nextPaymentAttempt)) {
                return false;
            }
            return this.taxRate == response.taxRate;
        }

        public static final class CREATOR implements Parcelable.Creator {
            private CREATOR() {
            }

            /**
             * The int is ignored; it only gives the static CREATOR field a public way to construct
             * an instance.
             */
            public CREATOR(int i) {
                this();
            }

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Response(parcel);
            }

            @Override
            public final Object[] newArray(int i) {
                return new Response[i];
            }
        }
    }
}
