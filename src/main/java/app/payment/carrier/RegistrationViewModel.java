package app.payment.carrier;

import androidx.lifecycle.x1_2;

import jp.co.oblato.miteneGPS.api.param.UserInfo;
import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Screen state kept across recreation. inviteCode starts as an empty string, and
 * isInviteCodeEnable is 1 after a verified code, 0 after a 403.
 */
public final class RegistrationViewModel extends x1_2 {

    public GpsDevice device;
    public int isInviteCodeEnable;
    public int pricePlan;
    public UserInfo.Response userInfo;
    public SubscriptionItemInfoData subscriptionItemInfoData;
    public String inviteCode = "";
}
