/*
 * Opens help pages for the inquiry screen through AddressLookup.openUrl using a stored context,
 * and also carries static helpers. One helper creates an instance of a named class by reflection
 * through its no-argument constructor, wrapping reflective failures in RuntimeException. Another
 * reads the local_testing_dir entry from the app's manifest metadata.
 */
package inquiry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.LocationRepository;
import app.sync.AddressLookup;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an application context; as the inquiry screen's controller it opens the FAQ, help and
 * inquiry web pages in the browser.
 */
public final class AppInitializer {
    /**
     * Null after the no-argument constructor. The open methods hand it straight to
     * AddressLookup.openUrl, so it must be set before they run.
     */
    public Context context;

    public AppInitializer() {
    }

    public AppInitializer(Context context) {
        this.context = context;
    }

    public static void instantiateModule(String className) {
        Class moduleClass;
        try {
            // A missing class becomes IllegalArgumentException, with the ClassNotFoundException as
            // its cause.
            moduleClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object obj = moduleClass;
        try {
            obj = moduleClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throwModuleError(moduleClass, e);
            // throwModuleError always throws, so this line is never reached; it only ends the
            // branch for the compiler.
            throw null;
        } catch (IllegalAccessException e) {
            throwModuleError(moduleClass, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwModuleError(moduleClass, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwModuleError(moduleClass, e);
            throw null;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + obj);
    }

    public static void throwModuleError(Class cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    public static String readTestingDir(Context context) {
        BaseBundle bundle;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
            // in. An unknown package name or absent metadata gives null.
            BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            bundle = metaData;
            if (metaData == null) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        // Also null when the key is missing or its value is not a string.
        return bundle.getString("local_testing_dir");
    }

    public AppInitializer(Context context, LifecycleCoroutineScope lifecycleCoroutineScope, InquiryView inquiryView, LocationRepository locationRepository, LocationRepository locationRepository2) {
        // Rejects a null view; of these arguments only the context is kept.
        Intrinsics.checkNotNullParameter(inquiryView, "view");
        this.context = context;
    }

    /** Opens a FAQ or information page in the browser. */
    public void openWebPage(String url) {
        AddressLookup.openUrl(this.context, url, false);
    }

    /** Opens the help center. */
    public void openHelp() {
        AddressLookup.openUrl(this.context, "https://help.app.example/hc/ja", false);
    }

    /** Opens the help center's inquiry (contact) form. */
    public void openInquiry() {
        AddressLookup.openUrl(this.context, "https://help.app.example/hc/ja/requests/new", false);
    }
}
