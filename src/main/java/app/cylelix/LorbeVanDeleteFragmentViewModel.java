package app.cylelix;

import androidx.lifecycle.x1_2;

/**
 * selectedDeviceId is a nullable Long, null until assigned.
 */
public final class LorbeVanDeleteFragmentViewModel extends x1_2 {

    public Long selectedDeviceId;
}
