/*
 * Defines the bodies for changing a device's status and the reply, as nested Gson-mapped classes.
 * Request sends a caller-chosen requestType with the deviceId. RequestWithInviteCode fixes
 * requestType at 0 and adds an optional first-month-free flag, an optional invite code and a price
 * plan. Response exposes the contract status and a delete date from the reply through getters.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class UpdateDeviceStatus {
    static {
        new UpdateDeviceStatus();
    }

    private UpdateDeviceStatus() {
    }

    public static final class Request {
        /**
         * Argument order is requestType then deviceId, while toString and the hash put deviceId
         * first.
         */
        public Request(
                int requestType,
                long deviceId
        ){
            this.deviceId = deviceId;
            this.requestType = requestType;
        }
        /**
         * 子機ID
         */
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("requestType")
        private int requestType;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("Request(deviceId=");
            sb.append(deviceId);
            sb.append(", requestType=");
            sb.append(requestType);

            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof Request))
                return false;

            Request that = (Request)other;

            if (this.deviceId != that.deviceId)
                return false;
            if (this.requestType != that.requestType)
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Worked number: deviceId 3 and requestType 2 give 3 * 31 + 2 = 95.
            return Integer.hashCode(requestType) + ((Long.hashCode(deviceId)) * 31);
        }

    }

    /**
     * Status request that also carries invite and pricing details; requestType is not a
     * constructor argument.
     */
    public static final class RequestWithInviteCode {
        public RequestWithInviteCode(
                long deviceId,
                Integer firstMonthFreeFlag,
                String inviteCode,
                int pricePlan
        ){
            this.deviceId = deviceId;
            // Always 0 for this request type.
            this.requestType = 0;
            // Boxed Integer, so null is allowed; equals and hashCode handle null for this field
            // and for inviteCode.
            this.firstMonthFreeFlag = firstMonthFreeFlag;
            this.inviteCode = inviteCode;
            this.pricePlan = pricePlan;
        }
        /**
         * Device ID
         */
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("requestType")
        private int requestType;
        @SerializedName("firstMonthFreeFlag")
        private Integer firstMonthFreeFlag;
        @SerializedName("inviteCode")
        private String inviteCode;
        /**
         * 料金プラン
         */
        @SerializedName("pricePlan")
        private int pricePlan;

        @Override
        public final int hashCode() {
            // Worked number: deviceId 1, requestType 0, null flag, null code and pricePlan 2 give
            // 31, then 31, then 961, then 29791, then 29791 * 31 + 2 = 923523.
            int result = (Long.hashCode(deviceId)) * 31;
            result = result + Integer.hashCode(requestType);
            Integer firstMonthFreeFlag = this.firstMonthFreeFlag;
            result = result * 31 + (firstMonthFreeFlag == null ? 0 : firstMonthFreeFlag.hashCode());

            String inviteCode = this.inviteCode;
            result = result * 31 + (inviteCode == null ? 0 : inviteCode.hashCode());

            result = result * 31 + Integer.hashCode(pricePlan);

            return result;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("RequestWithInviteCode(deviceId=");
            sb.append(deviceId);
            sb.append(", requestType=");
            sb.append(requestType);
            sb.append(", firstMonthFreeFlag=");
            sb.append(firstMonthFreeFlag);
            sb.append(", inviteCode=");
            sb.append(inviteCode);
            sb.append(", pricePlan=");
            sb.append(pricePlan);

            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof RequestWithInviteCode))
                return false;

            RequestWithInviteCode that = (RequestWithInviteCode)other;

            if (this.deviceId != that.deviceId)
                return false;
            if (this.requestType != that.requestType)
                return false;
            if (!Intrinsics.areEqual(this.firstMonthFreeFlag, that.firstMonthFreeFlag))
                return false;
            if (!Intrinsics.areEqual(this.inviteCode, that.inviteCode))
                return false;
            if (this.pricePlan != that.pricePlan)
                return false;

            return true;
        }

    }

    /**
     * Reply to a status change, read by Gson from the server's JSON.
     */
    public static final class Response extends ResponseBase {
        /**
         * 契約ステータス
         */
        @SerializedName("contractStatus")
        private int contractStatus;
        /**
         * デバイス削除日
         */
        @SerializedName("deleteDate")
        private String deleteDate;

        public final int getContractStatus() {
            return contractStatus;
        }
        /**
         * May return null when the reply has no delete date.
         */
        public final String getDeleteDate() {
            return deleteDate;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof Response))
                return false;

            Response that = (Response)other;

            if (this.contractStatus != that.contractStatus)
                return false;
            if (!Intrinsics.areEqual(this.deleteDate, that.deleteDate))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            int result = (Integer.hashCode(contractStatus));
            // A null deleteDate contributes 0, so a Response with status 1 and no date hashes to 1
            // * 31 + 0 = 31.
            result = result * 31 + (deleteDate == null ? 0 : deleteDate.hashCode());
            return result;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("Response(contractStatus=");
            sb.append(contractStatus);
            sb.append(", deleteDate=");
            sb.append(deleteDate);

            sb.append(')');
            return sb.toString();
        }

    }

}
