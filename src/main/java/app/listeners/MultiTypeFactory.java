/*
 * One class answering many single-method interfaces, with the int type field, set by the
 * constructors, picking the branch in get, selectModule and getInstance. The other members ignore
 * type: createDefaultSettings and buildFromJson return fixed settings, the version lookups forward
 * to ModuleVersions, isIncluded filters reflective methods by the Hidden annotation, create yields
 * empty lists, and then and logEvent only write log lines.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.k0_2;

import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.f0_2;

import annotations.Hidden;

import compose.SessionSettings;

import crypto.EngineFactory;

import defaults.DefaultComponent;

import events.EventLogger;

import java.lang.reflect.Method;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.KeyAgreement;

import json.JsonHook;

import modules.ModuleVersions;
import modules.SelectionResult;
import modules.VersionPolicy;
import modules.VersionProvider;

import org.json.JSONObject;

import internal.LocalStore;
import internal.LocalThreadFactory;

import reflect.MethodFilter;

import reports.ReportHandler;

import settings.FeatureFlags;
import settings.Settings;
import settings.SettingsTransform;

import supply.Supplier;

import tasks.Continuation;

public final class MultiTypeFactory implements Hook, JsonHook, VersionProvider, VersionPolicy, Supplier, f0_2, EngineFactory, Continuation, EventLogger, ReportHandler, SettingsTransform, MethodFilter {

    public static MultiTypeFactory instance;

    public int type;

    /**
     * Ignores the parser: expiry is one hour (3,600,000 ms) past now, 8 custom exception events
     * per session, reports on and ANRs off, 10 uploads per minute, backoff base 1.2 and 60-second
     * steps, the same fallbacks SettingsParser.buildFromJson uses for missing keys.
     */
    public static Settings createDefaultSettings(SettingsParser parser) {
        return new Settings(
                System.currentTimeMillis() + 3600000,
                new SessionSettings(8),
                new FeatureFlags(true, false),
                10.0,
                1.2,
                60);
    }

    @Override
    public final Object get() {
        int var = type;
        // Type 16 yields a new LocalStore, 17 a new single-thread executor, and any other type a
        // new DefaultComponent; nothing is cached between calls.
        switch (var) {
            case 16:
                return new LocalStore();

            case 17:
                ExecutorService executor = Executors.newSingleThreadExecutor(LocalThreadFactory.INSTANCE);
                k0_2.B2(
                        executor);
                return executor;

            default:
                return new DefaultComponent();

        }
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void execute() {
    }

    @Override
    public final void log(long j, String message) {

    }

    @Override
    public final SelectionResult selectModule(Context context, String str, VersionProvider firebaseApiAvailability) {
        SelectionResult connectionResult;
        int googlePlayAvailabilityCode;
        int firebaseAvailabilityCode;
        // Type 7 asks for the local version first and stops there if it is non-zero (selection -1,
        // remote never queried); otherwise a non-zero remote gives 1, and both zero leaves
        // selection at its initial value.
        switch (type) {
            case 7:
                connectionResult = new SelectionResult();
                if ((connectionResult.localVersion = firebaseApiAvailability.getLocalVersion(context, str)) != 0) {
                    connectionResult.selection = -1;
                } else if ((connectionResult.remoteVersion = firebaseApiAvailability.getRemoteVersion(context, str, true)) != 0) {
                    connectionResult.selection = 1;
                }
                return connectionResult;

            case 8:
                connectionResult = new SelectionResult();
                googlePlayAvailabilityCode = firebaseApiAvailability.getLocalVersion(context, str);
                connectionResult.localVersion = googlePlayAvailabilityCode;
                connectionResult.remoteVersion = firebaseAvailabilityCode = firebaseApiAvailability.getRemoteVersion(context, str, true);
                if (googlePlayAvailabilityCode == 0 && firebaseAvailabilityCode == 0) {
                    connectionResult.selection = 0;
                } else if (googlePlayAvailabilityCode >= firebaseAvailabilityCode) {
                    connectionResult.selection = -1;
                } else {
                    connectionResult.selection = 1;
                }
                return connectionResult;

            default:
                connectionResult = new SelectionResult();
                googlePlayAvailabilityCode = firebaseApiAvailability.getLocalVersion(context, str);
                connectionResult.localVersion = googlePlayAvailabilityCode;
                connectionResult.remoteVersion = firebaseAvailabilityCode = firebaseApiAvailability.getRemoteVersion(context, str, true);
                if (googlePlayAvailabilityCode == 0 && firebaseAvailabilityCode == 0) {
                    connectionResult.selection = 0;
                } else if (firebaseAvailabilityCode >= googlePlayAvailabilityCode) {
                    connectionResult.selection = 1;
                } else {
                    connectionResult.selection = -1;
                }
                return connectionResult;

        }
    }

    @Override
    public final int getLocalVersion(Context context, String str) {
        return ModuleVersions.getLocalVersion(context, str);
    }

    @Override
    public final int getRemoteVersion(Context context, String str, boolean z) {
        return ModuleVersions.getRemoteVersion(context, str, z);
    }

    @Override
    public final Settings buildFromJson(SettingsParser parser, JSONObject json) {
        return createDefaultSettings(parser);
    }

    @Override
    public final boolean isIncluded(Method method) {
        // Methods without Hidden are included; annotated ones are excluded only when value() is
        // true.
        Hidden aVar = method.getAnnotation(Hidden.class);
        return aVar == null || !aVar.value();
    }

    @Override
    public final Object create() {
        return new ArrayList<>();
    }

    @Override
    public final Object then(Task task) {
        // Logs the task's exception only when task.j() is false; the continuation's result is
        // always null.
        if (!task.j()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    @Override
    public final void logEvent(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the notice appears only when debug logging is enabled for the
        // tag; the bundle is never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        int var = type;
        // Type 21 gives KeyAgreement, 22 KeyPairGenerator, anything else MessageDigest; a null
        // provider uses the platform's provider search instead of a specific one.
        switch (var) {
            case 21:
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);

            case 22:
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);

            default:
                return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);

        }
    }

    public MultiTypeFactory() {
        // Type 5 matches no case, so every switch takes its default branch: DefaultComponent,
        // remote-preferring selection, MessageDigest.
        type = 5;
    }

    public MultiTypeFactory(int var) {
        type = var;
    }

    public MultiTypeFactory(Object o) {
        // The argument is ignored; type 26 also falls to every default branch.
        this(26);
    }

}
