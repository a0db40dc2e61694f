/*
 * Maps the request and response for a device's data under the telleNexData key. The Request sends
 * only a numeric device id. The Response returns three nullable values (an updated string, an
 * Integer mode and an opaque data string), all left null when their keys are missing, and compares
 * and hashes them null-safely.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class DeviceTelleNex {
  private DeviceTelleNex() {}

  public static final class Request {
    @SerializedName("deviceId")
    private long deviceId;

    /**
     * The id is sent as the deviceId key, with no range check.
     */
    public Request(long deviceId) {
      super();
      this.deviceId = deviceId;
    }

    @Override
    public String toString() {
      return "Request(deviceId=" + deviceId + ")";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Request)) return false;
      final Request that = (Request) other;
      if (this.deviceId != that.deviceId) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = Long.valueOf(deviceId).hashCode();
      return result;
    }
  }

  public static final class Response extends ResponseBase {
    @SerializedName("updated")
    private String updated = null;
    /**
     * mode is a boxed Integer, so callers can tell a missing mode (null) apart from a mode of 0,
     * and must unbox with care.
     */
    @SerializedName("mode")
    private Integer mode = null;
    /**
     * The Java name data maps to the wire key telleNexData, which is kept as an opaque string.
     */
    @SerializedName("telleNexData")
    private String data = null;

    public String getData() {
      return this.data;
    }

    public Integer getMode() {
      return this.mode;
    }

    public String getUpdated() {
      return this.updated;
    }

    @Override
    public String toString() {
      return "Response(updated=" + updated + ", mode=" + mode + ", data=" + data + ")";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Response)) return false;
      final Response that = (Response) other;
      if (!Intrinsics.areEqual(this.updated, that.updated)) return false;
      if (!Intrinsics.areEqual(this.mode, that.mode)) return false;
      if (!Intrinsics.areEqual(this.data, that.data)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Example: all three fields null gives ((0) * 31 + 0) * 31 + 0 = 0. updated null, mode 2 and
      // data null gives (0 * 31 + 2) * 31 + 0 = 62.
      int result = updated == null ? 0 : updated.hashCode();
      result = result * 31;
      result = result + (mode == null ? 0 : mode.hashCode());
      result = result * 31;
      result = result + (data == null ? 0 : data.hashCode());
      return result;
    }
  }
}
