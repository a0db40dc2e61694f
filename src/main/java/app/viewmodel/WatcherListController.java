package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.device.DeviceRepository;
import app.evraro.DeviceActionHandler;

import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Of its constructor arguments, it keeps only watcherRepository; the view and context are not
 * stored.
 */
public final class WatcherListController {
    public final DeviceActionHandler watcherRepository;

    public WatcherListController(Context context,
                                 LifecycleCoroutineScopeImpl lifecycleScope,
                                 WatcherListView view,
                                 DeviceRepository deviceRepository,
                                 DeviceActionHandler watcherRepository) {
        l_2.y(view, "view");
        this.watcherRepository = watcherRepository;
    }
}
