/*
 * Maps a response made of an id, a title and a date string, with no request type. All three fields
 * are nullable and start as null, so any of them can be missing from the reply. Getters exist for
 * the id and the date. The title is reachable only through toString and equality.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class ImportantInformation {
  private ImportantInformation() {}

  public static final class Response extends ResponseBase {
    /**
     * The Java names id and datetime differ from the wire keys informationId and date, so renaming
     * a field does not change the JSON as long as the annotation stays.
     */
    @SerializedName("informationId")
    private Long id = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("date")
    private String datetime = null;

    public String getDatetime() {
      return this.datetime;
    }

    public Long getId() {
      return this.id;
    }

    @Override
    public String toString() {
      return "Response(id=" + id + ", title=" + title + ", datetime=" + datetime + ")";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Response)) return false;
      final Response that = (Response) other;
      if (!Intrinsics.areEqual(this.id, that.id)) return false;
      if (!Intrinsics.areEqual(this.title, that.title)) return false;
      if (!Intrinsics.areEqual(this.datetime, that.datetime)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Nulls hash as 0. For example, id 3 with title and date both null gives (3 * 31 + 0) * 31 +
      // 0 = 2883.
      int result = id == null ? 0 : id.hashCode();
      result = result * 31;
      result = result + (title == null ? 0 : title.hashCode());
      result = result * 31;
      result = result + (datetime == null ? 0 : datetime.hashCode());
      return result;
    }
  }
}
