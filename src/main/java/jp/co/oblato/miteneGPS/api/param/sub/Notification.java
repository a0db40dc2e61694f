/*
 * Models a device's notification settings: four on/off switches, per-spot arrival and departure
 * switches (TortaTec), and voice message flags (VoiceNotification). Gson fills the fields from
 * JSON, and Parcelable lets the whole tree pass between Android components. writeToParcel writes
 * the four switches, then the spot list, then the voice block. The CREATOR built in the static
 * block reads them back in that same order and hands each nested part to its own creator. Any
 * change to the write order has to be made to the read order too.
 */
package jp.co.oblato.miteneGPS.api.param.sub;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Notification implements Parcelable {
    /**
     * Android finds a Parcelable's creator through a public static field named CREATOR. This field
     * is assigned in the static block near the end of the class.
     */
    public static final Parcelable.Creator<Notification> CREATOR;
    @SerializedName("lowBatteryNotification")
    private boolean lowBatteryNotification;
    @SerializedName("outOfRangeNotification")
    private boolean outOfRangeNotification;
    @SerializedName("outOfRangeNotificationHoliday")
    private boolean outOfRangeNotificationHoliday;
    @SerializedName("noticeNotification")
    private boolean noticeNotification;
    /**
     * Gson leaves this null when the key is missing. hashCode and toString allow null, and the
     * parcel creator always builds a new list when reading.
     */
    @SerializedName("spotList")
    private List<TortaTec> spotList;
    @SerializedName("voiceMessageNotification")
    private VoiceNotification voiceMessageNotification;
    /**
     * Holds one spot's arrival and departure switches, keyed by spotId. There is no setter for
     * spotId, so it stays as built.
     */
    public static final class TortaTec implements Parcelable {
        public static final Parcelable.Creator<TortaTec> CREATOR;
        @SerializedName("arrivalNotification")
        private boolean arrivalNotification;
        @SerializedName("departureNotification")
        private boolean departureNotification;
        @SerializedName("spotId")
        private long spotId;
        public final boolean getArrivalNotification() {
            return this.arrivalNotification;
        }

        public final boolean getDepartureNotification() {
            return this.departureNotification;
        }

        public final long getSpotId() {
            return this.spotId;
        }

        public final void setArrivalNotification(boolean arrivalNotification) {
            this.arrivalNotification = arrivalNotification;
        }

        public final void setDepartureNotification(boolean departureNotification) {
            this.departureNotification = departureNotification;
        }

        @Override
        public final String toString() {
            long spotId = this.spotId;
            boolean departureNotification = this.departureNotification;
            StringBuilder sb = new StringBuilder("TortaTec(spotId=");
            sb.append(spotId);
            sb.append(", departureNotification=");
            sb.append(departureNotification);
            sb.append(", arrivalNotification=");
            return sb.append(this.arrivalNotification).append(')').toString();
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int flags) {
            // Written as spotId, departure, arrival. Each flag is stored as an int 1 or 0.
            dest.writeLong(this.spotId);
            dest.writeInt(this.departureNotification ? 1 : 0);
            dest.writeInt(this.arrivalNotification ? 1 : 0);
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TortaTec)) {
                return false;
            }
            TortaTec tortaTec = (TortaTec) obj;
            return this.spotId == tortaTec.spotId && this.departureNotification == tortaTec.departureNotification && this.arrivalNotification == tortaTec.arrivalNotification;
        }

        @Override
        public final int hashCode() {
            // Worked example: spotId 3 with departure true and arrival false gives (3 * 31 + 1) *
            // 31 + 0 = 2914.
            return (this.arrivalNotification ? 1 : 0) + ((Long.hashCode(this.spotId) * 31 + (this.departureNotification ? 1 : 0)) * 31);
        }
        /**
         * Departure comes before arrival. Both are booleans, so swapping them compiles silently.
         */
        public TortaTec(long spotId, boolean departureNotification, boolean arrivalNotification) {
            this.spotId = spotId;
            this.departureNotification = departureNotification;
            this.arrivalNotification = arrivalNotification;
        }
        static {
            // The Companion built here is dropped at once, and only CREATOR is kept.
            new Companion(0);
            CREATOR = new Parcelable.Creator() {
                @Override // android.os.Parcelable.Creator
                public final Object createFromParcel(Parcel source) {
                    // Java evaluates arguments left to right, so the long and the two ints are
                    // read in writeToParcel's order and land in the constructor's spotId,
                    // departure, arrival order. A flag is true only when the stored int is exactly
                    // 1.
                    return new TortaTec(source.readLong(), source.readInt() == 1, source.readInt() == 1);
                }

                @Override // android.os.Parcelable.Creator
                public final Object[] newArray(int size) {
                    return new TortaTec[size];
                }
            };
        }
        public static final class Companion {
            /**
             * The int argument is ignored, and the constructor just delegates to the private one.
             */
            public Companion(int marker) {
                this();
            }

            private Companion() {}
        }
    }
    /**
     * Holds the received and played voice message flags. It has only the implicit no-argument
     * constructor, so the creator and Gson set its fields directly.
     */
    public static final class VoiceNotification implements Parcelable {
        /**
         * Unlike the other creators here, this one is a named class assigned inline.
         */
        public static final VoiceNotificationCreator CREATOR = new VoiceNotificationCreator(0);
        @SerializedName("playedMessage")
        private boolean playedMessage;
        @SerializedName("receivedMessage")
        private boolean receivedMessage;
        public final boolean getPlayedMessage() {
            return this.playedMessage;
        }

        public final boolean getReceivedMessage() {
            return this.receivedMessage;
        }

        public final void setPlayedMessage(boolean playedMessage) {
            this.playedMessage = playedMessage;
        }

        public final void setReceivedMessage(boolean receivedMessage) {
            this.receivedMessage = receivedMessage;
        }

        @Override
        public final String toString() {
            boolean receivedMessage = this.receivedMessage;
            StringBuilder sb = new StringBuilder("VoiceNotification(receivedMessage=");
            sb.append(receivedMessage);
            sb.append(", playedMessage=");
            return sb.append(this.playedMessage).append(')').toString();
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int flags) {
            // These flags are written as bytes, unlike the ints used elsewhere in this file. When
            // read back, any nonzero byte counts as true.
            parcel.writeByte(this.receivedMessage ? (byte) 1 : (byte) 0);
            parcel.writeByte(this.playedMessage ? (byte) 1 : (byte) 0);
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VoiceNotification)) {
                return false;
            }
            VoiceNotification voiceNotification = (VoiceNotification) obj;
            return this.receivedMessage == voiceNotification.receivedMessage && this.playedMessage == voiceNotification.playedMessage;
        }

        @Override
        public final int hashCode() {
            // Worked example: received true and played false give 1 * 31 + 0 = 31.
            return (this.playedMessage ? 1 : 0) + ((this.receivedMessage ? 1 : 0) * 31);
        }
        public static final class VoiceNotificationCreator implements Parcelable.Creator {
            public VoiceNotificationCreator(int marker) {
                this();
            }

            // Reads the two flags in the order writeToParcel writes them.
            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel parcel) {
                // A new instance starts with both flags false until the two reads set them.
                VoiceNotification voiceNotification = new VoiceNotification();
                voiceNotification.receivedMessage = parcel.readByte() != 0;
                voiceNotification.playedMessage = parcel.readByte() != 0;
                return voiceNotification;
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int size) {
                return new VoiceNotification[size];
            }

            private VoiceNotificationCreator() {}
        }
    }
    /**
     * The spot list is kept as passed, not copied, so the caller and this object share it.
     */
    public Notification(boolean lowBatteryNotification, boolean outOfRangeNotification,
            boolean outOfRangeNotificationHoliday, boolean noticeNotification, ArrayList spotList,
            VoiceNotification voiceMessageNotification) {
        this.lowBatteryNotification = lowBatteryNotification;
        this.outOfRangeNotification = outOfRangeNotification;
        this.outOfRangeNotificationHoliday = outOfRangeNotificationHoliday;
        this.noticeNotification = noticeNotification;
        this.spotList = spotList;
        this.voiceMessageNotification = voiceMessageNotification;
    }

    public final boolean getLowBatteryNotification() {
        return this.lowBatteryNotification;
    }

    public final boolean getNoticeNotification() {
        return this.noticeNotification;
    }

    public final boolean getOutOfRangeNotification() {
        return this.outOfRangeNotification;
    }

    public final boolean getOutOfRangeNotificationHoliday() {
        return this.outOfRangeNotificationHoliday;
    }

    /**
     * getSpotList and getSpots both return the same list object, and changes made through either
     * are seen by the other.
     */
    public final List getSpotList() {
        return this.spotList;
    }

    /** The per-spot settings (spotList), as the spot notification screen reads them. */
    public final List<TortaTec> getSpots() {
        return this.spotList;
    }

    public final VoiceNotification getVoiceMessageNotification() {
        return this.voiceMessageNotification;
    }

    public final void setLowBatteryNotification(boolean lowBatteryNotification) {
        this.lowBatteryNotification = lowBatteryNotification;
    }

    public final void setNoticeNotification(boolean noticeNotification) {
        this.noticeNotification = noticeNotification;
    }

    public final void setOutOfRangeNotification(boolean outOfRangeNotification) {
        this.outOfRangeNotification = outOfRangeNotification;
    }

    public final void setOutOfRangeNotificationHoliday(boolean outOfRangeNotificationHoliday) {
        this.outOfRangeNotificationHoliday = outOfRangeNotificationHoliday;
    }

    public final void setSpotList(List list) {
        this.spotList = list;
    }

    public final void setVoiceMessageNotification(VoiceNotification voiceNotification) {
        this.voiceMessageNotification = voiceNotification;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The four switches are written as ints in a fixed order. The creator reads them in the
        // same order and treats only 1 as true.
        dest.writeInt(this.lowBatteryNotification ? 1 : 0);
        dest.writeInt(this.outOfRangeNotification ? 1 : 0);
        dest.writeInt(this.outOfRangeNotificationHoliday ? 1 : 0);
        dest.writeInt(this.noticeNotification ? 1 : 0);
        // A typed list written here must be read back with TortaTec.CREATOR, as the
        // creator below does.
        dest.writeTypedList(this.spotList);
        // writeParcelable writes the class name before the fields, so the reading side needs a
        // class loader that can find VoiceNotification.
        dest.writeParcelable(this.voiceMessageNotification, 1);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Notification)) {
            return false;
        }
        Notification notification = (Notification) obj;
        // Spot list equality is order-sensitive. A null list and an empty list are not equal, so
        // an object whose list was null differs from its own parcel copy.
        return this.lowBatteryNotification == notification.lowBatteryNotification && this.outOfRangeNotification == notification.outOfRangeNotification && this.outOfRangeNotificationHoliday == notification.outOfRangeNotificationHoliday && this.noticeNotification == notification.noticeNotification && Intrinsics.areEqual(this.spotList, notification.spotList) && Intrinsics.areEqual(this.voiceMessageNotification, notification.voiceMessageNotification);
    }

    @Override
    public final int hashCode() {
        // Worked example: with all four switches true and both references null, the steps give 31,
        // 992, 30783 and 954304, and the list step then gives 954304 * 31 = 29583424. The null
        // voice block adds 0.
        int hash = (this.lowBatteryNotification ? 1 : 0) * 31;
        hash = (hash + (this.outOfRangeNotification ? 1 : 0)) * 31;
        hash = (hash + (this.outOfRangeNotificationHoliday ? 1 : 0)) * 31;
        hash = (hash + (this.noticeNotification ? 1 : 0)) * 31;
        List<TortaTec> list = this.spotList;
        int hashCode = (hash + (list == null ? 0 : list.hashCode())) * 31;
        VoiceNotification voiceNotification = this.voiceMessageNotification;
        return hashCode + (voiceNotification != null ? voiceNotification.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean lowBattery = this.lowBatteryNotification;
        boolean outOfRange = this.outOfRangeNotification;
        boolean outOfRangeHoliday = this.outOfRangeNotificationHoliday;
        boolean notice = this.noticeNotification;
        List<TortaTec> list = this.spotList;
        VoiceNotification voiceNotification = this.voiceMessageNotification;
        StringBuilder m = new StringBuilder("Notification(lowBatteryNotification=");
        m.append(lowBattery);
        m.append(", outOfRangeNotification=");
        m.append(outOfRange);
        m.append(", outOfRangeNotificationHoliday=");
        m.append(outOfRangeHoliday);
        m.append(", noticeNotification=");
        m.append(notice);
        m.append(", spotList=");
        m.append(list);
        m.append(", voiceMessageNotification=");
        m.append(voiceNotification);
        m.append(")");
        return m.toString();
    }
    static {
        // The Companion built here is dropped, and only CREATOR is kept.
        new Companion(0);
        CREATOR = new Parcelable.Creator() {
            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel source) {
                boolean lowBattery = source.readInt() == 1;
                boolean outOfRange = source.readInt() == 1;
                boolean outOfRangeHoliday = source.readInt() == 1;
                boolean notice = source.readInt() == 1;
                // A new list is always filled, so a copy made from a parcel never holds a null
                // spot list.
                ArrayList arrayList = new ArrayList();
                source.readTypedList(arrayList, Notification.TortaTec.CREATOR);
                // The class loader of VoiceNotification is used to resolve the class name that
                // writeParcelable stored.
                Parcelable readParcelable = source.readParcelable(Notification.VoiceNotification.class.getClassLoader());
                // Null when the server's answer had no voice message block, as the settings screen allows.
                return new Notification(lowBattery, outOfRange, outOfRangeHoliday, notice, arrayList, (Notification.VoiceNotification) readParcelable);
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int size) {
                return new Notification[size];
            }
        };
    }
    /**
     * The int argument is ignored, and the constructor delegates to the private one.
     */
    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {}
    }
}
