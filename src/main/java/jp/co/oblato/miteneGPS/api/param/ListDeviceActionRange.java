/*
 * Carries the request and Gson-mapped reply for fetching a device's action-range records. The
 * request names a device id and a lastCreated string that may be null. The reply holds a list of
 * ActionRange entries, each with raw data text, a "dateYM" string, a pattern number and a created
 * string. toYearMonth turns the dateYM text into a DialogDate, giving null for text it cannot
 * read. Every nested type compares and hashes by value over its mapped fields.
 */
package jp.co.oblato.miteneGPS.api.param;

import app.geofence.DialogDate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

import kotlin.Result;

public final class ListDeviceActionRange {

    static {
        new ListDeviceActionRange();
    }

    private ListDeviceActionRange() {}

    public static final class Request {

        @SerializedName("deviceId")
        private long deviceId;

        @SerializedName("lastCreated")
        private String lastCreated;

        public Request(long deviceId, String lastCreated) {
            this.deviceId = deviceId;
            this.lastCreated = lastCreated;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Request(deviceId=");
            sb.append(this.deviceId);
            sb.append(", lastCreated=");
            return sb.append(this.lastCreated).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            Request request = (Request) obj;
            if (this.deviceId != request.deviceId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lastCreated, request.lastCreated)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Hash is deviceId hash * 31 plus the lastCreated hash, or 0 when it is null; device 5
            // with a null lastCreated gives 155.
            int hashCode = Long.hashCode(this.deviceId) * 31;
            String str = this.lastCreated;
            return hashCode + (str == null ? 0 : str.hashCode());
        }
    }

    public static final class Response extends ResponseBase {

        @SerializedName("actionRangeList")
        private List<ActionRange> actionRangeList = null;

        public static final class ActionRange {

            @SerializedName("actionRangeData")
            private String data;

            /**
             * Expected as six digits in yyyyMM form; toYearMonth is the only method here that
             * reads its meaning.
             */
            @SerializedName("dateYM")
            private String yearMonth;

            @SerializedName("actionPattern")
            private int pattern;

            @SerializedName("created")
            private String created;

            /**
             * dateYM（yyyyMM）を年月に変換する。解析できない場合はnull
             */
            public final DialogDate toYearMonth() {
                // Holds a DialogDate, null, or a Kotlin Result failure wrapping the caught
                // throwable; the failure case is turned into null after the try block.
                Object result;
                try {
                    // Both parse and Calendar.getInstance use the default time zone, so the year
                    // and month read back match the text. Parsing is lenient by default, so a
                    // month of 13 rolls into January of the next year instead of failing.
                    Date date = new SimpleDateFormat("yyyyMM").parse(this.yearMonth);
                    if (date != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, so
                        // "202403" gives year 2024 and month index 2, which the +1 turns into 3.
                        result = new DialogDate(calendar.get(1), calendar.get(2) + 1);
                    } else {
                        result = null;
                    }
                } catch (Throwable throwable) {
                    // Catches every throwable, such as one from malformed or null dateYM text, so
                    // bad input leads to a null return instead of an exception.
                    result = ResultKt.createFailure(throwable);
                }
                if (result instanceof Result.Failure) {
                    result = null;
                }
                return (DialogDate) result;
            }

            public final String getCreated() {
                return this.created;
            }

            public final String getData() {
                return this.data;
            }

            public final int getPattern() {
                return this.pattern;
            }

            public int hashCode() {
                // Combines created, yearMonth, pattern and data in that order with multiplier 31,
                // the same fields equals compares.
                int hashCode = this.created.hashCode() * 31;
                int i = (Integer.hashCode(this.pattern) + (this.yearMonth.hashCode() + hashCode) * 31) * 31;
                return this.data.hashCode() + i;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder("ActionRange(created=");
                sb.append(this.created);
                sb.append(", yearMonth=");
                sb.append(this.yearMonth);
                sb.append(", pattern=");
                sb.append(this.pattern);
                sb.append(", data=");
                return sb.append(this.data).append(')').toString();
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ActionRange)) {
                    return false;
                }
                ActionRange actionRange = (ActionRange) obj;
                if (!Intrinsics.areEqual(this.created, actionRange.created)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.yearMonth, actionRange.yearMonth)) {
                    return false;
                }
                if (this.pattern != actionRange.pattern) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.data, actionRange.data)) {
                    return false;
                }
                return true;
            }
        }

        public final List<ActionRange> getActionRangeList() {
            return this.actionRangeList;
        }

        public String toString() {
            return new StringBuilder("Response(actionRangeList=").append(this.actionRangeList).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionRangeList, ((Response) obj).actionRangeList)) {
                return false;
            }
            return true;
        }

        /**
         * A null list hashes to 0, while an empty list hashes to 1 under the List contract, so the
         * two cases stay apart.
         */
        public int hashCode() {
            List<ActionRange> list = this.actionRangeList;
            return list == null ? 0 : list.hashCode();
        }
    }
}
