/*
 * Holds the Gson-mapped request and response shapes for the detail of location history at one
 * positioning date on one device. The Request pairs a device id with a single positioningDate
 * string. The Response holds a list of LocationDetail records, and each record adds two integer
 * fields, notUse and exclusionReason, on top of the basic position values. Each class has
 * field-wise equality and a 31-multiplier hash that matches that equality.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class DeviceLocationHistoryDetail {
  private DeviceLocationHistoryDetail() {}

  public static final class Request {
    @SerializedName("deviceId")
    private long deviceId;
    @SerializedName("positioningDate")
    private String positioningDate;

    /**
     * Neither argument is checked, so a null positioningDate is serialized as given and hashes as
     * 0.
     */
    public Request(long deviceId, String positioningDate) {
      super();
      this.deviceId = deviceId;
      this.positioningDate = positioningDate;
    }

    @Override
    public String toString() {
      return "Request(deviceId=" + deviceId + ", positioningDate=" + positioningDate + ")";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Request)) return false;
      final Request that = (Request) other;
      if (this.deviceId != that.deviceId) return false;
      if (!Intrinsics.areEqual(this.positioningDate, that.positioningDate)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Example: deviceId 7 with positioningDate null gives 7 * 31 + 0 = 217. A non-null date adds
      // its String hash instead of 0.
      int result = Long.valueOf(deviceId).hashCode() * 31;
      result = result + (positioningDate == null ? 0 : positioningDate.hashCode());
      return result;
    }
  }

  /**
   * historyList starts as null and is replaced only when the reply has a historyList key. An
   * absent key therefore yields null rather than an empty list.
   */
  public static final class Response extends ResponseBase {
    @SerializedName("historyList")
    private List<LocationDetail> historyList = null;

    public List<LocationDetail> getHistoryList() {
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

    public static final class LocationDetail {
      @SerializedName("positioningDate")
      private String positioningDate;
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
      /**
       * notUse and exclusionReason are plain ints, so a missing key reads as 0. The code gives
       * these values no further meaning.
       */
      @SerializedName("notUse")
      private int notUse;
      @SerializedName("exclusionReason")
      private int exclusionReason;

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

      public int getNotUse() {
        return this.notUse;
      }

      public int getExclusionReason() {
        return this.exclusionReason;
      }

      @Override
      public String toString() {
        return "LocationDetail(positioningDate=" + positioningDate + ", battery=" + battery + ", lat=" + lat + ", lng=" + lng + ", accuracy=" + accuracy + ", wifi=" + wifi + ", notUse=" + notUse + ", exclusionReason=" + exclusionReason + ")";
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationDetail)) return false;
        final LocationDetail that = (LocationDetail) other;
        if (!Intrinsics.areEqual(this.positioningDate, that.positioningDate)) return false;
        if (this.battery != that.battery) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, so two
        // records built from the same JSON always compare equal.
        if (Double.compare(this.lat, that.lat) != 0) return false;
        if (Double.compare(this.lng, that.lng) != 0) return false;
        if (Double.compare(this.accuracy, that.accuracy) != 0) return false;
        if (this.wifi != that.wifi) return false;
        if (this.notUse != that.notUse) return false;
        if (this.exclusionReason != that.exclusionReason) return false;
        return true;
      }

      @Override
      public int hashCode() {
        // positioningDate is dereferenced without a null guard, so hashing needs it to be set. The
        // later fields are folded in as (hash + result) * 31, in declaration order.
        int result = positioningDate.hashCode() * 31;
        result = (Integer.hashCode(battery) + result) * 31;
        result = (Double.hashCode(lat) + result) * 31;
        result = (Double.hashCode(lng) + result) * 31;
        result = (Double.hashCode(accuracy) + result) * 31;
        result = (Integer.hashCode(wifi) + result) * 31;
        result = (Integer.hashCode(notUse) + result) * 31;
        // The last field is added without a trailing multiply. For example, a running result of 10
        // with exclusionReason 2 gives 12.
        result = result + Integer.valueOf(exclusionReason).hashCode();
        return result;
      }
    }
  }
}
