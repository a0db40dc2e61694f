/*
 * Like MultiTypeFactory, a multi-interface class whose int type picks the branch in get,
 * getInstance and selectModule. Independently it computes tab-indicator geometry: getIndicatorRect
 * gives a view's rectangle, narrowed to centred content for a TabView, and
 * interpolateIndicatorBounds blends the left and right edges of two such rectangles into a
 * drawable. escape appends a JSON-escaped string to a builder, and buildFromJson turns a settings
 * JSON object into a Settings value, filling defaults for absent keys.
 */
package app.listeners;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.k0_2;

import com.google.android.material.tabs.TabLayout;
import com.google.crypto.tink.shaded.protobuf.f0_2;

import anim.AnimationUtils;

import compose.SessionSettings;

import crypto.EngineFactory;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import json.JsonEscaper;

import metrics.FragmentScopes;

import modules.SelectionResult;
import modules.VersionPolicy;
import modules.VersionProvider;

import org.json.JSONException;
import org.json.JSONObject;

import internal.BackgroundThreadFactory;
import internal.LocalCache;

import settings.FeatureFlags;
import settings.Settings;
import settings.SettingsTransform;

import supply.Supplier;

import tabs.TabView;

import text.TextFormatter;

public class SettingsParser implements IndicatorUpdateListener, JsonEscaper, VersionPolicy, Supplier, f0_2, EngineFactory, SettingsTransform, TextFormatter {

    /**
     * Chooses the branch in get, getInstance and selectModule; the no-argument constructor sets
     * 24, which lands on the default branch of each switch.
     */
    public int type;

    @Override
    public final void onIndicatorUpdated() {

    }

    public static RectF getIndicatorRect(TabLayout tabLayout, View view) {
        // A null view yields an all-zero rectangle.
        if (view == null) {
            return new RectF();
        }
        // When tabLayout.g2 is set, or the view is not a TabView, the full view bounds are used
        // with no content narrowing.
        if (tabLayout.g2 || !(view instanceof TabView)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        TabView tabView = (TabView) view;
        int tabViewContentWidth = tabView.getContentWidth();
        int tabViewContentHeight = tabView.getContentHeight();
        // Content narrower than the minimum from dpToPx(context, 24) is widened to it; the height
        // gets no minimum.
        int minWidth = (int) FragmentScopes.dpToPx(tabView.getContext(), 24);
        if (tabViewContentWidth < minWidth) {
            tabViewContentWidth = minWidth;
        }
        // Centres the content box on the view: left 100, right 300, top 0, bottom 48 with content
        // 80 by 20 gives centre (200, 24) and rect 160..240 by 14..34; integer division drops odd
        // halves.
        int tabViewLeft = (tabView.getLeft() + tabView.getRight()) / 2;
        int tabViewTop = (tabView.getTop() + tabView.getBottom()) / 2;
        int tabViewWidth = tabViewContentWidth / 2;
        return new RectF(tabViewLeft - tabViewWidth, tabViewTop - (tabViewContentHeight / 2), tabViewLeft + tabViewWidth, tabViewTop + (tabViewContentHeight / 2));
    }

    public void interpolateIndicatorBounds(
            TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        // Only horizontal edges move: f and each rectangle's left and right, truncated to int, go
        // to AnimationUtils.lerp, while the drawable keeps its current top and bottom.
        RectF indicatorRect = getIndicatorRect(tabLayout, view);
        RectF indicatorRect2 = getIndicatorRect(tabLayout, view2);
        drawable.setBounds(
                AnimationUtils.lerp(f, (int) indicatorRect.left, (int) indicatorRect2.left),
                drawable.getBounds().top,
                AnimationUtils.lerp(f, (int) indicatorRect.right, (int) indicatorRect2.right),
                drawable.getBounds().bottom);
    }

    @Override
    public final Object get() {
        // Type 16 returns a new LocalCache; every other type, including 17 and the default 24,
        // returns a new single-thread executor built with BackgroundThreadFactory and passed to
        // k0_2.B2.
        int var = type;
        switch (var) {
            case 16:
                return new LocalCache();

            default:
            case 17:
                ExecutorService executor = Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE);
                k0_2.B2(
                        executor);
                return executor;

        }
    }

