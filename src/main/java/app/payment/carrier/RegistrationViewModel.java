package app.payment.carrier;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.api.param.UserInfo;
import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Screen state kept across recreation. inviteCode starts as an empty string, and
 * isInviteCodeEnable is 1 after a verified code, 0 after a 403.
 */
public final class RegistrationViewModel extends ViewModel {

    public GpsDevice device;
    public int isInviteCodeEnable;
    public int pricePlan;
    public UserInfo.Response userInfo;
    public SubscriptionItemInfoData subscriptionItemInfoData;
    public String inviteCode = "";

    /** The plan as the screen reads and sets it (its fees: 1 the GPS plan, 2 the voice message plan). */
    public int getIsInviteCodeEnableInt() {
        return pricePlan;
    }

    public void setIsInviteCodeEnableInt(int pricePlan) {
        this.pricePlan = pricePlan;
    }
}
