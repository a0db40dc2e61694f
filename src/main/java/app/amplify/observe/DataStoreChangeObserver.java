package app.amplify.observe;

import com.amplifyframework.datastore.DataStoreItemChange;
import com.amplifyframework.datastore.generated.model.DeviceFollower;
import com.amplifyframework.datastore.generated.model.Message;
import com.amplifyframework.datastore.generated.model.ReadCheckPoint;
import com.prolificinteractive.materialcalendarview.l_2;

import compare.SwitchComparator;
import continuation.Continuation;
import core.Unit;
import flow.Flow;
import iterators.IndexIterator;
import lists.IterableUtilsKt;
import support.ColorResolver;

/**
 * Flow collector that applies DataStore changes to the caches in DataStoreManager: kind 0 handles
 * device followers, 1 handles messages, and any other value handles read checkpoints.
 */
public final class DataStoreChangeObserver implements Flow {
    public final long deviceId;
    public final int kind;

    public DataStoreChangeObserver(int kind, long deviceId) {
        this.kind = kind;
        this.deviceId = deviceId;
    }

    /**
     * Upserts, removes or replaces the changed item in the matching cache, then posts the list to
     * its LiveData.
     */
    public final Unit onChange(DataStoreItemChange it) {
        // index of the first cached entry matching the changed item, if any
        Object found = null;
        // The kind decides how item() is cast; a mismatched change type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                l_2.y(
                        "Amplify DeviceFollower Observation Changed :" + it.type().name() + ", deviceId :" + this.deviceId + ", followUserId :" + ((DeviceFollower) it.item()).getFollowUserId() + ", deviceId : " + ((DeviceFollower) it.item()).getDeviceId(),
                        "message"
                );
                // CREATE upserts, DELETE removes by equals, and UPDATE replaces only an item that
                // is already present.
                switch (it.type()) {
                    case CREATE: {
                        // A follower is identified by deviceId plus followUserId; the first match
                        // wins.
                        IndexIterator iterator = ColorResolver.indices(DataStoreManager.deviceFollowers).iterator();
                        while (iterator.hasNext) {
                            Object next = iterator.nextValue();
                            int position = ((Number) next).intValue();
                            if (l_2.p(
                                    ((DeviceFollower) DataStoreManager.deviceFollowers.get(position)).getDeviceId(),
                                    ((DeviceFollower) it.item()).getDeviceId()
                            ) && l_2.p(
                                    ((DeviceFollower) DataStoreManager.deviceFollowers.get(position)).getFollowUserId(),
                                    ((DeviceFollower) it.item()).getFollowUserId()
                            )) {
                                found = next;
                                break;
                            }
                        }
                        Integer index = (Integer) found;
                        // Replaces a matching entry instead of adding it, so a repeated CREATE
                        // never duplicates a follower.
                        if (index != null) {
                            DataStoreManager.deviceFollowers.set(
                                    index,
                                    it.item()
                            );
                        } else {
                            DataStoreManager.deviceFollowers.add(it.item());
                        }
                        DataStoreManager.deviceFollowersLiveData.postValue(DataStoreManager.deviceFollowers);
                        break;
                    }
                    case DELETE:
                        // Removal relies on equals; if no cached entry is equal, the list stays
                        // unchanged but is still posted.
                        DataStoreManager.deviceFollowers.remove(it.item());
                        DataStoreManager.deviceFollowersLiveData.postValue(DataStoreManager.deviceFollowers);
                        break;
                    case UPDATE: {
                        IndexIterator iterator = ColorResolver.indices(DataStoreManager.deviceFollowers).iterator();
                        while (iterator.hasNext) {
                            Object next = iterator.nextValue();
                            int position = ((Number) next).intValue();
                            if (l_2.p(
                                    ((DeviceFollower) DataStoreManager.deviceFollowers.get(position)).getDeviceId(),
                                    ((DeviceFollower) it.item()).getDeviceId()
                            ) && l_2.p(
                                    ((DeviceFollower) DataStoreManager.deviceFollowers.get(position)).getFollowUserId(),
                                    ((DeviceFollower) it.item()).getFollowUserId()
                            )) {
                                found = next;
                                break;
                            }
                        }
                        Integer index = (Integer) found;
                        // An UPDATE for a follower that is not cached is dropped, and nothing is
                        // posted.
                        if (index != null) {
                            DataStoreManager.deviceFollowers.set(
                                    index,
                                    it.item()
                            );
                            DataStoreManager.deviceFollowersLiveData.postValue(DataStoreManager.deviceFollowers);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            case 1:
                l_2.y(
                        "Amplify Message Observation Changed :" + it.type().name() + ", deviceId :" + this.deviceId,
                        "message"
                );
                switch (it.type()) {
                    case CREATE: {
                        // Messages are matched by id alone.
                        IndexIterator iterator = ColorResolver.indices(DataStoreManager.messages).iterator();
                        while (iterator.hasNext) {
                            Object next = iterator.nextValue();
                            int position = ((Number) next).intValue();
                            if (l_2.p(
                                    ((Message) DataStoreManager.messages.get(position)).getId(),
                                    ((Message) it.item()).getId()
                            )) {
                                found = next;
                                break;
                            }
                        }
                        Integer index = (Integer) found;
                        if (index != null) {
                            DataStoreManager.messages.set(
                                    index,
                                    it.item()
                            );
                        } else {
                            DataStoreManager.messages.add(it.item());
                        }
                        DataStoreManager manager = DataStoreManager.instance;
                        // After a create, the list is posted sorted; delete and update below post
                        // it unsorted.
                        DataStoreManager.messagesLiveData.postValue(IterableUtilsKt.sortedWith(
                                new SwitchComparator(17),
                                DataStoreManager.messages
                        ));
                        // The device id is narrowed to int, so ids above Integer.MAX_VALUE would
                        // wrap.
                        DataStoreManager.updateUnreadCount((int) this.deviceId);
                        break;
                    }
                    case DELETE:
                        // Deleting a message does not recount the unread total.
                        DataStoreManager.messages.remove(it.item());
                        DataStoreManager.messagesLiveData.postValue(DataStoreManager.messages);
                        break;
                    case UPDATE: {
                        IndexIterator iterator = ColorResolver.indices(DataStoreManager.messages).iterator();
                        while (iterator.hasNext) {
                            Object next = iterator.nextValue();
                            int position = ((Number) next).intValue();
                            if (l_2.p(
                                    ((Message) DataStoreManager.messages.get(position)).getId(),
                                    ((Message) it.item()).getId()
                            )) {
                                found = next;
                                break;
                            }
                        }
                        Integer index = (Integer) found;
                        // An unknown message on UPDATE is ignored, and nothing is posted or
                        // recounted.
                        if (index != null) {
                            DataStoreManager.messages.set(
                                    index,
                                    it.item()
                            );
                            DataStoreManager.messagesLiveData.postValue(DataStoreManager.messages);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            default:
                l_2.y(
                        "Amplify ReadCheckPoint Observation Changed: " + it.type().name() + ", " + this.deviceId + " ,readUserId :" + ((ReadCheckPoint) it.item()).getReadUserId() + ", readDate :" + ((ReadCheckPoint) it.item()).getReadDate(),
                        "message"
                );
                switch (it.type()) {
                    case CREATE: {
                        // Checkpoints are matched by deviceId plus readUserId, so there is one per
                        // reader per device.
                        IndexIterator iterator = ColorResolver.indices(DataStoreManager.readCheckPoints).iterator();
                        while (iterator.hasNext) {
                            Object next = iterator.nextValue();
                            int position = ((Number) next).intValue();
                            if (l_2.p(
                                    ((ReadCheckPoint) DataStoreManager.readCheckPoints.get(position)).getDeviceId(),
                                    ((ReadCheckPoint) it.item()).getDeviceId()
                            ) && l_2.p(
                                    ((ReadCheckPoint) DataStoreManager.readCheckPoints.get(position)).getReadUserId(),
                                    ((ReadCheckPoint) it.item()).getReadUserId()
                            )) {
                                found = next;
                                break;
                            }
                        }
                        Integer index = (Integer) found;
                        if (index != null) {
                            DataStoreManager.readCheckPoints.set(
                                    index,
                                    it.item()
                            );
                        } else {
                            DataStoreManager.readCheckPoints.add(it.item());
                        }
                        DataStoreManager manager = DataStoreManager.instance;
                        DataStoreManager.readCheckPointsLiveData.postValue(DataStoreManager.readCheckPoints);
                        // A new read point can change the unread total, so it is recounted after
                        // posting.
                        DataStoreManager.updateUnreadCount((int) this.deviceId);
                        break;
                    }
                    case DELETE:
                        // Delete posts the list without recounting unread messages.
                        DataStoreManager.readCheckPoints.remove(it.item());
                        DataStoreManager.readCheckPointsLiveData.postValue(DataStoreManager.readCheckPoints);
                        break;
                    case UPDATE: {
                        IndexIterator iterator = ColorResolver.indices(DataStoreManager.readCheckPoints).iterator();
                        while (iterator.hasNext) {
                            Object next = iterator.nextValue();
                            int position = ((Number) next).intValue();
                            if (l_2.p(
                                    ((ReadCheckPoint) DataStoreManager.readCheckPoints.get(position)).getDeviceId(),
                                    ((ReadCheckPoint) it.item()).getDeviceId()
                            ) && l_2.p(
                                    ((ReadCheckPoint) DataStoreManager.readCheckPoints.get(position)).getReadUserId(),
                                    ((ReadCheckPoint) it.item()).getReadUserId()
                            )) {
                                found = next;
                                break;
                            }
                        }
                        Integer index = (Integer) found;
                        // Only a known checkpoint is replaced and recounted; an unknown one is
                        // ignored.
                        if (index != null) {
                            DataStoreManager.readCheckPoints.set(
                                    index,
                                    it.item()
                            );
                            DataStoreManager manager = DataStoreManager.instance;
                            DataStoreManager.readCheckPointsLiveData.postValue(DataStoreManager.readCheckPoints);
                            DataStoreManager.updateUnreadCount((int) this.deviceId);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Every kind delegates to onChange, and onChange picks the branch from kind; value must be a
     * DataStoreItemChange.
     */
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                onChange((DataStoreItemChange) value);
                return Unit.INSTANCE;
            case 1:
                onChange((DataStoreItemChange) value);
                return Unit.INSTANCE;
            default:
                onChange((DataStoreItemChange) value);
                return Unit.INSTANCE;
        }
    }
}
