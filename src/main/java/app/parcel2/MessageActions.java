/*
 * Rebuilds one of thirty kinds of parcelable objects from an Android Parcel, and writes one of
 * them, ServiceRequest, into a Parcel. Each MessageActions instance is created with a type number,
 * and both createFromParcel and newArray switch on that number, so one instance serves as the
 * Parcelable.Creator for exactly one result class. Every reading branch except type 21 follows the
 * same pattern. It takes an end bound from k0_2.V1 and reads one header int at a time while the
 * parcel position is below that bound. It picks a field by the header's low 16 bits and stores the
 * value in a local that starts at a default, then passes the bound to k0_2.m0 and builds the
 * object. writeServiceRequest uses the field numbering that type 9 reads back, so the two must
 * change together.
 */
package app.parcel2;

import android.accounts.Account;
import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import androidx.lifecycle.k0_2;

import app.common.BinderQuery;
import app.common.BinderRequest;
import app.common.FeatureInfo;
import app.common.Resource;
import app.common.VoidResult;
import app.data.ParcelData;
import app.internal.BaseConfig;
import app.internal.ClientEntry;
import app.internal.ComponentInfo;
import app.internal.ConnectionConfig;
import app.internal.Descriptor;
import app.internal.DetailState;
import app.internal.HistoryAction;
import app.internal.PositioningDialogCallback;
import app.internal.ServiceRequest;
import app.location.Item;
import app.location.LocationRequestInfo;
import app.location.LoopCallback;
import app.location.StatusResult;
import app.location.UpdateRequest;
import app.parcel.RequestSettings;
import app.parcel.StatusEntry;
import app.payload.ByteData;
import app.payload.BytePayload;
import app.payload.ByteToken;
import app.payload.IntentHolder;
import app.payload.ViewBundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

// Shared Parcelable.Creator; the type selects which parcelable is read or allocated.
public final class MessageActions implements Parcelable.Creator {
    /**
     * Selects the result class for both createFromParcel and newArray. It is final and set once in
     * the constructor, so an instance never changes type. Values 0 to 28 pick a specific branch.
     * Any other value, including a negative one, reaches the default branch of both switches and
     * produces LocationResult objects and arrays.
     */
    public final int type;

    /**
     * No range check is made here; an out-of-range number is accepted and later handled exactly
     * like the default branches in both switches.
     */
    public MessageActions(int type) {
        this.type = type;
    }

    /**
     * Writes a ServiceRequest with the same field numbers that type 9 of createFromParcel reads,
     * so a field added or renumbered here needs a matching case there. The caller's flags reach
     * only the nested parcelable writes: the scopes, the account and the two feature arrays.
     */
    public static void writeServiceRequest(ServiceRequest request, Parcel parcel, int flags) {
        // The value returned here is kept until the last line, where it goes back to k0_2.L2 with
        // the parcel, so every field write has to stay between these two calls.
        int start = k0_2.t2(parcel, 20293);
        // Each plain int or boolean field is a k0_2.T2 call with its field number and 4, followed
        // at once by its writeInt. Keeping each pair adjacent keeps every value directly after its
        // own field number.
        k0_2.T2(parcel, 1, 4);
        parcel.writeInt(request.version);
        k0_2.T2(parcel, 2, 4);
        parcel.writeInt(request.serviceId);
        k0_2.T2(parcel, 3, 4);
        parcel.writeInt(request.clientVersion);
        // Strings, the binder and the bundle go through k0_2 helpers that take the field number as
        // an argument, so they have no separate T2 call.
        k0_2.h2(parcel, 4, request.packageName);
        k0_2.d2(parcel, 5, request.accountBinder);
        k0_2.k2(parcel, 6, request.scopes, flags);
        k0_2.a2(parcel, 7, request.extras);
        k0_2.g2(parcel, 8, request.account, flags);
        // Numbering jumps from 8 to 10. The type 9 reader likewise has no case 9, so a field 9
        // arriving from another sender takes its default path.
        k0_2.k2(parcel, 10, request.defaultFeatures, flags);
        k0_2.k2(parcel, 11, request.apiFeatures, flags);
        k0_2.T2(parcel, 12, 4);
        // Booleans go out as the int 1 or 0; for example, infoRequested set to true is written as
        // 1 under field 12, and type 9 reads it back with k0_2.s1.
        parcel.writeInt(request.infoRequested ? 1 : 0);
        k0_2.T2(parcel, 13, 4);
        parcel.writeInt(request.requestType);
        k0_2.T2(parcel, 14, 4);
        parcel.writeInt(request.telemetryEnabled ? 1 : 0);
        k0_2.h2(parcel, 15, request.attributionTag);
        // Closing call with the saved start value; any write placed after this line would fall
        // outside the span opened at the top.
        k0_2.L2(parcel, start);
    }

