/*
 * ViewModel holding one GpsDevice in a mutable field that stays null until assigned.
 */
package cancel.confirm;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class DeviceViewModel extends ViewModel {
    public GpsDevice device;
}
