/*
 * ViewModel that keeps the shown spot list and device id across configuration changes; both start
 * as null.
 */
package app.spot.load;

import androidx.lifecycle.ViewModel;

import java.util.List;

public final class LorbeVanViewModel extends ViewModel {

    public List spots;
    public Long deviceId;

}
