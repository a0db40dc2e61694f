package inquiry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.emoji2.text.k_2;
import androidx.emoji2.text.m_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.settings.operationmode.LocationRepository;

import backend.BackendRegistryFactory;
import backend.ContextFactory;

import com.prolificinteractive.materialcalendarview.l_2;

import inject.InstanceFactory;
import inject.SingletonProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loader.LoaderRegistry;
import loader.ModelLoader;
import loader.PositioningDialogCallback;
import loader.VoidResult;

import metadata.LoaderCallback;

import provider.Provider2;

import runtime.CompositeFactory;
import runtime.ExecutorFactory;
import runtime.HistoryAction;
import runtime.RuntimeComponent;

import scheduling.SchedulerFactory;
import scheduling.SchedulingFactory;

import store.StoreModule;

import time.Clocks;

import upload.UploaderFactory;

/**
 * Holds an application context and builds the runtime component and loader factory from it.
 */
public final class AppInitializer implements k_2, VoidResult {
    public Context context;

    public AppInitializer() {
    }

    public AppInitializer(Context context) {
        this.context = context;
    }

    /**
     * Always throws. A missing class gives IllegalArgumentException, a reflection failure gives
     * RuntimeException with the cause, and a successful instance still ends in the "Expected
     * instanceof" exception.
     */
    public static void instantiateModule(String className) {
        Class moduleClass;
        try {
            moduleClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object obj = moduleClass;
        try {
            obj = moduleClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throwModuleError(moduleClass, e);
            // Unreachable, since throwModuleError always throws; it lets the compiler treat this
            // branch as ending.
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

    /**
     * Returns the "local_testing_dir" entry from the application's manifest metadata, or null when
     * the package or metadata is not found. 128 is the PackageManager flag that asks for metadata.
     */
    public static String readTestingDir(Context context) {
        BaseBundle bundle;
        try {
            BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            bundle = metaData;
            if (metaData == null) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return bundle.getString("local_testing_dir");
    }

    // Runs the load on a single background thread that may time out when idle
    @Override
    public void a(LoaderCallback callback) {
        // The executor has no core threads and at most one thread, so loads run one after another.
        ThreadFactory threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        // With allowCoreThreadTimeOut set, an idle thread ends after 15 seconds and is not kept
        // alive.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The executor is passed along so the task can reach it after it starts.
        threadPoolExecutor.execute(new m_2(this, callback, threadPoolExecutor, 0));
    }

    /**
     * Only the view is checked as non-null; the scope and both repositories are ignored.
     */
    public AppInitializer(Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, InquiryView inquiryView, LocationRepository locationRepository, LocationRepository locationRepository2) {
        l_2.y(inquiryView, "view");
        this.context = context;
    }

    /**
     * Wires the runtime dependencies. Each SingletonProvider holds one shared instance, so the
     * executor, backend registry and event store are reused by every factory that takes them.
     */
    public RuntimeComponent buildComponent() {
        // The context must be set first; without it the component cannot be built.
        if (this.context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        RuntimeComponent component = new RuntimeComponent();
        component.executor = SingletonProvider.of(ExecutorFactory.INSTANCE);
        InstanceFactory contextFactory = new InstanceFactory(this.context);
        component.applicationContext = contextFactory;
        HistoryAction wallClock = Clocks.WALL_CLOCK;
        HistoryAction uptimeClock = Clocks.UPTIME_CLOCK;
        ContextFactory creationContextFactory = new ContextFactory(contextFactory, wallClock, uptimeClock, 0);
        Provider2 backendRegistry = SingletonProvider.of(new BackendRegistryFactory(component.applicationContext, creationContextFactory));
        component.backendRegistry = backendRegistry;
        InstanceFactory storeContext = component.applicationContext;
        HistoryAction schemaVersion = StoreModule.SCHEMA_VERSION;
        HistoryAction databaseName = StoreModule.DATABASE_NAME;
        HistoryAction storeConfig = StoreModule.STORE_CONFIG;
        // The final integer on these factories selects which variant each one builds, so changing
        // it changes the object created.
        ContextFactory storeContextFactory = new ContextFactory(storeContext, schemaVersion, databaseName, 1);
        SchedulingFactory schedulingFactory = new SchedulingFactory(storeContext, 1);
        // The event store is built once and then shared by the scheduler, uploader and work
        // factories.
        Provider2 eventStore = SingletonProvider.of(new CompositeFactory(wallClock, uptimeClock, storeConfig, storeContextFactory, schedulingFactory, 2));
        component.eventStore = eventStore;
        SchedulingFactory clockFactory = new SchedulingFactory(wallClock, 0);
        InstanceFactory appContext = component.applicationContext;
        SchedulerFactory schedulerFactory = new SchedulerFactory(appContext, eventStore, clockFactory, uptimeClock, 0);
        Provider2 executor = component.executor;
        Provider2 registry = component.backendRegistry;
        CompositeFactory schedulerComposite = new CompositeFactory(executor, registry, schedulerFactory, eventStore, eventStore, 1);
        UploaderFactory uploaderFactory = new UploaderFactory(appContext, registry, eventStore, schedulerFactory, executor, eventStore, eventStore);
        SchedulerFactory workFactory = new SchedulerFactory(executor, eventStore, schedulerFactory, eventStore, 1);
        // The runtime is built last because it depends on the scheduler, uploader and work
        // factories built above.
        component.runtime = SingletonProvider.of(new CompositeFactory(wallClock, uptimeClock, schedulerComposite, uploaderFactory, workFactory, 0));
        return component;
    }

    @Override
    public ModelLoader createFactory(LoaderRegistry registry) {
        // A context of null passes through here unchecked.
        return new PositioningDialogCallback(this.context, 2);
    }
}
