package jp.co.oblato.miteneGPS.common;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.TestLifecycleApplication;

import app.sync.AppPreferences;

/**
 * The tests' application (robolectric.properties): the app itself, closed after each test as a user closes it. Tests share
 * one JVM, and the app's statics (MiteneGpsApp.database, AppPreferences.instance) outlive a test's application, so a
 * screen's request still running after its test would write into the next test's database. Its activities are paused
 * and destroyed, which cancels the screens' work, and the next test reads its own preferences afresh.
 */
public class TestMiteneGpsApp extends MiteneGpsApp implements TestLifecycleApplication {

    /** The activities not destroyed yet, each with whether it is resumed. */
    private final Map<Activity, Boolean> open = new LinkedHashMap<>();

    @Override
    public void beforeTest(Method method) {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { open.put(activity, false); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { open.put(activity, true); }
            public void onActivityPaused(Activity activity) { open.put(activity, false); }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { open.remove(activity); }
        });
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Instrumentation instrumentation = new Instrumentation();
        for (Map.Entry<Activity, Boolean> activity : new ArrayList<>(open.entrySet())) {
            if (activity.getValue()) {
                instrumentation.callActivityOnPause(activity.getKey());
            }
            instrumentation.callActivityOnDestroy(activity.getKey());
        }
        AppPreferences.instance = null;
    }
}
