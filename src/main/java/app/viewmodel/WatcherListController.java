package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.navigation.NavDirections;

import app.device.DeviceRepository;
import app.family.model.MemberInfo;
import app.family.model.MemberRole;
import app.settings.operationmode.OperationModeHolder;
import jp.co.oblato.miteneGPS.function.set.s10.WatcherListFragment;
import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the watcher list: keeps the navigation holder (watcherRepository) and the view; a
 * tapped row opens adding a watcher by code (the add row) or the member's info (an enabled
 * follower row), as app.viewmodel.ViewModelLambda kind 0's events say.
 */
public final class WatcherListController {
    public final OperationModeHolder watcherRepository;
    public final WatcherListView view;

    public WatcherListController(Context context,
                                 LifecycleCoroutineScope lifecycleScope,
                                 WatcherListView view,
                                 DeviceRepository deviceRepository,
                                 OperationModeHolder watcherRepository) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.watcherRepository = watcherRepository;
        this.view = view;
    }

    /** A row was tapped: disabled rows do nothing. */
    public void onClickMember(MemberInfo info) {
        if (!info.enabled) {
            return;
        }
        WatcherListViewModel model = ((WatcherListFragment) view).getWatcherViewModel();
        NavDirections directions = info.role == MemberRole.AddButton
                ? new ActionTransitionToFollowerAuthenticationCodeInput(model.deviceId, model.deviceName)
                : new ActionTransitionToMemberInfo(model.deviceId, info.timestamp, model.deviceName, info.name);
        NavController_ExtensionKtKt.resumedNavigation(watcherRepository.settings, watcherRepository.savedState, directions);
    }
}
