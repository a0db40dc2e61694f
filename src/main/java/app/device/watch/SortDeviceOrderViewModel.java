package app.device.watch;

import androidx.lifecycle.x1_2;

import java.util.List;

/**
 * Holds the device list; it is null until loaded, and the save click skips a null list.
 */
public final class SortDeviceOrderViewModel extends x1_2 {
    public List devices;
}
