/*
 * Holds the JSON request and response shapes for a device's location history, mapped by Gson
 * through each field's @SerializedName key. A Request carries a numeric device id and a last
 * positioning date kept as a plain string. A Response carries a list of Location records, and each
 * Location can carry its own list of Geofence records, so one JSON reply becomes a three-level
 * tree of objects. Every class compares and hashes by its serialized fields, and nullable
 * references go through Kotlin's null-safe Intrinsics.areEqual.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

/**
 * The private constructor means the outer class is never created; it only groups the nested
 * Request and Response types.
 */
public final class DeviceLocationHistory {
  private DeviceLocationHistory() {}

  public static final class Request {
    @SerializedName("deviceId")
    private long deviceId;
    @SerializedName("lastPositioningDate")
    private String lastPositioningDate;

    /**
     * The date is stored as given, with no parsing or null check, so it is sent in exactly the
     * string form the caller passes.
     */
    public Request(long deviceId, String lastPositioningDate) {
      super();
      this.deviceId = deviceId;
      this.lastPositioningDate = lastPositioningDate;
    }

    @Override
    public String toString() {
      return "Request(deviceId=" + deviceId + ", lastPositioningDate=" + lastPositioningDate + ")";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Request)) return false;
      final Request that = (Request) other;
      if (this.deviceId != that.deviceId) return false;
      if (!Intrinsics.areEqual(this.lastPositioningDate, that.lastPositioningDate)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Long's hash XORs the high and low 32 bits of the id. For deviceId 5 and a null date, the
      // result is 5 * 31 + 0 = 155.
      int result = Long.valueOf(deviceId).hashCode() * 31;
      result = result + (lastPositioningDate == null ? 0 : lastPositioningDate.hashCode());
      return result;
    }
  }

  /**
   * Gson fills historyList only from the historyList key. When that key is absent, the field stays
   * null, so callers of getHistoryList must handle null as well as an empty list.
   */
  public static final class Response extends ResponseBase {
    @SerializedName("historyList")
    private List<Location> historyList = null;

    public List<Location> getHistoryList() {
      return this.historyList;
    }

    @Override
    public String toString() {
      return "Response(historyList=" + historyList + ")";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Response)) return false;
      final Response that = (Response) other;
      if (!Intrinsics.areEqual(this.historyList, that.historyList)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = historyList == null ? 0 : historyList.hashCode();
      return result;
    }

    /**
     * One history point. The three doubles are compared with Double.compare, and the remaining
     * fields are compared with == or null-safe equality.
     */
    public static final class Location {
      @SerializedName("positioningDate")
      private String positioningDate;
      /**
       * battery, wifi and step are primitives, so a missing JSON key leaves them at 0, which looks
       * the same as a real zero.
       */
      @SerializedName("battery")
      private int battery;
      @SerializedName("lat")
      private double lat;
      @SerializedName("lng")
      private double lng;
      @SerializedName("accuracy")
      private double accuracy;
      @SerializedName("wifi")
      private int wifi;
      @SerializedName("step")
      private int step;
      @SerializedName("address")
      private String address;
      @SerializedName("geofenceList")
      private List<Geofence> geofenceList;

      public String getPositioningDate() {
        return this.positioningDate;
      }

      public int getBattery() {
        return this.battery;
      }

      public double getLat() {
        return this.lat;
      }

      public double getLng() {
        return this.lng;
      }

      public double getAccuracy() {
        return this.accuracy;
      }

      public int getWifi() {
        return this.wifi;
      }

      public int getStep() {
        return this.step;
      }

      public String getAddress() {
        return this.address;
      }

      public List<Geofence> getGeofenceList() {
        return this.geofenceList;
      }

      @Override
      public String toString() {
        return "Location(positioningDate=" + positioningDate + ", battery=" + battery + ", lat=" + lat + ", lng=" + lng + ", accuracy=" + accuracy + ", wifi=" + wifi + ", step=" + step + ", address=" + address + ", geofenceList=" + geofenceList + ")";
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Location)) return false;
        final Location that = (Location) other;
        if (!Intrinsics.areEqual(this.positioningDate, that.positioningDate)) return false;
        if (this.battery != that.battery) return false;
        // With Double.compare, NaN equals NaN, but 0.0 and -0.0 are unequal, which keeps equals
        // consistent with Double.hashCode.
        if (Double.compare(this.lat, that.lat) != 0) return false;
        if (Double.compare(this.lng, that.lng) != 0) return false;
        if (Double.compare(this.accuracy, that.accuracy) != 0) return false;
        if (this.wifi != that.wifi) return false;
        if (this.step != that.step) return false;
        if (!Intrinsics.areEqual(this.address, that.address)) return false;
        if (!Intrinsics.areEqual(this.geofenceList, that.geofenceList)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        // Fields are added in declaration order, multiplying by 31 after each one. positioningDate
        // is dereferenced directly, so it must be non-null here. address and geofenceList count as
        // 0 when they are null.
        int result = positioningDate.hashCode() * 31;
        result = (Integer.hashCode(battery) + result) * 31;
        result = (Double.hashCode(lat) + result) * 31;
        result = (Double.hashCode(lng) + result) * 31;
        result = (Double.hashCode(accuracy) + result) * 31;
        result = (Integer.hashCode(wifi) + result) * 31;
        result = (Integer.hashCode(step) + result) * 31;
        result = (result + (address == null ? 0 : address.hashCode())) * 31;
        result = result + (geofenceList != null ? geofenceList.hashCode() : 0);
        return result;
      }

      public static final class Geofence {
        @SerializedName("type")
        private int type;
        /**
         * spotType is a boxed Integer, so it stays null when the key is missing or is JSON null,
         * unlike the primitive type, which falls back to 0.
         */
        @SerializedName("spotType")
        private Integer spotType;
        @SerializedName("spotName")
        private String spotName;

        public int getType() {
          return this.type;
        }

        public Integer getSpotType() {
          return this.spotType;
        }

        public String getSpotName() {
          return this.spotName;
        }

        @Override
        public String toString() {
          return "Geofence(type=" + type + ", spotType=" + spotType + ", spotName=" + spotName + ")";
        }

        @Override
        public boolean equals(Object other) {
          if (this == other) return true;
          if (!(other instanceof Geofence)) return false;
          final Geofence that = (Geofence) other;
          if (this.type != that.type) return false;
          if (!Intrinsics.areEqual(this.spotType, that.spotType)) return false;
          if (!Intrinsics.areEqual(this.spotName, that.spotName)) return false;
          return true;
        }

        @Override
        public int hashCode() {
          // Example: type 1 with spotType and spotName both null gives (1 * 31 + 0) * 31 + 0 =
          // 961.
          int result = Integer.valueOf(type).hashCode() * 31;
          result = result + (spotType == null ? 0 : spotType.hashCode());
          result = result * 31;
          result = result + (spotName == null ? 0 : spotName.hashCode());
          return result;
        }
      }
    }
  }
}
