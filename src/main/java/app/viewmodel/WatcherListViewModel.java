package app.viewmodel;

import androidx.lifecycle.x1_2;

import java.util.ArrayList;
import java.util.List;

/**
 * deviceName starts empty, not null. Observers edit watcherList in place.
 */
public final class WatcherListViewModel extends x1_2 {

    public long deviceId;

    public String deviceName = "";

    public List watcherList = new ArrayList();

    public boolean hasLoaded;
}
