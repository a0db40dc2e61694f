package app.viewmodel;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.api.param.ListDeviceFollower;

import java.util.ArrayList;
import java.util.List;

/**
 * deviceName starts empty, not null. Observers edit watcherList in place.
 */
public final class WatcherListViewModel extends ViewModel {

    public long deviceId;

    public String deviceName = "";

    public List<ListDeviceFollower.Response.Follower> watcherList = new ArrayList<>();

    /** Whether the viewer owns the device (only an owner may add or remove watchers). */
    public boolean isOwner;

    public boolean hasLoaded;
}
