package app.spot.load;

import androidx.lifecycle.x1_2;

import java.util.List;

/**
 * Holds the shown spots and device id; both stay null until set.
 */
public final class LorbeVanViewModel extends x1_2 {

    public List spots;
    public Long deviceId;

}
