/*
 * Carries the user information response. It holds a mail address, a raw pay type number, optional
 * card details, the invite codes and the user id, all filled by Gson from the JSON keys.
 * getPayType turns the raw number into a GpsDevice.PayType constant by its position in the enum.
 * Two setters let callers replace the card details and the raw pay type after parsing. equals,
 * hashCode and toString all work on the raw pay type number, not on the mapped constant.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import com.google.gson.annotations.SerializedName;

public final class UserInfo {
    static {
        // Makes one instance through the private constructor and drops it.
        new UserInfo();
    }

    private UserInfo() {}

    public static final class Response extends ResponseBase {
        @SerializedName("cardInfo")
        private CardInfo cardInfo;
        @SerializedName("inviteCode")
        private String inviteCode;
        @SerializedName("mailAddress")
        private String mailAddress;
        /**
         * The number is kept as an Integer, so a missing key stays null rather than becoming 0.
         * getPayType maps the number only when it is read.
         */
        @SerializedName("payType")
        private Integer payTypeValue;
        @SerializedName("usedInviteCode")
        private Integer usedInviteCode;
        @SerializedName("userId")
        private Integer userId;
        /**
         * Holds the expiry month, the expiry year and the last four card digits, as sent under
         * "cardInfo".
         */
        public static final class CardInfo {
            @SerializedName("cardExpMonth")
            private int cardExpMonth;
            @SerializedName("cardExpYear")
            private int cardExpYear;
            @SerializedName("cardLastFourDigit")
            private String cardLastFourDigit;

            public final int getCardExpMonth() {
                return this.cardExpMonth;
            }

            public final int getCardExpYear() {
                return this.cardExpYear;
            }

            public final String getCardLastFourDigit() {
                return this.cardLastFourDigit;
            }

            @Override
            public final int hashCode() {
                // The hash folds in the digits string, then the year, then the month. With string
                // hash h, year y and month m, the result is (h * 31 + y) * 31 + m.
                int hash = this.cardLastFourDigit.hashCode() * 31;
                int withYear = (Integer.hashCode(this.cardExpYear) + hash) * 31;
                return Integer.hashCode(this.cardExpMonth) + withYear;
            }

            @Override
            public final String toString() {
                String cardLastFourDigit = this.cardLastFourDigit;
                int cardExpYear = this.cardExpYear;
                int cardExpMonth = this.cardExpMonth;
                StringBuilder sb = new StringBuilder("CardInfo(cardLastFourDigit=");
                sb.append(cardLastFourDigit);
                sb.append(", cardExpYear=");
                sb.append(cardExpYear);
                sb.append(", cardExpMonth=");
                return sb.append(cardExpMonth).append(')').toString();
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CardInfo)) {
                    return false;
                }
                CardInfo cardInfo = (CardInfo) obj;
                return Intrinsics.areEqual(this.cardLastFourDigit, cardInfo.cardLastFourDigit) && this.cardExpYear == cardInfo.cardExpYear && this.cardExpMonth == cardInfo.cardExpMonth;
            }
            /**
             * The year comes before the month. Both are ints, so passing them in the wrong order
             * still compiles.
             */
            public CardInfo(String cardLastFourDigit, int cardExpYear, int cardExpMonth) {
                this.cardLastFourDigit = cardLastFourDigit;
                this.cardExpYear = cardExpYear;
                this.cardExpMonth = cardExpMonth;
            }
        }

        public final CardInfo getCardInfo() {
            return this.cardInfo;
        }

        public final String getInviteCode() {
            return this.inviteCode;
        }

        public final String getMailAddress() {
            return this.mailAddress;
        }

        // Out-of-range values fall back to the first pay type.
        public final GpsDevice.PayType getPayType() {
            // The number is used as an index into the enum constants. For example, 1 returns the
            // second constant, and any value at or past the count returns the first. A negative
            // value passes the bounds check and indexes the array directly, which throws
            // ArrayIndexOutOfBoundsException.
            Integer value = this.payTypeValue;
            if (value != null) {
                int intValue = value.intValue();
                // getEnumConstants lists the constants in declaration order, so the index matches
                // each constant's ordinal.
                GpsDevice.PayType[] enumConstants = GpsDevice.PayType.class.getEnumConstants();
                if (intValue >= enumConstants.length) {
                    return enumConstants[0];
                }
                return enumConstants[intValue];
            }
            // When the JSON had no payType, the result is null rather than a default, so callers
            // must handle null.
            return null;
        }

        public final Integer getUsedInviteCode() {
            return this.usedInviteCode;
        }

        public final Integer getUserId() {
            return this.userId;
        }

        public final void setCardInfo(CardInfo cardInfo) {
            this.cardInfo = cardInfo;
        }

        /**
         * The value stored here is read back through the same index mapping in getPayType.
         */
        public final void setPayTypeValue(Integer payTypeValue) {
            this.payTypeValue = payTypeValue;
        }

        @Override
        public final int hashCode() {
            // Fields are folded in the order mailAddress, payTypeValue, cardInfo, inviteCode,
            // usedInviteCode, userId, and each nullable field adds 0 when null. Because the raw
            // number is hashed, two out-of-range values give different hashes even though both map
            // to the first pay type.
            int hashCode = this.mailAddress.hashCode() * 31;
            Integer payTypeValue = this.payTypeValue;
            int hashCode2 = (hashCode + (payTypeValue == null ? 0 : payTypeValue.hashCode())) * 31;
            CardInfo cardInfo = this.cardInfo;
            int hashCode3 = (hashCode2 + (cardInfo == null ? 0 : cardInfo.hashCode())) * 31;
            String inviteCode = this.inviteCode;
            int hashCode4 = (hashCode3 + (inviteCode == null ? 0 : inviteCode.hashCode())) * 31;
            Integer usedInviteCode = this.usedInviteCode;
            int hashCode5 = (hashCode4 + (usedInviteCode == null ? 0 : usedInviteCode.hashCode())) * 31;
            Integer userId = this.userId;
            return hashCode5 + (userId != null ? userId.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // toString shows the raw pay type number, not the mapped constant, and it includes the
            // card's own toString.
            String mailAddress = this.mailAddress;
            Integer payTypeValue = this.payTypeValue;
            CardInfo cardInfo = this.cardInfo;
            String inviteCode = this.inviteCode;
            Integer usedInviteCode = this.usedInviteCode;
            Integer userId = this.userId;
            StringBuilder sb = new StringBuilder("Response(mailAddress=");
            sb.append(mailAddress);
            sb.append(", payTypeValue=");
            sb.append(payTypeValue);
            sb.append(", cardInfo=");
            sb.append(cardInfo);
            sb.append(", inviteCode=");
            sb.append(inviteCode);
            sb.append(", usedInviteCode=");
            sb.append(usedInviteCode);
            sb.append(", userId=");
            sb.append(userId);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            Response response = (Response) obj;
            // Equality also uses the raw pay type number, and fields from ResponseBase are not
            // compared.
            return Intrinsics.areEqual(this.mailAddress, response.mailAddress) && Intrinsics.areEqual(this.payTypeValue, response.payTypeValue) && Intrinsics.areEqual(this.cardInfo, response.cardInfo) && Intrinsics.areEqual(this.inviteCode, response.inviteCode) && Intrinsics.areEqual(this.usedInviteCode, response.usedInviteCode) && Intrinsics.areEqual(this.userId, response.userId);
        }
    }
}
