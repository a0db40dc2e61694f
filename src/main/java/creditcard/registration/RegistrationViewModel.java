/*
 * Mutable holder for the card screen's arguments, kept in a ViewModel so they outlive
 * configuration changes.
 */
package creditcard.registration;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class RegistrationViewModel extends ViewModel {
    public GpsDevice device;
    public Integer isInviteCodeEnable;
    public String inviteCode;
    public int pricePlan;
}
