/*
 * Carries a per-app snapshot of identifiers, timestamps, consent state, tokens and user properties
 * as a safe-parcelable object. Callers building fresh metadata use the shorter constructor, which
 * normalizes some input and fixes the session count and pending id; the full constructor sets
 * every field as given. writeToParcel writes each field under a fixed numeric id, so changing an
 * id breaks any reader that expects it.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.lifecycle.k0_2;

import app.parcel.MapModelCreator;
import app.safeparcel.SafeParcelBase;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata extends SafeParcelBase {
    public static final Parcelable.Creator<AppMetadata> CREATOR = new MapModelCreator(21);

    // Field names in parcel order
    public final String packageName;
    public final String appInstanceId;
    public final String gmpAppId;
    public final String appName;
    public final long firstOpenTimestamp;
    public final long sessionTimestamp;
    public final String originCode;
    public final boolean measurementEnabled;
    public final boolean analyticsEnabled;
    public final long creationTimestamp;
    public final String installerPackage;
    /**
     * Always 0 when built by the first constructor; only the full constructor sets another value.
     */
    public final long sessionCount;
    public final long sessionStartTime;
    public final int sessionIndex;
    public final boolean adWindowEnabled;
    public final boolean consentEnabled;
    public final String consentSource;
    /**
     * Nullable: null means unset, and writeToParcel then omits id 21 entirely rather than writing
     * false.
     */
    public final Boolean consentGranted;
    public final long ttlMillis;
    /**
     * Written under id 23; the full constructor takes an ArrayList while the first accepts any
     * List.
     */
    public final List userProperties;
    /**
     * Null from the first constructor; only the full constructor can set it.
     */
    public final String pendingId;
    public final String appCheckToken;
    public final String firebaseToken;
    public final String privacyToken;

    /**
     * Builds fresh metadata: packageName is passed to k0_2.y before storing, an empty or null
     * appInstanceId is stored as null, sessionCount starts at 0 and pendingId at null. Parameter
     * order differs from field order (creationTimestamp comes fourth here but tenth in the full
     * constructor), so match arguments by name, not position.
     */
    public AppMetadata(String packageName, String appInstanceId, String gmpAppId, long creationTimestamp, String appName, long firstOpenTimestamp, long sessionTimestamp, String originCode, boolean measurementEnabled, boolean analyticsEnabled, String installerPackage, long sessionStartTime, int sessionIndex, boolean adWindowEnabled, boolean consentEnabled, String consentSource, Boolean consentGranted, long ttlMillis, List userProperties, String appCheckToken, String firebaseToken, String privacyToken) {
        k0_2.y(packageName);
        this.packageName = packageName;
        this.appInstanceId = !TextUtils.isEmpty(appInstanceId) ? appInstanceId : null;
        this.gmpAppId = gmpAppId;
        this.creationTimestamp = creationTimestamp;
        this.appName = appName;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.sessionTimestamp = sessionTimestamp;
        this.originCode = originCode;
        this.measurementEnabled = measurementEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.installerPackage = installerPackage;
        this.sessionCount = 0L;
        this.sessionStartTime = sessionStartTime;
        this.sessionIndex = sessionIndex;
        this.adWindowEnabled = adWindowEnabled;
        this.consentEnabled = consentEnabled;
        this.consentSource = consentSource;
        this.consentGranted = consentGranted;
        this.ttlMillis = ttlMillis;
        this.userProperties = userProperties;
        this.pendingId = null;
        this.appCheckToken = appCheckToken;
        this.firebaseToken = firebaseToken;
        this.privacyToken = privacyToken;
    }

    /**
     * Sets every field exactly as given, with no checks or normalization, so an empty
     * appInstanceId stays empty here, unlike in the other constructor.
     */
    public AppMetadata(String packageName, String appInstanceId, String gmpAppId, String appName, long firstOpenTimestamp, long sessionTimestamp, String originCode, boolean measurementEnabled, boolean analyticsEnabled, long creationTimestamp, String installerPackage, long sessionCount, long sessionStartTime, int sessionIndex, boolean adWindowEnabled, boolean consentEnabled, String consentSource, Boolean consentGranted, long ttlMillis, ArrayList userProperties, String pendingId, String appCheckToken, String firebaseToken, String privacyToken) {
        this.packageName = packageName;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appName = appName;
        this.sessionTimestamp = sessionTimestamp;
        this.originCode = originCode;
        this.measurementEnabled = measurementEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.creationTimestamp = creationTimestamp;
        this.installerPackage = installerPackage;
        this.sessionCount = sessionCount;
        this.sessionStartTime = sessionStartTime;
        this.sessionIndex = sessionIndex;
        this.adWindowEnabled = adWindowEnabled;
        this.consentEnabled = consentEnabled;
        this.consentSource = consentSource;
        this.consentGranted = consentGranted;
        this.ttlMillis = ttlMillis;
        this.userProperties = userProperties;
        this.pendingId = pendingId;
        this.appCheckToken = appCheckToken;
        this.firebaseToken = firebaseToken;
        this.privacyToken = privacyToken;
    }

    // Writes the fields under their safe-parcel ids 2..27
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // parcelStart is held until the final call, which receives it back after every field has
        // been written.
        int parcelStart = k0_2.t2(parcel, 20293);
        k0_2.h2(parcel, 2, packageName);
        k0_2.h2(parcel, 3, appInstanceId);
        k0_2.h2(parcel, 4, gmpAppId);
        k0_2.h2(parcel, 5, appName);
        // Each primitive field is preceded by a call carrying its id and byte width: 8 for long, 4
        // for int and boolean, with booleans written as 1 or 0.
        k0_2.T2(parcel, 6, 8);
        parcel.writeLong(firstOpenTimestamp);
        k0_2.T2(parcel, 7, 8);
        parcel.writeLong(sessionTimestamp);
        k0_2.h2(parcel, 8, originCode);
        k0_2.T2(parcel, 9, 4);
        parcel.writeInt(measurementEnabled ? 1 : 0);
        k0_2.T2(parcel, 10, 4);
        parcel.writeInt(analyticsEnabled ? 1 : 0);
        k0_2.T2(parcel, 11, 8);
        parcel.writeLong(creationTimestamp);
        k0_2.h2(parcel, 12, installerPackage);
        k0_2.T2(parcel, 13, 8);
        parcel.writeLong(sessionCount);
        k0_2.T2(parcel, 14, 8);
        parcel.writeLong(sessionStartTime);
        k0_2.T2(parcel, 15, 4);
        parcel.writeInt(sessionIndex);
        k0_2.T2(parcel, 16, 4);
        parcel.writeInt(adWindowEnabled ? 1 : 0);
        // Id 17 is not used, as the numbering jumps from 16 to 18; id 20 is likewise skipped.
        k0_2.T2(parcel, 18, 4);
        parcel.writeInt(consentEnabled ? 1 : 0);
        k0_2.h2(parcel, 19, consentSource);
        Boolean consentGranted = this.consentGranted;
        // A null consentGranted writes nothing for id 21, so the unset state is kept as absence
        // instead of collapsing to false.
        if (consentGranted != null) {
            k0_2.T2(parcel, 21, 4);
            parcel.writeInt(consentGranted ? 1 : 0);
        }
        k0_2.T2(parcel, 22, 8);
        parcel.writeLong(ttlMillis);
        k0_2.j2(parcel, 23, userProperties);
        k0_2.h2(parcel, 24, pendingId);
        k0_2.h2(parcel, 25, appCheckToken);
        k0_2.h2(parcel, 26, firebaseToken);
        k0_2.h2(parcel, 27, privacyToken);
        k0_2.L2(parcel, parcelStart);
    }
}
