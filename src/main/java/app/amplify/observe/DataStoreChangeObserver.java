/*
 * Applies each DataStore change to the in-memory lists held in DataStoreManager and republishes
 * them through their LiveData. kind picks the model: 0 handles DeviceFollower items, 1 Message
 * items, and any other value ReadCheckPoint items; emit casts every flow value to
 * DataStoreItemChange and passes it to onChange. CREATE inserts or replaces by key, UPDATE
 * replaces only an entry already cached, and DELETE removes by equals. Message creates and
 * ReadCheckPoint creates or matched updates also call DataStoreManager.updateUnreadCount for
 * deviceId. The lists are static fields, so every instance reads and writes the same data.
 */
package app.amplify.observe;

import com.amplifyframework.datastore.DataStoreItemChange;
import com.amplifyframework.datastore.generated.model.DeviceFollower;
import com.amplifyframework.datastore.generated.model.Message;
import com.amplifyframework.datastore.generated.model.ReadCheckPoint;
import compare.SwitchComparator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class DataStoreChangeObserver implements FlowCollector<Object> {
    /**
     * Appears in the log text and, narrowed with (int), is the argument to updateUnreadCount; ids
     * above Integer.MAX_VALUE keep only their low 32 bits, e.g. 4294967297 becomes 1.
     */
    public final long deviceId;
    /**
     * Chooses the branch in onChange and so the model class each item is cast to; an item of
     * another class throws ClassCastException at the first cast.
     */
    public final int kind;

    public DataStoreChangeObserver(int kind, long deviceId) {
        this.kind = kind;
        this.deviceId = deviceId;
    }

    /**
     * Handles one change and returns Unit.INSTANCE in every branch; types other than CREATE,
     * DELETE and UPDATE reach default branches that change nothing.
     */
    public final Unit onChange(DataStoreItemChange it) {
        // index of the first cached entry matching the changed item, if any
        Object found = null;
        switch (this.kind) {
            case 0:
                // The log text only goes to Intrinsics.checkNotNullParameter, which throws if it
                // is null and otherwise does nothing; building it still calls getters on
                // it.item(), so a null item fails here before any list changes.
                Intrinsics.checkNotNullParameter(
                        "Amplify DeviceFollower Observation Changed :" + it.type().name() + ", deviceId :" + this.deviceId + ", followUserId :" + ((DeviceFollower) it.item()).getFollowUserId() + ", deviceId : " + ((DeviceFollower) it.item()).getDeviceId(),
                        "message"
                );
                switch (it.type()) {
                    case CREATE: {
                        // Followers match when both deviceId and followUserId are equal under
                        // Intrinsics.areEqual, where two nulls count as equal; the loop stops at
                        // the first such index.
                        IntIterator iterator = CollectionsKt.getIndices(DataStoreManager.deviceFollowers).iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int position = ((Number) next).intValue();
                            if (Intrinsics.areEqual(
                                    ((DeviceFollower) DataStoreManager.deviceFollowers.get(position)).getDeviceId(),
                                    ((DeviceFollower) it.item()).getDeviceId()
                            ) && Intrinsics.areEqual(
                                    ((DeviceFollower) DataStoreManager.deviceFollowers.get(position)).getFollowUserId(),
                                    ((DeviceFollower) it.item()).getFollowUserId()
                            )) {
                                found = next;
                                break;
                            }
                        }
                        // found stays null when no entry matched, so a null index means the
                        // follower is new. Example: with cache [(d1,u1),(d1,u2)], a CREATE of
                        // (d1,u2) overwrites position 1 and a CREATE of (d1,u3) is appended at
                        // position 2, so a create does not add a second entry for a key already
                        // present.
                        Integer index = (Integer) found;
                        if (index != null) {
                            DataStoreManager.deviceFollowers.set(
                                    index,
                                    (DeviceFollower) it.item()
                            );
                        } else {
                            DataStoreManager.deviceFollowers.add((DeviceFollower) it.item());
                        }
                        // Posts the cached list object itself rather than a copy, so observers
                        // read its contents as they stand when LiveData delivers the value.
                        DataStoreManager.deviceFollowersLiveData.postValue(DataStoreManager.deviceFollowers);
                        break;
                    }
                    case DELETE:
                        // DELETE removes the first element equal to the item by equals, not by the
                        // key pair used for CREATE and UPDATE; if none is equal the list stays the
                        // same and is still posted.
                        DataStoreManager.deviceFollowers.remove(it.item());
                        DataStoreManager.deviceFollowersLiveData.postValue(DataStoreManager.deviceFollowers);
                        break;
                    // UPDATE uses the same key match as CREATE, but an item not already cached is
                    // ignored and nothing is posted for it.
                    case UPDATE: {
                        IntIterator iterator = CollectionsKt.getIndices(DataStoreManager.deviceFollowers).iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int position = ((Number) next).intValue();
                            if (Intrinsics.areEqual(
                                    ((DeviceFollower) DataStoreManager.deviceFollowers.get(position)).getDeviceId(),
                                    ((DeviceFollower) it.item()).getDeviceId()
                            ) && Intrinsics.areEqual(
                                    ((DeviceFollower) DataStoreManager.deviceFollowers.get(position)).getFollowUserId(),
                                    ((DeviceFollower) it.item()).getFollowUserId()
                            )) {
                                found = next;
                                break;
                            }
                        }
                        Integer index = (Integer) found;
                        if (index != null) {
                            DataStoreManager.deviceFollowers.set(
                                    index,
                                    (DeviceFollower) it.item()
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
                // Message log text carries only the change type and deviceId, so building it does
                // not touch the item.
                Intrinsics.checkNotNullParameter(
                        "Amplify Message Observation Changed :" + it.type().name() + ", deviceId :" + this.deviceId,
                        "message"
                );
                switch (it.type()) {
                    case CREATE: {
                        // Messages match on getId alone, with the same replace-or-append rule as
                        // followers.
                        IntIterator iterator = CollectionsKt.getIndices(DataStoreManager.messages).iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int position = ((Number) next).intValue();
                            if (Intrinsics.areEqual(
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
                                    (Message) it.item()
                            );
                        } else {
                            DataStoreManager.messages.add((Message) it.item());
                        }
                        DataStoreManager manager = DataStoreManager.INSTANCE;
                        // sortedWith returns a new list ordered by SwitchComparator(17); the cache
                        // itself keeps insertion order, and only this sorted copy is posted after
                        // a create.
                        DataStoreManager.messagesLiveData.postValue(CollectionsKt.sortedWith(
                                DataStoreManager.messages,
                                new SwitchComparator(17)
                        ));
                        // After each message create or replace, updateUnreadCount runs for the
                        // narrowed deviceId; message DELETE and UPDATE do not call it.
                        DataStoreManager.updateUnreadCount((int) this.deviceId);
                        break;
                    }
                    case DELETE:
                        DataStoreManager.messages.remove(it.item());
                        // DELETE posts the cache in its stored order, not the sorted copy that
                        // CREATE posts.
                        DataStoreManager.messagesLiveData.postValue(DataStoreManager.messages);
                        break;
                    // A message UPDATE replaces the cached entry with the same id and posts the
                    // unsorted cache; unknown ids are ignored.
                    case UPDATE: {
                        IntIterator iterator = CollectionsKt.getIndices(DataStoreManager.messages).iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int position = ((Number) next).intValue();
                            if (Intrinsics.areEqual(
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
                                    (Message) it.item()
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
                // Any kind other than 0 or 1 reaches this branch, so every item is treated as a
                // ReadCheckPoint and its readUserId and readDate are read for the log text.
                Intrinsics.checkNotNullParameter(
                        "Amplify ReadCheckPoint Observation Changed: " + it.type().name() + ", " + this.deviceId + " ,readUserId :" + ((ReadCheckPoint) it.item()).getReadUserId() + ", readDate :" + ((ReadCheckPoint) it.item()).getReadDate(),
                        "message"
                );
                switch (it.type()) {
                    case CREATE: {
                        // Checkpoints match on deviceId and readUserId, so a create replaces
                        // rather than adds when that pair is already cached; e.g. a second
                        // checkpoint from reader r on device d overwrites the first.
                        IntIterator iterator = CollectionsKt.getIndices(DataStoreManager.readCheckPoints).iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int position = ((Number) next).intValue();
                            if (Intrinsics.areEqual(
                                    ((ReadCheckPoint) DataStoreManager.readCheckPoints.get(position)).getDeviceId(),
                                    ((ReadCheckPoint) it.item()).getDeviceId()
                            ) && Intrinsics.areEqual(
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
                                    (ReadCheckPoint) it.item()
                            );
                        } else {
                            DataStoreManager.readCheckPoints.add((ReadCheckPoint) it.item());
                        }
                        DataStoreManager manager = DataStoreManager.INSTANCE;
                        DataStoreManager.readCheckPointsLiveData.postValue(DataStoreManager.readCheckPoints);
                        // Unlike follower changes, checkpoint creates also call updateUnreadCount,
                        // after the post.
                        DataStoreManager.updateUnreadCount((int) this.deviceId);
                        break;
                    }
                    case DELETE:
                        // Checkpoint DELETE removes by equals and posts, without calling
                        // updateUnreadCount.
                        DataStoreManager.readCheckPoints.remove(it.item());
                        DataStoreManager.readCheckPointsLiveData.postValue(DataStoreManager.readCheckPoints);
                        break;
                    case UPDATE: {
                        IntIterator iterator = CollectionsKt.getIndices(DataStoreManager.readCheckPoints).iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int position = ((Number) next).intValue();
                            if (Intrinsics.areEqual(
                                    ((ReadCheckPoint) DataStoreManager.readCheckPoints.get(position)).getDeviceId(),
                                    ((ReadCheckPoint) it.item()).getDeviceId()
                            ) && Intrinsics.areEqual(
                                    ((ReadCheckPoint) DataStoreManager.readCheckPoints.get(position)).getReadUserId(),
                                    ((ReadCheckPoint) it.item()).getReadUserId()
                            )) {
                                found = next;
                                break;
                            }
                        }
                        Integer index = (Integer) found;
                        // A matched checkpoint update posts and then calls updateUnreadCount; an
                        // unmatched one does neither.
                        if (index != null) {
                            DataStoreManager.readCheckPoints.set(
                                    index,
                                    (ReadCheckPoint) it.item()
                            );
                            DataStoreManager manager = DataStoreManager.INSTANCE;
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
     * Every kind takes the same path: the value is cast to DataStoreItemChange, handled
     * synchronously by onChange, and Unit.INSTANCE is returned without suspending; a value of
     * another type throws ClassCastException.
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
