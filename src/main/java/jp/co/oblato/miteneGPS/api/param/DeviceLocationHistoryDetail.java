package jp.co.oblato.miteneGPS.api.param;

import com.prolificinteractive.materialcalendarview.l_2;

import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import app.compose.util.ComposeUtils;

import unnamed.FragmentViewModelHelper;

import vb.b_2;

/**
 * Holder for the per-point detail call; it is never instantiated.
 */
public final class DeviceLocationHistoryDetail {
  private DeviceLocationHistoryDetail() {}

  public static final class Request {
    @b_2("deviceId")
    private long deviceId;
    @b_2("positioningDate")
    private String positioningDate;

    /**
     * positioningDate picks the point whose details are requested and may be null here.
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
      if (!l_2.p(this.positioningDate, that.positioningDate)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = Long.valueOf(deviceId).hashCode() * 31;
      result = result + (positioningDate == null ? 0 : positioningDate.hashCode());
      return result;
    }
  }

  public static final class Response extends ResponseBase {
    @b_2("historyList")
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
      if (!l_2.p(this.historyList, that.historyList)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = historyList == null ? 0 : historyList.hashCode();
      return result;
    }

    /**
     * Detail of one point, with notUse and exclusionReason in place of step, address and
     * geofences.
     */
    public static final class LocationDetail {
      @b_2("positioningDate")
      private String positioningDate;
      @b_2("battery")
      private int battery;
      @b_2("lat")
      private double lat;
      @b_2("lng")
      private double lng;
      @b_2("accuracy")
      private double accuracy;
      @b_2("wifi")
      private int wifi;
      @b_2("notUse")
      private int notUse;
      @b_2("exclusionReason")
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
        if (!l_2.p(this.positioningDate, that.positioningDate)) return false;
        if (this.battery != that.battery) return false;
        // Double.compare keeps NaN and signed zero handling consistent with the hash.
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
        // A null positioningDate makes this throw NullPointerException, although equals treats
        // null dates as equal.
        int result = positioningDate.hashCode() * 31;
        result = ComposeUtils.combineIntHash(battery, result, 31);
        result = FragmentViewModelHelper.combineDoubleHash(lat, result, 31);
        result = FragmentViewModelHelper.combineDoubleHash(lng, result, 31);
        result = FragmentViewModelHelper.combineDoubleHash(accuracy, result, 31);
        result = ComposeUtils.combineIntHash(wifi, result, 31);
        result = ComposeUtils.combineIntHash(notUse, result, 31);
        // exclusionReason is added last without a further multiply by 31.
        result = result + Integer.valueOf(exclusionReason).hashCode();
        return result;
      }
    }
  }
}
