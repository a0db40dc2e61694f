/*
 * Observer that dispatches on kind: kinds 0 and 1 consume a one-shot result from a
 * SavedStateHandle, remove or add a follower in the watcher list fragment's view model, then
 * rebuild and redraw its list; any other kind forwards each value through a function into a
 * MediatorLiveData.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import app.family.model.MemberInfo;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.ListDeviceFollower;
import jp.co.oblato.miteneGPS.function.set.s10.WatcherListFragment;

/**
 * target and payload are untyped; each kind casts them to what it expects, so a mismatched pairing
 * fails with ClassCastException on the first change.
 */
public final class WatcherListObserver implements Observer {
    public final int kind;
    public final Object target;
    public final Object payload;

    public WatcherListObserver(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is the user id to drop; its saved-state key is removed first so the
                // stored result does not remain for later reads.
                Long l = (Long) obj;
                ((SavedStateHandle) this.target).remove("S11UserId");
                WatcherListFragment watcherListFragment = (WatcherListFragment) this.payload;
                Iterator iterator = watcherListFragment.getWatcherViewModel().watcherList.iterator();
                while (iterator.hasNext()) {
                    // Only the first follower whose user id matches is removed; a null value
                    // matches nothing and leaves the list unchanged.
                    long userId = ((ListDeviceFollower.Response.Follower) iterator.next()).getUserId();
                    if (l != null && userId == l.longValue()) {
                        iterator.remove();
                        break;
                    }
                }
                watcherListFragment.updateItems();
                // updateItems runs before the adapter is notified; a missing list view or adapter
                // just skips the redraw.
                RecyclerView recyclerView = (RecyclerView) watcherListFragment.requireView().findViewById(R.id.list_follower);
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The new member is appended as a follower built from its name and timestamp, with
                // no check for an existing entry.
                MemberInfo memberInfo = (MemberInfo) obj;
                ((SavedStateHandle) this.target).remove("S12Item");
                WatcherListFragment watcherListFragment2 = (WatcherListFragment) this.payload;
                watcherListFragment2.getWatcherViewModel().watcherList.add(
                        new ListDeviceFollower.Response.Follower(memberInfo.name, 1, memberInfo.timestamp));
                watcherListFragment2.updateItems();
                RecyclerView recyclerView2 = (RecyclerView) watcherListFragment2.requireView().findViewById(R.id.list_follower);
                if (recyclerView2 != null) {
                    RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            // Any other kind maps each incoming value with the payload function and sets the
            // result on the mediator, like a map transformation.
            default:
                ((MediatorLiveData) this.target).setValue(((Function) this.payload).apply(obj));
                return;
        }
    }
}
