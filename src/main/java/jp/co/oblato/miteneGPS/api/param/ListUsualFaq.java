/*
 * Defines the request and response shapes for fetching the frequently asked questions and notices,
 * mapped to JSON keys through Gson's SerializedName. Request carries a single int and is built by
 * hand. Response holds two lists: one of HelpInfo title/url pairs and one of InformationInfo
 * id/title pairs. Response and both element types also implement Parcelable, so a parsed result
 * can be written into an Android Parcel and rebuilt; the Response CREATOR delegates each element
 * to the HelpInfo and InformationInfo creators. Every class defines value equality over its own
 * fields, with hash codes built from the same fields.
 */
package jp.co.oblato.miteneGPS.api.param;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

/**
 * よくある質問取得
 */
public final class ListUsualFaq {
    /**
     * リクエスト
     */
    public static final class Request {
        /**
         * Sent under the JSON key "faq"; being a primitive int it is always serialized, zero
         * included, and can never be null.
         */
        @SerializedName("faq")
        private int faq;

        public Request(int faq) {
            this.faq = faq;
        }

        @Override
        public String toString() {
            return new StringBuilder("Request(faq=").append(faq).append(')').toString();
        }

        /**
         * Two Requests are equal exactly when their faq values match, and hashCode uses the same
         * single value, so equal Requests always hash alike.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            final Request request = (Request) other;
            return faq == request.faq;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so a faq of 3 hashes to 3.
            return Integer.hashCode(faq);
        }
    }

    /**
     * レスポンス
     */
    public static final class Response extends ResponseBase implements Parcelable {
        /**
         * ヘルプ一覧
         */
        @SerializedName("helpList")
        private List<HelpInfo> helpList;

        /**
         * お知らせ一覧
         */
        @SerializedName("informationList")
        private List<InformationInfo> informationList;

        /**
         * Gson can use this no-arg constructor, which leaves both lists null; a key missing from
         * the JSON leaves its list null, so callers of the getters must allow for null.
         */
        public Response() {
            this(null, null);
        }

        /**
         * Stores the given list references as they are, without copying, so later changes to a
         * passed list show through this Response.
         */
        public Response(List<HelpInfo> helpList, List<InformationInfo> informationList) {
            this.helpList = helpList;
            this.informationList = informationList;
        }

        /**
         * Returns the stored list itself, or null, so changes made by the caller also change this
         * Response and its equality and hash.
         */
        public final List<HelpInfo> getHelpList() {
            return this.helpList;
        }

        public final List<InformationInfo> getInformationList() {
            return this.informationList;
        }

        @Override
        public String toString() {
            final StringBuilder append = new StringBuilder("Response(helpList=").append(this.helpList)
                    .append(", informationList=");
            return append.append(this.informationList).append(')').toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes helpList first and informationList second; createFromParcel in CREATOR reads them
         * back in that same order, so the two methods must always change together. The flags
         * argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            dest.writeTypedList(this.helpList);
            dest.writeTypedList(this.informationList);
        }

        /**
         * Compares only the two lists, each through Kotlin's null-safe areEqual, so two Responses
         * with both lists null are equal; fields inherited from ResponseBase take no part.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Response)) {
                return false;
            }
            final Response response = (Response) other;
            if (!Intrinsics.areEqual(helpList, response.helpList)) {
                return false;
            }
            if (!Intrinsics.areEqual(informationList, response.informationList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the list hashes as 31 * h(helpList) + h(informationList), with a null list
            // counting as 0; for example, two null lists give 0, matching equals, where such
            // Responses are equal.
            final List<HelpInfo> helpList = this.helpList;
            int hash = (helpList == null ? 0 : helpList.hashCode()) * 31;
            final List<InformationInfo> informationList = this.informationList;
            return hash + (informationList != null ? informationList.hashCode() : 0);
        }

        /**
         * ヘルプ情報
         */
        public static final class HelpInfo implements Parcelable {
            /**
             * title
             */
            @SerializedName("title")
            private String title;

            /**
             * url
             */
            @SerializedName("url")
            private String url;

            /**
             * Leaves title and url null, which is what a HelpInfo keeps when the JSON omits those
             * keys.
             */
            public HelpInfo() {
                this(null, null);
            }

            public HelpInfo(String title, String url) {
                this.title = title;
                this.url = url;
            }

            public final String getTitle() {
                return this.title;
            }

            public final String getUrl() {
                return this.url;
            }

            @Override
            public String toString() {
                final StringBuilder append = new StringBuilder("HelpInfo(title=").append(this.title)
                        .append(", url=");
                return append.append(this.url).append(')').toString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes title and then url; CREATOR reads two strings back and passes them to the
             * constructor in that order, so the field order here and there must match.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                Intrinsics.checkNotNullParameter(dest, "dest");
                dest.writeString(this.title);
                dest.writeString(this.url);
            }

