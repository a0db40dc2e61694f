/*
 * Maps the request and response for checking a device by its string identifier. The Request
 * requires a non-null gpsDeviceId, sent under the same key. The Response returns a boolean
 * possible flag and an integer generationNo, both primitives that default to false and 0 when
 * their keys are missing.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class JudgeDeviceOwner {
  private JudgeDeviceOwner() {}

  public static final class Request {
    @SerializedName("gpsDeviceId")
    private String gpsDeviceId;

    public Request(String gpsDeviceId) {
      super();
      // Throws NullPointerException on a null id. This guarantees that hashCode, which
      // dereferences gpsDeviceId, cannot hit a null.
      Intrinsics.checkNotNullParameter(gpsDeviceId, "gpsDeviceId");
      this.gpsDeviceId = gpsDeviceId;
    }

    @Override
    public String toString() {
      return "Request(gpsDeviceId=" + gpsDeviceId + ")";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Request)) return false;
      final Request that = (Request) other;
      if (!Intrinsics.areEqual(this.gpsDeviceId, that.gpsDeviceId)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = gpsDeviceId.hashCode();
      return result;
    }
  }

  public static final class Response extends ResponseBase {
    @SerializedName("possible")
    private boolean possible;
    @SerializedName("generationNo")
    private int generationNo;

    public int getGenerationNo() {
      return this.generationNo;
    }

    public boolean getPossible() {
      return this.possible;
    }

    @Override
    public String toString() {
      return "Response(possible=" + possible + ", generationNo=" + generationNo + ")";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Response)) return false;
      final Response that = (Response) other;
      if (this.possible != that.possible) return false;
      if (this.generationNo != that.generationNo) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // The flag is hashed as 1 or 0. Example: possible true with generationNo 2 gives 1 * 31 + 2
      // = 33, and possible false gives 2.
      int result = possible ? 1 : 0;
      result = result * 31;
      result = result + Integer.valueOf(generationNo).hashCode();
      return result;
    }
  }
}