    @Override
    public final void escape(StringBuilder builder, String str) {
        try {
            // Appendable's append methods declare IOException
            Appendable out = builder;
            int length = str.length();
            char c;
            for (int i = 0; i < length; i++) {
                c = str.charAt(i);
                if (c == '\f') {
                    out.append("\\f");
                } else if (c != '\r') {
                    switch (c) {
                        case '\b':
                            out.append("\\b");
                            break;
                        case '\t':
                            out.append("\\t");
                            break;
                        case '\n':
                            out.append("\\n");
                            break;
                        case '\"':
                            out.append("\\\"");
                            break;
                        case '/':
                            out.append("\\/");
                            break;
                        case '\\':
                            out.append("\\\\");
                            break;
                        default:
                            if ((c >= 0 && c <= 31) || ((c >= 127 && c <= 159) || (c >= 8192 && c <= 8447))) {
                                out.append("\\u");
                                // Shifts by '\f' (12) and '\b' (8), then 4 and 0, emit the four
                                // hex digits from most to least significant.
                                out.append("0123456789ABCDEF".charAt((c >> '\f') & 15));
                                out.append("0123456789ABCDEF".charAt((c >> '\b') & 15));
                                out.append("0123456789ABCDEF".charAt((c >> 4) & 15));
                                out.append("0123456789ABCDEF".charAt(c & 15));
                                break;
                            } else {
                                out.append(c);
                                break;
                            }
                    }
                } else {
                    out.append("\\r");
                }
            }
        } catch (IOException e) {
            // StringBuilder's appends do not throw IOException, so this branch does not run in
            // practice.
            throw new RuntimeException("Impossible Error");
        }
    }

    @Override
    public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        int var = type;
        // Type 20 gives Cipher, 21 KeyFactory, 22 Mac, anything else Signature; a null provider
        // falls back to the platform's provider search.
        switch (var) {
            case 21:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);

