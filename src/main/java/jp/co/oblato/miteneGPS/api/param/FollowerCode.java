/*
 * Maps the response that returns a follower code string together with an expiration in seconds.
 * There is no request type here; the Response is filled by Gson and compared field by field.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class FollowerCode {
  private FollowerCode() {}

  public static final class Response extends ResponseBase {
    @SerializedName("followerCode")
    private String followerCode;
    @SerializedName("expirationSecond")
    private int expirationSecond;

    public String getFollowerCode() {
      return this.followerCode;
    }

    public int getExpirationSecond() {
      return this.expirationSecond;
    }

    @Override
    public String toString() {
      return "Response(followerCode=" + followerCode + ", expirationSecond=" + expirationSecond + ")";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Response)) return false;
      final Response that = (Response) other;
      if (!Intrinsics.areEqual(this.followerCode, that.followerCode)) return false;
      if (this.expirationSecond != that.expirationSecond) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // followerCode is dereferenced directly, so it must be non-null for hashing. Example: code
      // "A" (hash 65) with 60 seconds gives 65 * 31 + 60 = 2075.
      int result = followerCode.hashCode() * 31;
      result = result + Integer.valueOf(expirationSecond).hashCode();
      return result;
    }
  }
}