            /**
             * Both strings are compared null-safe, so two entries whose title and url are both
             * null are equal.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof HelpInfo)) {
                    return false;
                }
                final HelpInfo helpInfo = (HelpInfo) other;
                if (!Intrinsics.areEqual(title, helpInfo.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(url, helpInfo.url)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // For example, a null title and a url of "a" give 0 * 31 + 97 = 97.
                final String title = this.title;
                int hash = (title == null ? 0 : title.hashCode()) * 31;
                final String url = this.url;
                return hash + (url != null ? url.hashCode() : 0);
            }

            public static final class Companion {
                private Companion() {
                }

                public Companion(int i) {
                    this();
                }
            }

            static {
                final Companion companion = new Companion(0);
            }

            /**
             * Parcelable requires this static CREATOR; the Response CREATOR passes it to
             * readTypedList to rebuild each HelpInfo entry.
             */
            public static final Parcelable.Creator<HelpInfo> CREATOR = new Parcelable.Creator<HelpInfo>() {
                @Override
                public final HelpInfo createFromParcel(Parcel source) {
                    Intrinsics.checkNotNullParameter(source, "source");
                    // Java evaluates arguments left to right, so the first readString becomes the
                    // title and the second the url, mirroring writeToParcel.
                    return new HelpInfo(source.readString(), source.readString());
                }

                @Override
                public final HelpInfo[] newArray(int size) {
                    return new HelpInfo[size];
                }
            };

        }

        /**
         * お知らせ情報
         */
        public static final class InformationInfo implements Parcelable {
            /**
             * ID
             */
            @SerializedName("informationId")
            private long informationId;

            /**
             * title
             */
            @SerializedName("title")
            private String title;

            /**
             * Defaults the id to 0 and the title to null; the primitive id cannot be null, so an
             * absent informationId key reads as 0.
             */
            public InformationInfo() {
                this(0L, null);
            }

            public InformationInfo(long informationId, String title) {
                this.informationId = informationId;
                this.title = title;
            }

            public final long getInformationId() {
                return this.informationId;
            }

            public final String getTitle() {
                return this.title;
            }

            public String toString() {
                final StringBuilder append = new StringBuilder("InformationInfo(informationId=")
                        .append(this.informationId).append(", title=");
                return append.append(this.title).append(')').toString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                Intrinsics.checkNotNullParameter(dest, "dest");
                // The long comes before the string, and createFromParcel calls readLong before
                // readString to match.
                dest.writeLong(this.informationId);
                dest.writeString(this.title);
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof InformationInfo)) {
                    return false;
                }
                final InformationInfo informationInfo = (InformationInfo) other;
                // The id is compared as a primitive and the title null-safe, so equality needs
                // both to match.
                if (informationId != informationInfo.informationId) {
                    return false;
                }
                if (!Intrinsics.areEqual(title, informationInfo.title)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Long.hashCode folds the upper and lower 32 bits together; an id of 5 with a null
                // title gives 5 * 31 + 0 = 155.
                int hash = Long.hashCode(informationId) * 31;
                final String title = this.title;
                return hash + (title == null ? 0 : title.hashCode());
            }

            public static final class Companion {
                private Companion() {
                }

                public Companion(int i) {
                    this();
                }
            }

            static {
                final Companion companion = new Companion(0);
            }

            public static final Parcelable.Creator<InformationInfo> CREATOR = new Parcelable.Creator<InformationInfo>() {
                @Override
                public final InformationInfo createFromParcel(Parcel source) {
                    Intrinsics.checkNotNullParameter(source, "source");
                    // Reads the long before the string, matching the order written by
                    // writeToParcel.
                    return new InformationInfo(source.readLong(), source.readString());
                }

                @Override
                public final InformationInfo[] newArray(int size) {
                    return new InformationInfo[size];
                }
            };

        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(int i) {
                this();
            }
        }

        static {
            final Companion companion = new Companion(0);
        }

        /**
         * Rebuilds a whole Response from a Parcel written by writeToParcel; newArray only
         * allocates an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
            @Override
            public final Response createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "source");
                // Fresh ArrayLists are filled in place by readTypedList, so a Response rebuilt
                // from a Parcel always holds two non-null lists, unlike one built by Gson.
                final List helpList = new ArrayList();
                final List informationList = new ArrayList();
                // This order must match writeToParcel: helpList first, then informationList.
                // Swapping the order would hand help entries to the InformationInfo creator.
                source.readTypedList(helpList, HelpInfo.CREATOR);
                source.readTypedList(informationList, InformationInfo.CREATOR);
                return new Response(helpList, informationList);
            }

            @Override
            public final Response[] newArray(int size) {
                return new Response[size];
            }
        };

    }

    /**
     * A private constructor keeps other code from creating ListUsualFaq; the class only groups the
     * nested types.
     */
    private ListUsualFaq() {
    }

    static {
        final ListUsualFaq listUsualFaq = new ListUsualFaq();
    }

}
