/*
 * Carries the request for a device's follower list and the Gson-mapped reply, which can also pass
 * between Android components as a Parcelable. The request holds only a device id. The reply wraps
 * a list of Follower entries, each with a user id, mail address and authority number. Follower's
 * writeToParcel and CREATOR write and read those fields in one fixed order, and Response hands its
 * list to Parcel's typed-list methods using Follower.CREATOR. Equality and hashing cover every
 * field by value.
 */
package jp.co.oblato.miteneGPS.api.param;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

/**
 * GPSデバイスのフォロワー一覧を取得するAPIパラメータ
 */
public final class ListDeviceFollower {

    static {
        new ListDeviceFollower();
    }

    private ListDeviceFollower() {}

    public static final class Request {

        @SerializedName("deviceId")
        private long deviceId;

        public Request(long deviceId) {
            this.deviceId = deviceId;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Request(deviceId=");
            return sb.append(this.deviceId).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            // Equality rests on the id alone, matching hashCode, which returns Long.hashCode of
            // the same id.
            return this.deviceId == ((Request) obj).deviceId;
        }

        public int hashCode() {
            return Long.hashCode(this.deviceId);
        }
    }

    public static final class Response extends ResponseBase implements Parcelable {

        static {
            new Companion(0);
        }

        /**
         * Rebuilds a Response from a parcel made by writeToParcel below; the list must be read
         * with Follower.CREATOR so each element is read in the field order it was written.
         */
        public static final Creator<Response> CREATOR = new Creator<Response>() {

            @Override
            public Response createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "source");
                // A new list is created for each call and filled in place by readTypedList, so
                // each rebuilt Response holds its own list.
                List arrayList = new ArrayList();
                parcel.readTypedList(arrayList, Response.Follower.CREATOR);
                return new Response(arrayList);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        @SerializedName("followerList")
        private List<Follower> followerList;

        public static final class Follower implements Parcelable {

            static {
                new Companion(0);
            }

            /**
             * Reading mirrors Follower.writeToParcel: a long, then a string, then an int.
             */
            public static final Creator<Follower> CREATOR = new Creator<Follower>() {

                @Override
                public final Response.Follower createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "source");
                    // userId is read first into a local because it comes first in the parcel but
                    // last in the constructor; the string and int are then consumed in order as
                    // the constructor arguments are evaluated left to right.
                    long readLong = parcel.readLong();
                    String readString = parcel.readString();
                    // Fails at once if the parcel holds a null string, because the Follower
                    // constructor demands a non-null mail address.
                    Intrinsics.checkNotNull(readString);
                    return new Response.Follower(readString, parcel.readInt(), readLong);
                }

                @Override
                public final Response.Follower[] newArray(int size) {
                    return new Response.Follower[size];
                }
            };

            /**
             * Gson fills these three fields from the JSON keys shown; in code, only the
             * constructor used by the parcel path assigns them.
             */
            @SerializedName("authority")
            private int authority;

            @SerializedName("mailAddress")
            private String mailAddress;

            @SerializedName("userId")
            private long userId;

            public Follower(String mailAddress, int authority, long userId) {
                Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
                this.userId = userId;
                this.mailAddress = mailAddress;
                this.authority = authority;
            }

            public final int getAuthority() {
                return this.authority;
            }

            public final String getMailAddress() {
                return this.mailAddress;
            }

            public final long getUserId() {
                return this.userId;
            }

            public int hashCode() {
                // Equals ((userId hash * 31) + mailAddress hash) * 31 + authority, in the same
                // field order equals checks.
                return Integer.hashCode(this.authority) + (this.mailAddress.hashCode() + Long.hashCode(this.userId) * 31) * 31;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder("Follower(userId=");
                sb.append(this.userId);
                sb.append(", mailAddress=");
                sb.append(this.mailAddress);
                sb.append(", authority=");
                return sb.append(this.authority).append(')').toString();
            }

            public void writeToParcel(Parcel parcel, int flags) {
                Intrinsics.checkNotNullParameter(parcel, "dest");
                // Write order is userId, mailAddress, authority; changing it needs the same change
                // in CREATOR.createFromParcel.
                parcel.writeLong(this.userId);
                parcel.writeString(this.mailAddress);
                parcel.writeInt(this.authority);
            }

            public int describeContents() {
                return 0;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Follower)) {
                    return false;
                }
                Follower follower = (Follower) obj;
                if (this.userId != follower.userId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.mailAddress, follower.mailAddress)) {
                    return false;
                }
                return this.authority == follower.authority;
            }

            public static final class Companion {
                public Companion(int i) {
                    this();
                }

                private Companion() {}
            }
        }

        public Response() {
            // Gives a Response whose followerList is null, and Gson can use this no-argument
            // constructor when it builds a Response from JSON.
            this(null);
        }

        public Response(List<Follower> followerList) {
            this.followerList = followerList;
        }

        public final List<Follower> getFollowerList() {
            return this.followerList;
        }

        public String toString() {
            return new StringBuilder("Response(followerList=").append(this.followerList).append(')').toString();
        }

        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // Parcel's typed-list writer calls each Follower's writeToParcel in list order.
            parcel.writeTypedList(this.followerList);
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.followerList, ((Response) obj).followerList)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Follower> list = this.followerList;
            // A null list hashes to 0 and an empty one to 1, so the two are not confused.
            return list == null ? 0 : list.hashCode();
        }

        public static final class Companion {
            public Companion(int i) {
                this();
            }

            private Companion() {}
        }
    }
}
