/*
 * Holds the device list; while it is null, the complete button saves nothing.
 */
package app.device.watch;

import androidx.lifecycle.ViewModel;

import java.util.List;

public final class SortDeviceOrderViewModel extends ViewModel {
    public List devices;
}
