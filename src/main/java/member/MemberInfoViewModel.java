package member;

import androidx.lifecycle.x1_2;

/**
 * Screen state; both strings start empty, never null.
 */
public final class MemberInfoViewModel extends x1_2 {

    public long deviceId;
    public String deviceName = "";

    public long userId;
    public String mailAddress = "";
}
