/*
 * Member-info screen state: both ids default to 0 and both strings start empty, not null.
 */
package member;

import androidx.lifecycle.ViewModel;

public final class MemberInfoViewModel extends ViewModel {

    public long deviceId;
    public String deviceName = "";

    public long userId;
    public String mailAddress = "";
}