            case 22:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);

            case 20:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);

            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);

        }
    }

    @Override
    public final Settings buildFromJson(SettingsParser parser, JSONObject json) throws JSONException {
        // settings_version defaults to 0 and cache_duration to 3600 seconds when missing or not
        // numeric.
        int settingsVersion = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        SessionSettings sessionConfig;

        // Without a session object an empty one is read instead, so max_custom_exception_events
        // falls back to 8 either way.
        if (json.has("session")) {
            JSONObject sessionConfigData = json.getJSONObject("session");
            int maxCustomExceptionEvents = sessionConfigData.optInt(
                    "max_custom_exception_events",
                    8);
            sessionConfig = new SessionSettings(maxCustomExceptionEvents);
        } else {
            JSONObject sessionConfigData = new JSONObject();
            int maxCustomExceptionEvents = sessionConfigData.optInt(
                    "max_custom_exception_events",
                    8);
            sessionConfig = new SessionSettings(maxCustomExceptionEvents);
        }

        double uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);

        // features is required: getJSONObject throws JSONException if it is absent, aborting the
        // whole parse. Inside it, collect_reports defaults to true and collect_anrs to false.
        JSONObject featuresJson = json.getJSONObject("features");
        boolean firebaseCrashlyticsReportsEnabled = featuresJson.optBoolean("collect_reports", true);
        boolean firebaseCrashlyticsAnrEnabled = featuresJson.optBoolean("collect_anrs", false);
        FeatureFlags featureFlags = new FeatureFlags(firebaseCrashlyticsReportsEnabled, firebaseCrashlyticsAnrEnabled);

        long expiresAtInSeconds;

        // expires_at is used unchanged; otherwise expiry is now plus cacheDuration in
        // milliseconds, e.g. the default 3600 adds 3,600,000 ms, and the long multiply keeps large
        // durations from overflowing int.
        if (json.has("expires_at")) {
            expiresAtInSeconds = json.optLong("expires_at");
        } else {
            // cache duration is in seconds, the expiry in milliseconds
            expiresAtInSeconds = cacheDuration * 1000L + System.currentTimeMillis();
        }

        return new Settings(expiresAtInSeconds,
                                sessionConfig,
                                featureFlags,
                                uploadRatePerMinute,
                                backoffBase,
                                backoffStepDurationSeconds);
    }

    @Override
    public final SelectionResult selectModule(Context context, String str, VersionProvider firebaseApiAvailability) {
        SelectionResult connectionResult;
        int googlePlayAvailabilityCode;
        int googleMinApkVersion;
        // Type 6 queries the remote version (with true) first and stops if it is non-zero
        // (selection 1); else a non-zero local gives -1, and both zero leaves selection at its
        // initial value.
        switch (type) {
            case 6:
                connectionResult = new SelectionResult();
                if ((connectionResult.remoteVersion = firebaseApiAvailability.getRemoteVersion(context, str, true)) != 0) {
                    connectionResult.selection = 1;
                } else if ((connectionResult.localVersion = firebaseApiAvailability.getLocalVersion(context, str)) != 0) {
                    connectionResult.selection = -1;
                }
                return connectionResult;

            case 7:
                // Type 7 consults only the remote version, with false: non-zero gives 1, zero
                // gives 0; localVersion is never filled.
                connectionResult = new SelectionResult();
                if ((connectionResult.remoteVersion = firebaseApiAvailability.getRemoteVersion(context, str, false)) != 0) {
                    connectionResult.selection = 1;
                } else {
                    connectionResult.selection = 0;
                }
                return connectionResult;

            case 8:
                connectionResult = new SelectionResult();
                googlePlayAvailabilityCode = firebaseApiAvailability.getLocalVersion(context, str);
                connectionResult.localVersion = googlePlayAvailabilityCode;
                // A non-zero local version asks for the remote one with false, a zero local
                // version asks with true.
                if (googlePlayAvailabilityCode != 0) {
                    googleMinApkVersion = firebaseApiAvailability.getRemoteVersion(context, str, false);
                    connectionResult.remoteVersion = googleMinApkVersion;
                } else {
                    connectionResult.remoteVersion = googleMinApkVersion = firebaseApiAvailability.getRemoteVersion(context, str, true);
                }
                if (googlePlayAvailabilityCode == 0 && googleMinApkVersion == 0) {
                    connectionResult.selection = 0;
                } else if (googlePlayAvailabilityCode >= googleMinApkVersion) {
                    connectionResult.selection = -1;
                } else {
                    connectionResult.selection = 1;
                }
                return connectionResult;

            default:
                connectionResult = new SelectionResult();
                googlePlayAvailabilityCode = firebaseApiAvailability.getLocalVersion(context, str);
                connectionResult.localVersion = googlePlayAvailabilityCode;
                if (googlePlayAvailabilityCode != 0) {
                    googleMinApkVersion = firebaseApiAvailability.getRemoteVersion(context, str, false);
                    connectionResult.remoteVersion = googleMinApkVersion;
                } else {
                    connectionResult.remoteVersion = googleMinApkVersion = firebaseApiAvailability.getRemoteVersion(context, str, true);
                }
                if (googlePlayAvailabilityCode == 0 && googleMinApkVersion == 0) {
                    connectionResult.selection = 0;
                } else if (googleMinApkVersion >= googlePlayAvailabilityCode) {
                    connectionResult.selection = 1;
                } else {
                    connectionResult.selection = -1;
                }
                return connectionResult;

        }
    }

    public static final boolean isMainThread() {
        // True only on the thread whose Looper is the main one; a thread without a Looper gets
        // null from myLooper and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public SettingsParser() {
        // Type 24 matches no case, so get builds an executor, getInstance a Signature, and
        // selectModule takes its default branch.
        this(24);
    }

    public SettingsParser(int type) {
        this.type = type;
    }

    public SettingsParser(int type, int i) {
        // The second argument is ignored.
        this.type = type;
    }

    public SettingsParser(com.google.android.material.datepicker.f_2 source) {
        // The source is ignored; type 29 hits every default branch.
        this(29);
    }
}
