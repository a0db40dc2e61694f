/*
 * ViewModel holding a nullable selected device id, which stays null until assigned.
 */
package app.cylelix;

import androidx.lifecycle.ViewModel;

public final class LorbeVanDeleteFragmentViewModel extends ViewModel {

    public Long selectedDeviceId;
}