    /**
     * Builds one object of the class chosen by type, starting at the parcel's current position. A
     * field missing from the parcel leaves its local at the starting value, so every initial value
     * below is what the built object gets when the sender omitted that field.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Case numbers here must line up with the cases in newArray, so that an array and its
        // elements share one class.
        switch (this.type) {
            case 0: {
                // The value from k0_2.V1 is the bound that the loop compares with dataPosition, so
                // reading stops once the position reaches it.
                int end = k0_2.V1(parcel);
                int versionCode = 0;
                int statusCode = 0;
                Resource resource = null;
                PendingIntent pendingIntent = null;
                String message = null;
                // Fields are taken in the order they appear in the parcel, not in number order. A
                // field number seen twice overwrites the earlier value, because each branch just
                // reassigns its local.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header; for example, a
                    // header of 0x00080003 selects field 3. The full int is still passed to every
                    // k0_2 call.
                    char field = (char) readInt;
                    if (field == 1) {
                        // Field 1 is the status code, kept apart from the version code that
                        // arrives in field 1000.
                        statusCode = k0_2.y1(parcel, readInt);
                    } else if (field == 2) {
                        message = k0_2.X(parcel, readInt);
                    } else if (field == 3) {
                        // Nested parcelables such as this PendingIntent are read by passing the
                        // class's own CREATOR to k0_2.V and casting the result.
                        pendingIntent = (PendingIntent) k0_2.V(parcel, readInt, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        // Field 1000 carries the version code, read as an int; it is checked only
                        // after the numbers 1 to 4 have been ruled out.
                        if (field != 1000) {
                            k0_2.M1(parcel, readInt);
                        } else {
                            versionCode = k0_2.y1(parcel, readInt);
                        }
                    } else {
                        resource = (Resource) k0_2.V(parcel, readInt, Resource.CREATOR);
                    }
                }
                // Called with the same bound once the loop ends, and before the Status is
                // constructed.
                k0_2.m0(parcel, end);
                // Arguments run version code first, then fields 1 to 4 in number order. A parcel
                // with an empty body gives Status(0, 0, null, null, null).
                return new Status(versionCode, statusCode, message, pendingIntent, resource);
            }
            // Type 1 is a two-field record: an int code in field 1 and a string name in field 2.
            // The constructor takes the code before the name.
            case 1: {
                int end = k0_2.V1(parcel);
                String name = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        code = k0_2.y1(parcel, readInt);
                    } else if (field != 2) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        name = k0_2.X(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new ClientEntry(code, name);
            }
            // Type 2 pairs an int code in field 1 with a list in field 2. If field 2 is absent,
            // the list passed on is null, not empty.
            case 2: {
                int end = k0_2.V1(parcel);
                ArrayList actions = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        code = k0_2.y1(parcel, readInt);
                    } else if (field != 2) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        // Field 2 is read as a list of HistoryAction objects through
                        // HistoryAction.CREATOR.
                        actions = k0_2.b0(parcel, readInt, HistoryAction.CREATOR);
                    }
                }
                k0_2.m0(parcel, end);
                return new PositioningDialogCallback(code, actions);
            }
            // Type 3 has nine numbered fields that map one to one onto the HistoryAction
            // constructor in field order. Fields 4 and 5 are read as longs and fields 6 and 7 as
            // strings.
            case 3: {
                int end = k0_2.V1(parcel);
                // duration is the only field in this record with a non-zero start. A parcel
                // without field 9 gives -1, while every other missing int gives 0.
                int duration = -1;
                String module = null;
                String entry = null;
                long startTime = 0;
                long endTime = 0;
                int key = 0;
                int result = 0;
                int status = 0;
                int service = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            key = k0_2.y1(parcel, readInt);
                            break;
                        case 2:
                            result = k0_2.y1(parcel, readInt);
                            break;
                        case 3:
                            status = k0_2.y1(parcel, readInt);
                            break;
                        case 4:
                            startTime = k0_2.z1(parcel, readInt);
                            break;
                        case 5:
                            endTime = k0_2.z1(parcel, readInt);
                            break;
                        case 6:
                            module = k0_2.X(parcel, readInt);
                            break;
                        case 7:
                            entry = k0_2.X(parcel, readInt);
                            break;
                        case 8:
                            service = k0_2.y1(parcel, readInt);
                            break;
                        case 9:
                            duration = k0_2.y1(parcel, readInt);
                            break;
                        default:
                            k0_2.M1(parcel, readInt);
                            break;
                    }
                }
                k0_2.m0(parcel, end);
                return new HistoryAction(key, result, status, startTime, endTime, module, entry, service, duration);
            }
            // Type 4 has ints in fields 1 and 3 and nested account parcelables in fields 2 and 4,
            // passed to ComponentInfo in field order 1 to 4.
            case 4: {
                int end = k0_2.V1(parcel);
                int version = 0;
                int code = 0;
                Account account = null;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = k0_2.y1(parcel, readInt);
                    } else if (field == 2) {
                        // The plain Account is read with the platform Account.CREATOR; the sign-in
                        // account in field 4 uses its own creator.
                        account = (Account) k0_2.V(parcel, readInt, Account.CREATOR);
                    } else if (field == 3) {
                        code = k0_2.y1(parcel, readInt);
                    } else if (field != 4) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) k0_2.V(parcel, readInt, GoogleSignInAccount.CREATOR);
                    }
                }
                k0_2.m0(parcel, end);
                return new ComponentInfo(version, account, code, googleSignInAccount);
            }
            // Type 5 reads a raw IBinder from field 2 with k0_2.x1 and a nested Resource from
            // field 3. The booleans in fields 4 and 5 default to false.
            case 5: {
                int end = k0_2.V1(parcel);
                int version = 0;
                IBinder binder = null;
                Resource resource = null;
                boolean enabled = false;
                boolean visible = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = k0_2.y1(parcel, readInt);
                    } else if (field == 2) {
                        binder = k0_2.x1(parcel, readInt);
                    } else if (field == 3) {
                        resource = (Resource) k0_2.V(parcel, readInt, Resource.CREATOR);
                    } else if (field == 4) {
                        enabled = k0_2.s1(parcel, readInt);
                    } else if (field != 5) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        visible = k0_2.s1(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new Descriptor(version, binder, resource, enabled, visible);
            }
            // Type 6 takes booleans from fields 2 and 3 and ints from fields 4 and 5, but the
            // BaseConfig constructor takes the two ints before the booleans.
            case 6: {
                int end = k0_2.V1(parcel);
                int version = 0;
                int count = 0;
                int limit = 0;
                boolean enabled = false;
                boolean active = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = k0_2.y1(parcel, readInt);
                    } else if (field == 2) {
                        enabled = k0_2.s1(parcel, readInt);
                    } else if (field == 3) {
                        active = k0_2.s1(parcel, readInt);
                    } else if (field == 4) {
                        count = k0_2.y1(parcel, readInt);
                    } else if (field != 5) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        limit = k0_2.y1(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                // Worked mapping: a parcel with field 1 = 3, field 2 = true and field 5 = 7 gives
                // BaseConfig(3, 0, 7, true, false).
                return new BaseConfig(version, count, limit, enabled, active);
            }
            // Type 7 creates a DetailState with its no-argument constructor and then assigns all
            // four fields. Even a null read from the parcel replaces whatever that constructor put
            // in those fields.
            case 7: {
                int end = k0_2.V1(parcel);
                int count = 0;
                Bundle bundle = null;
                FeatureInfo[] features = null;
                ConnectionConfig config = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        bundle = k0_2.R(parcel, readInt);
                    } else if (field == 2) {
                        // Field 2 is a typed array of FeatureInfo, read with FeatureInfo.CREATOR
                        // and cast to FeatureInfo[]; type 11 of this switch builds FeatureInfo
                        // from the same field layout.
                        features = (FeatureInfo[]) k0_2.a0(parcel, readInt, FeatureInfo.CREATOR);
                    } else if (field == 3) {
                        count = k0_2.y1(parcel, readInt);
                    } else if (field != 4) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        // Field 4 is a nested ConnectionConfig, whose layout type 8 describes; it
                        // is reached by the final else of the exclusion chain.
                        config = (ConnectionConfig) k0_2.V(parcel, readInt, ConnectionConfig.CREATOR);
                    }
                }
                k0_2.m0(parcel, end);
                DetailState state = new DetailState();
                state.extras = bundle;
                state.features = features;
                state.count = count;
                state.config = config;
                return state;
            }
            // Type 8 nests a BaseConfig in field 1. Fields 4 and 6 are two separate int arrays
            // read the same way, and they become the fourth and sixth constructor arguments.
            case 8: {
                int end = k0_2.V1(parcel);
                BaseConfig baseConfig = null;
                boolean enabled = false;
                boolean active = false;
                int count = 0;
                int[] values = null;
                int[] otherValues = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            baseConfig = (BaseConfig) k0_2.V(parcel, readInt, BaseConfig.CREATOR);
                            break;
                        case 2:
                            enabled = k0_2.s1(parcel, readInt);
                            break;
                        case 3:
                            active = k0_2.s1(parcel, readInt);
                            break;
                        case 4:
                            values = k0_2.T(parcel, readInt);
                            break;
                        case 5:
                            count = k0_2.y1(parcel, readInt);
                            break;
                        case 6:
                            otherValues = k0_2.T(parcel, readInt);
                            break;
                        default:
                            k0_2.M1(parcel, readInt);
                            break;
                    }
                }
                k0_2.m0(parcel, end);
                return new ConnectionConfig(baseConfig, enabled, active, values, count, otherValues);
            }
            // Type 9 reads what writeServiceRequest writes: fields 1 to 8 and 10 to 15 map one to
            // one onto the ServiceRequest constructor in number order.
            case 9: {
                int end = k0_2.V1(parcel);
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                String packageName = null;
                IBinder accountBinder = null;
                Scope[] scopes = null;
                Bundle extras = null;
                Account account = null;
                FeatureInfo[] defaultFeatures = null;
                FeatureInfo[] apiFeatures = null;
                boolean infoRequested = false;
                int requestType = 0;
                boolean telemetryEnabled = false;
                String attributionTag = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = k0_2.y1(parcel, readInt);
                            break;
                        case 2:
                            serviceId = k0_2.y1(parcel, readInt);
                            break;
                        case 3:
                            clientVersion = k0_2.y1(parcel, readInt);
                            break;
                        case 4:
                            packageName = k0_2.X(parcel, readInt);
                            break;
                        case 5:
                            // The account binder is read raw with k0_2.x1, matching the k0_2.d2
                            // call that writes field 5.
                            accountBinder = k0_2.x1(parcel, readInt);
                            break;
                        case 6:
                            scopes = (Scope[]) k0_2.a0(parcel, readInt, Scope.CREATOR);
                            break;
                        case 7:
                            extras = k0_2.R(parcel, readInt);
                            break;
                        case 8:
                            account = (Account) k0_2.V(parcel, readInt, Account.CREATOR);
                            break;
                        // There is no case 9, matching the writer, which skips that number.
                        case 10:
                            defaultFeatures = (FeatureInfo[]) k0_2.a0(parcel, readInt, FeatureInfo.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (FeatureInfo[]) k0_2.a0(parcel, readInt, FeatureInfo.CREATOR);
                            break;
                        case 12:
                            infoRequested = k0_2.s1(parcel, readInt);
                            break;
                        case 13:
                            requestType = k0_2.y1(parcel, readInt);
                            break;
                        case 14:
                            telemetryEnabled = k0_2.s1(parcel, readInt);
                            break;
                        case 15:
                            attributionTag = k0_2.X(parcel, readInt);
                            break;
                        default:
                            k0_2.M1(parcel, readInt);
                            break;
                    }
                }
                k0_2.m0(parcel, end);
                // All fourteen values are passed in field number order. A field the sender left
                // out stays 0, false or null.
                return new ServiceRequest(version, serviceId, clientVersion, packageName, accountBinder, scopes, extras, account, defaultFeatures, apiFeatures, infoRequested, requestType, telemetryEnabled, attributionTag);
            }
            // Type 10: the Resource constructor takes version, status code, PendingIntent and
            // message, which follows field numbers 1 to 4. Field 4 is reached by the final else.
            case 10: {
                int end = k0_2.V1(parcel);
                String message = null;
                PendingIntent pendingIntent = null;
                int version = 0;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = k0_2.y1(parcel, readInt);
                    } else if (field == 2) {
                        statusCode = k0_2.y1(parcel, readInt);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) k0_2.V(parcel, readInt, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        message = k0_2.X(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new Resource(version, statusCode, pendingIntent, message);
            }
            // Type 11: revision starts at -1 rather than 0. A FeatureInfo read without field 3
            // therefore carries -1, while a missing version gives 0.
            case 11: {
                int end = k0_2.V1(parcel);
                String name = null;
                int version = 0;
                long revision = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        name = k0_2.X(parcel, readInt);
                    } else if (field == 2) {
                        version = k0_2.y1(parcel, readInt);
                    } else if (field != 3) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        // Field 3 is read as a long with k0_2.z1, unlike the int version in field
                        // 2.
                        revision = k0_2.z1(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new FeatureInfo(name, version, revision);
            }
            // Type 12 has five fields in constructor order: the string name first, the raw binder
            // fourth and three booleans that default to false.
            case 12: {
                int end = k0_2.V1(parcel);
                IBinder binder = null;
                String name = null;
                boolean enabled = false;
                boolean active = false;
                boolean visible = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        name = k0_2.X(parcel, readInt);
                    } else if (field == 2) {
                        enabled = k0_2.s1(parcel, readInt);
                    } else if (field == 3) {
                        active = k0_2.s1(parcel, readInt);
                    } else if (field == 4) {
                        binder = k0_2.x1(parcel, readInt);
                    } else if (field != 5) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        visible = k0_2.s1(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new BinderRequest(name, enabled, active, binder, visible);
            }
            // Type 13 has a boolean in field 1, a message string in field 2 and an int code in
            // field 3, passed to VoidResult in that order.
            case 13: {
                int end = k0_2.V1(parcel);
                boolean success = false;
                int code = 0;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        success = k0_2.s1(parcel, readInt);
                    } else if (field == 2) {
                        message = k0_2.X(parcel, readInt);
                    } else if (field != 3) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        code = k0_2.y1(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new VoidResult(success, message, code);
            }
            // Type 14 resembles type 12 but has the binder in field 2 and no fifth field. A field
            // 5 header here goes to k0_2.M1.
            case 14: {
                int end = k0_2.V1(parcel);
                String name = null;
                IBinder binder = null;
                boolean enabled = false;
                boolean active = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        name = k0_2.X(parcel, readInt);
                    } else if (field == 2) {
                        binder = k0_2.x1(parcel, readInt);
                    } else if (field == 3) {
                        enabled = k0_2.s1(parcel, readInt);
                    } else if (field != 4) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        active = k0_2.s1(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new BinderQuery(name, binder, enabled, active);
            }
            // Type 15 numbers its address fields from 2 to 16 and has no case for field 1, so a
            // field 1 header takes the default path.
            case 15: {
                int end = k0_2.V1(parcel);
                String name = null;
                String line1 = null;
                String line2 = null;
                String line3 = null;
                String line4 = null;
                String line5 = null;
                String area = null;
                String city = null;
                String country = null;
                String postcode = null;
                String sortCode = null;
                String phone = null;
                boolean postBox = false;
                String company = null;
                String email = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            name = k0_2.X(parcel, readInt);
                            break;
                        case 3:
                            line1 = k0_2.X(parcel, readInt);
                            break;
                        case 4:
                            line2 = k0_2.X(parcel, readInt);
                            break;
                        case 5:
                            line3 = k0_2.X(parcel, readInt);
                            break;
                        case 6:
                            line4 = k0_2.X(parcel, readInt);
                            break;
                        case 7:
                            line5 = k0_2.X(parcel, readInt);
                            break;
                        case 8:
                            area = k0_2.X(parcel, readInt);
                            break;
                        case 9:
                            city = k0_2.X(parcel, readInt);
                            break;
                        case 10:
                            country = k0_2.X(parcel, readInt);
                            break;
                        case 11:
                            postcode = k0_2.X(parcel, readInt);
                            break;
                        case 12:
                            sortCode = k0_2.X(parcel, readInt);
                            break;
                        case 13:
                            phone = k0_2.X(parcel, readInt);
                            break;
                        case 14:
                            // Field 14 is the only boolean in this record; every other field is
                            // read as a string with k0_2.X.
                            postBox = k0_2.s1(parcel, readInt);
                            break;
                        case 15:
                            company = k0_2.X(parcel, readInt);
                            break;
                        case 16:
                            email = k0_2.X(parcel, readInt);
                            break;
                        default:
                            k0_2.M1(parcel, readInt);
                            break;
                    }
                }
                k0_2.m0(parcel, end);
                // The UserAddress is created empty, and its fields are assigned one by one in the
                // same order that field numbers 2 through 16 run. Keep this assignment list
                // aligned with the switch when either one changes.
                UserAddress address = new UserAddress();
                address.c = name;
                address.d = line1;
                address.q = line2;
                address.x = line3;
                address.y = line4;
                address.X = line5;
                address.Y = area;
                address.Z = city;
                address.v1 = country;
                address.L1 = postcode;
                address.M1 = sortCode;
                address.N1 = phone;
                address.O1 = postBox;
                address.P1 = company;
                address.Q1 = email;
                return address;
            }
            // Type 16 reads only field 1, as a nested Status whose layout type 0 describes.
            // Without that field, the StatusResult receives null.
            case 16: {
                int end = k0_2.V1(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        status = (Status) k0_2.V(parcel, readInt, Status.CREATOR);
                    }
                }
                k0_2.m0(parcel, end);
                return new StatusResult(status);
            }
            // Type 17 has no cases for fields 2 to 4, so they take the default path. The remaining
            // fields feed LocationRequestInfo in number order: field 1, then fields 5 to 14.
            case 17: {
                int end = k0_2.V1(parcel);
                LocationRequest locationRequest = null;
                String tag = null;
                String contextTag = null;
                // clients starts as LocationRequestInfo.DEFAULT_CLIENTS and is replaced only when
                // field 5 is present, so a parcel without it passes that shared default to the
                // constructor.
                List clients = LocationRequestInfo.DEFAULT_CLIENTS;
                String moduleId = null;
                // maxAge starts at Long.MAX_VALUE, so the value passed on when field 14 is absent
                // is Long.MAX_VALUE, not 0.
                long maxAge = Long.MAX_VALUE;
                boolean hideFromAppOps = false;
                boolean forceCoarse = false;
                boolean exemptFromThrottle = false;
                boolean throttleNeverExempt = false;
                boolean bypass = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            locationRequest = (LocationRequest) k0_2.V(parcel, readInt, LocationRequest.CREATOR);
                            break;
                        case 5:
                            clients = k0_2.b0(parcel, readInt, ClientEntry.CREATOR);
                            break;
                        case 6:
                            tag = k0_2.X(parcel, readInt);
                            break;
                        case 7:
                            hideFromAppOps = k0_2.s1(parcel, readInt);
                            break;
                        case 8:
                            forceCoarse = k0_2.s1(parcel, readInt);
                            break;
                        case 9:
                            exemptFromThrottle = k0_2.s1(parcel, readInt);
                            break;
                        case 10:
                            moduleId = k0_2.X(parcel, readInt);
                            break;
                        case 11:
                            throttleNeverExempt = k0_2.s1(parcel, readInt);
                            break;
                        case 12:
                            bypass = k0_2.s1(parcel, readInt);
                            break;
                        case 13:
                            contextTag = k0_2.X(parcel, readInt);
                            break;
                        case 14:
                            maxAge = k0_2.z1(parcel, readInt);
                            break;
                        default:
                            k0_2.M1(parcel, readInt);
                            break;
                    }
                }
                k0_2.m0(parcel, end);
                return new LocationRequestInfo(locationRequest, clients, tag, hideFromAppOps, forceCoarse, exemptFromThrottle, moduleId, throttleNeverExempt, bypass, contextTag, maxAge);
            }
            // Type 18 reads three separate raw binders from fields 3, 5 and 6, and a nested
            // LocationRequestInfo from field 2; field 7 has no case.
            case 18: {
                int end = k0_2.V1(parcel);
                int operation = 0;
                IBinder listenerBinder = null;
                IBinder callbackBinder = null;
                IBinder serviceBinder = null;
                LocationRequestInfo requestInfo = null;
                PendingIntent pendingIntent = null;
                String tag = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            operation = k0_2.y1(parcel, readInt);
                            break;
                        case 2:
                            requestInfo = (LocationRequestInfo) k0_2.V(parcel, readInt, LocationRequestInfo.CREATOR);
                            break;
                        case 3:
                            listenerBinder = k0_2.x1(parcel, readInt);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) k0_2.V(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        case 5:
                            callbackBinder = k0_2.x1(parcel, readInt);
                            break;
                        case 6:
                            serviceBinder = k0_2.x1(parcel, readInt);
                            break;
                        case 8:
                            tag = k0_2.X(parcel, readInt);
                            break;
                        default:
                            k0_2.M1(parcel, readInt);
                            break;
                    }
                }
                k0_2.m0(parcel, end);
                // The constructor takes the callback binder from field 5 before the PendingIntent
                // from field 4, so its argument order differs from the field order.
                return new UpdateRequest(operation, requestInfo, listenerBinder, callbackBinder, pendingIntent, serviceBinder, tag);
            }
            // Type 19 starts settings and clients from the LoopCallback defaults and replaces them
            // only through fields 1 and 2; only the tag starts as null.
            case 19: {
                int end = k0_2.V1(parcel);
                RequestSettings settings = LoopCallback.DEFAULT_REQUEST;
                List clients = LoopCallback.DEFAULT_CLIENTS;
                String tag = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        settings = (RequestSettings) k0_2.V(parcel, readInt, RequestSettings.CREATOR);
                    } else if (field == 2) {
                        clients = k0_2.b0(parcel, readInt, ClientEntry.CREATOR);
                    } else if (field != 3) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        tag = k0_2.X(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new LoopCallback(settings, clients, tag);
            }
            // Type 20 starts operation at 1, not 0, so an Item read without field 1 gets operation
            // 1.
            case 20: {
                int end = k0_2.V1(parcel);
                LoopCallback callback = null;
                IBinder binder = null;
                IBinder otherBinder = null;
                int operation = 1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        operation = k0_2.y1(parcel, readInt);
                    } else if (field == 2) {
                        callback = (LoopCallback) k0_2.V(parcel, readInt, LoopCallback.CREATOR);
                    } else if (field == 3) {
                        binder = k0_2.x1(parcel, readInt);
                    } else if (field != 4) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        otherBinder = k0_2.x1(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new Item(operation, callback, binder, otherBinder);
            }
            // Type 21 passes the whole parcel to the ParcelData constructor. No bound or field
            // loop runs here, so all field handling for it sits in that class.
            case 21:
                return new ParcelData(parcel);
            // Types 22 and 23 share one layout, a byte array in field 2, and differ only in the
            // class they build. Any other field number goes to k0_2.M1.
            case 22: {
                int end = k0_2.V1(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        bytes = k0_2.S(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new ByteData(bytes);
            }
            case 23: {
                int end = k0_2.V1(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        bytes = k0_2.S(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new BytePayload(bytes);
            }
            // Type 24 takes its bytes from field 1 rather than field 2 as in the two cases above,
            // so a field 2 header here takes the default path.
            case 24: {
                int end = k0_2.V1(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        bytes = k0_2.S(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                return new ByteToken(bytes);
            }
            // Type 25 holds a single nested PendingIntent in field 1, which stays null when that
            // field is absent.
            case 25: {
                int end = k0_2.V1(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        pendingIntent = (PendingIntent) k0_2.V(parcel, readInt, PendingIntent.CREATOR);
                    }
                }
                k0_2.m0(parcel, end);
                return new IntentHolder(pendingIntent);
            }
            // Type 26 reads a string array, an int array, a nested RemoteViews and a byte array
            // from fields 1 to 4. They are assigned to a new ViewBundle after the loop instead of
            // being passed to a constructor.
            case 26: {
                int end = k0_2.V1(parcel);
                String[] labels = null;
                int[] ids = null;
                RemoteViews remoteViews = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        labels = k0_2.Y(parcel, readInt);
                    } else if (field == 2) {
                        ids = k0_2.T(parcel, readInt);
                    } else if (field == 3) {
                        remoteViews = (RemoteViews) k0_2.V(parcel, readInt, RemoteViews.CREATOR);
                    } else if (field != 4) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        data = k0_2.S(parcel, readInt);
                    }
                }
                k0_2.m0(parcel, end);
                ViewBundle viewBundle = new ViewBundle();
                viewBundle.labels = labels;
                viewBundle.ids = ids;
                viewBundle.views = remoteViews;
                viewBundle.data = data;
                return viewBundle;
            }
            // Type 27 starts status at 1000 and the int fields 1 and 2 at 1. These are the values
            // a parcel lacking those fields produces.
            case 27: {
                int end = k0_2.V1(parcel);
                int status = 1000;
                int cellStatus = 1;
                int wifiStatus = 1;
                long elapsedTime = 0;
                StatusEntry[] entries = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            cellStatus = k0_2.y1(parcel, readInt);
                            break;
                        case 2:
                            wifiStatus = k0_2.y1(parcel, readInt);
                            break;
                        case 3:
                            elapsedTime = k0_2.z1(parcel, readInt);
                            break;
                        case 4:
                            status = k0_2.y1(parcel, readInt);
                            break;
                        case 5:
                            // Field 5 is a typed StatusEntry array, cast after reading with
                            // StatusEntry.CREATOR; it stays null when absent.
                            entries = (StatusEntry[]) k0_2.a0(parcel, readInt, StatusEntry.CREATOR);
                            break;
                        case 6:
                            // read and discarded
                            k0_2.s1(parcel, readInt);
                            break;
                        default:
                            k0_2.M1(parcel, readInt);
                            break;
                    }
                }
                k0_2.m0(parcel, end);
                // The constructor takes field 4 first, then fields 1, 2, 3 and 5. For example, a
                // parcel with only field 1 = 2 and field 4 = 0 gives LocationAvailability(0, 2, 1,
                // 0, null).
                return new LocationAvailability(status, cellStatus, wifiStatus, elapsedTime, entries);
            }
            // Type 28 gives every field a starting value. A parcel carrying only field 2 = 5000
            // yields priority 102, interval 5000, fastest interval 600000, expiration
            // Long.MAX_VALUE, numUpdates Integer.MAX_VALUE and displacement 0.0f.
            case 28: {
                int end = k0_2.V1(parcel);
                int priority = 102;
                long expiration = Long.MAX_VALUE;
                boolean explicitFastest = false;
                long fastestInterval = 600000;
                long interval = 3600000;
                long maxWaitTime = 0;
                int numUpdates = Integer.MAX_VALUE;
                boolean waitForAccurate = false;
                float smallestDisplacement = 0.0f;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            priority = k0_2.y1(parcel, readInt);
                            break;
                        case 2:
                            interval = k0_2.z1(parcel, readInt);
                            break;
                        case 3:
                            fastestInterval = k0_2.z1(parcel, readInt);
                            break;
                        case 4:
                            explicitFastest = k0_2.s1(parcel, readInt);
                            break;
                        case 5:
                            expiration = k0_2.z1(parcel, readInt);
                            break;
                        case 6:
                            numUpdates = k0_2.y1(parcel, readInt);
                            break;
                        case 7:
                            // Field 7 is the only float read anywhere in this class, using
                            // k0_2.v1.
                            smallestDisplacement = k0_2.v1(parcel, readInt);
                            break;
                        case 8:
                            maxWaitTime = k0_2.z1(parcel, readInt);
                            break;
                        case 9:
                            waitForAccurate = k0_2.s1(parcel, readInt);
                            break;
                        default:
                            k0_2.M1(parcel, readInt);
                            break;
                    }
                }
                k0_2.m0(parcel, end);
                // Arguments follow field numbers 1 to 9 in order.
                return new LocationRequest(priority, interval, fastestInterval, explicitFastest, expiration, numUpdates, smallestDisplacement, maxWaitTime, waitForAccurate);
            }
            // The default branch serves any type outside 0 to 28 and builds a LocationResult from
            // a list of Location objects in field 1.
            default: {
                int end = k0_2.V1(parcel);
                // locations starts as LocationResult.d and keeps that value when field 1 is
                // absent.
                List locations = LocationResult.d;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        k0_2.M1(parcel, readInt);
                    } else {
                        locations = k0_2.b0(parcel, readInt, Location.CREATOR);
                    }
                }
                k0_2.m0(parcel, end);
                return new LocationResult(locations);
            }
        }
    }

    /**
     * Allocates an empty array whose element class matches what createFromParcel builds for the
     * same type. size goes straight into the array creation, so a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new Status[size];
            case 1:
                return new ClientEntry[size];
            case 2:
                return new PositioningDialogCallback[size];
            case 3:
                return new HistoryAction[size];
            case 4:
                return new ComponentInfo[size];
            case 5:
                return new Descriptor[size];
            case 6:
                return new BaseConfig[size];
            case 7:
                return new DetailState[size];
            case 8:
                return new ConnectionConfig[size];
            case 9:
                return new ServiceRequest[size];
            case 10:
                return new Resource[size];
            case 11:
                return new FeatureInfo[size];
            case 12:
                return new BinderRequest[size];
            case 13:
                return new VoidResult[size];
            case 14:
                return new BinderQuery[size];
            case 15:
                return new UserAddress[size];
            case 16:
                return new StatusResult[size];
            case 17:
                return new LocationRequestInfo[size];
            case 18:
                return new UpdateRequest[size];
            case 19:
                return new LoopCallback[size];
            case 20:
                return new Item[size];
            case 21:
                return new ParcelData[size];
            case 22:
                return new ByteData[size];
            case 23:
                return new BytePayload[size];
            case 24:
                return new ByteToken[size];
            case 25:
                return new IntentHolder[size];
            case 26:
                return new ViewBundle[size];
            case 27:
                return new LocationAvailability[size];
            case 28:
                return new LocationRequest[size];
            // Same fallback as createFromParcel: any number outside 0 to 28 yields a
            // LocationResult array.
            default:
                return new LocationResult[size];
        }
    }
}
