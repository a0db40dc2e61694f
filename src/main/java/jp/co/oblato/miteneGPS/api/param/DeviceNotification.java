/*
 * Maps the request and response for a device's notification settings. A Request carries only a
 * device id. The Response holds two Notification objects, one read from the pushNotification key
 * and one from the mailNotification key, and exposes each under several getter names. The Response
 * is also Parcelable: writeToParcel writes push then mail, and CREATOR reads them back in that
 * same order.
 */
package jp.co.oblato.miteneGPS.api.param;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.api.param.sub.Notification;

import com.google.gson.annotations.SerializedName;

public final class DeviceNotification {
  private DeviceNotification() {}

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

  /**
   * This type is built either by Gson from JSON or by CREATOR from a Parcel. Both paths end with
   * the same two fields set.
   */
  public static final class Response extends ResponseBase implements Parcelable {
    @SerializedName("pushNotification")
    private Notification pushNotification;
    @SerializedName("mailNotification")
    private Notification mailNotification;

    public Response(Notification pushNotification, Notification mailNotification) {
      super();
      this.pushNotification = pushNotification;
      this.mailNotification = mailNotification;
    }

    public Notification getMailNotification() {
      return this.mailNotification;
    }

    public Notification getPushNotification() {
      return this.pushNotification;
    }

    /** The push settings under the names the spot notification screen's code reads them by. */
    public Notification getPush() {
      return this.pushNotification;
    }

    /**
     * getPushNotification, getPush and getWebNotification all return the same push object.
     * Changing which field one of them returns changes only that getter.
     */
    public Notification getWebNotification() {
      return this.pushNotification;
    }

    /** The mail settings under the names the spot notification screen's code reads them by. */
    public Notification getMail() {
      return this.mailNotification;
    }

    /**
     * getMailNotification, getMail and getAppNotification all return the same mail object.
     */
    public Notification getAppNotification() {
      return this.mailNotification;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      // The write order, push before mail, must match the read order in createFromParcel. Swapping
      // either side would silently exchange the two settings.
      dest.writeParcelable(pushNotification, 1);
      dest.writeParcelable(mailNotification, 1);
    }

    @Override
    public int describeContents() {
      // 0 declares that no file descriptors are among the contents.
      return 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Response)) return false;
      final Response that = (Response) other;
      if (!Intrinsics.areEqual(this.pushNotification, that.pushNotification)) return false;
      if (!Intrinsics.areEqual(this.mailNotification, that.mailNotification)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Both fields are dereferenced directly, so hashing needs both to be non-null, which is the
      // same condition createFromParcel enforces.
      int result = pushNotification.hashCode() * 31;
      result = result + mailNotification.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "Response(pushNotification=" + pushNotification + ", mailNotification=" + mailNotification + ")";
    }

    public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
      @Override
      public Response createFromParcel(Parcel source) {
        Notification pushNotification;
        Notification mailNotification;
        Intrinsics.checkNotNullParameter(source, "source");
        // Each Notification is loaded with Notification's own class loader. checkNotNull throws
        // NullPointerException if either one comes back null, so only a Response with both fields
        // set can be read back.
        pushNotification = (Notification) source.readParcelable(Notification.class.getClassLoader());
        Intrinsics.checkNotNull(pushNotification);
        mailNotification = (Notification) source.readParcelable(Notification.class.getClassLoader());
        Intrinsics.checkNotNull(mailNotification);
        return new Response(pushNotification, mailNotification);
      }

      @Override
      public Response[] newArray(int size) {
        // Returns an array of the requested size with every slot null, as the Parcelable.Creator
        // contract expects.
        return new Response[size];
      }
    };

    public static final class Companion {
      private Companion() {}
    }
  }
}
