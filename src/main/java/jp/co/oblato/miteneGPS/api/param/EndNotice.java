/*
 * Maps the request and response for an end-notice call on a device. The Request sends only a
 * device id. The Response returns a single integer freq, which equality and hashing compare
 * directly.
 */
package jp.co.oblato.miteneGPS.api.param;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class EndNotice {
  private EndNotice() {}

  public static final class Request {
    @SerializedName("deviceId")
    private long deviceId;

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
    /**
     * freq is a primitive, so a reply without the freq key reads as 0.
     */
    @SerializedName("freq")
    private int freq;

    public int getFreq() {
      return this.freq;
    }

    @Override
    public String toString() {
      return "Response(freq=" + freq + ")";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Response)) return false;
      final Response that = (Response) other;
      if (this.freq != that.freq) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Integer's hash is the value itself, so a freq of 30 hashes to 30.
      int result = Integer.valueOf(freq).hashCode();
      return result;
    }
  }
}
