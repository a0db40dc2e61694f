package jp.co.oblato.miteneGPS.common;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.db.migration.Migration1To2;
import app.db.migration.Migration2To3;
import app.db.migration.Migration3To4;
import app.db.migration.Migration4To5;
import app.db.migration.Migration5To6;
import app.db.migration.Migration6To7;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.oblato.miteneGPS.db.AppDatabase;

import k4.AutoClosingRoomOpenHelper;
import k4.DatabaseConfiguration;
import k4.JournalMode;
import k4.SQLiteCopyOpenHelper;
import k4.TransactionExecutor;

import kl.MigrationContainer;

import l.SharedExecutor;
import l.SharedExecutors;

import l4.Migration;

import zi.FrameworkSQLiteOpenHelperFactory;

import unnamed.FragmentViewModelHelper;

@SuppressWarnings("unused")
public class MiteneGpsApp extends Application implements LifecycleObserver {
    public static MiteneGpsApp instance;
    public static AppDatabase database;

    public final MutableLiveData<Boolean> lifecycleEvents = new MutableLiveData<>(null);
    public final MutableLiveData<Boolean> foregroundState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> backgroundState = new MutableLiveData<>(false);

    /**
     * Called through ProcessLifecycleOwner when the first activity of the process starts;
     * postValue lets observers get the value on the main thread.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppStart() {
        foregroundState.postValue(true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Set before the database is built so code run during construction can already reach the
        // application.
        instance = this;

        JournalMode journalMode = JournalMode.AUTOMATIC;
        MigrationContainer migrationContainer = new MigrationContainer(11);
        Migration[] migrations = {Migration1To2.INSTANCE, Migration2To3.INSTANCE, Migration3To4.INSTANCE,
                Migration4To5.INSTANCE, Migration5To6.INSTANCE, Migration6To7.INSTANCE};
        HashSet<Integer> migrationVersions = new HashSet<>();
        // Loops over exactly six entries; if the migrations array grows, this bound has to grow
        // with it or the later migrations' versions are left out of the set.
        for (int i = 0; i < 6; i++) {
            Migration migration = migrations[i];
            migrationVersions.add(migration.startVersion);
            migrationVersions.add(migration.endVersion);
        }
        migrationContainer.addMigrations(migrations);
        SharedExecutor executor = SharedExecutors.DEFAULT;
        FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory(5);
        DatabaseConfiguration configuration = new DatabaseConfiguration(this, "application.db", factory,
                migrationContainer, journalMode.resolve(this), executor, executor, true);

        // Locate and instantiate the generated "<Name>_Impl" class of the database
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // Strips the package and turns nested-class dots into underscores, e.g. "a.b.Outer.Db" in
        // package "a.b" becomes "Outer_Db_Impl".
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object impl;
        try {
            impl = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                    AppDatabase.class.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName() + ". "
                    + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
        }
        AppDatabase db = (AppDatabase) impl;
        // The open helper is created before auto migrations are added below, so it gets the same
        // configuration object and sees those additions through it.
        db.openHelper = db.createOpenHelper(configuration);

        // Every required auto migration spec must be provided by the configuration
        Set requiredSpecs = db.getRequiredAutoMigrationSpecs();
        BitSet usedSpecs = new BitSet();
        Iterator specIterator = requiredSpecs.iterator();
        List providedSpecs;
        // hasNext is read before providedSpecs is assigned so that providedSpecs is set even when
        // the set is empty; the check after the loop depends on that.
        while (true) {
            boolean hasNext = specIterator.hasNext();
            int foundIndex = -1;
            providedSpecs = configuration.autoMigrationSpecs;
            if (!hasNext) {
                break;
            }
            Class specClass = (Class) specIterator.next();
            // Searches from the end, so when several provided specs match, the last one is the one
            // marked as used.
            for (int i = providedSpecs.size() - 1; i >= 0; i--) {
                if (specClass.isAssignableFrom(providedSpecs.get(i).getClass())) {
                    usedSpecs.set(i);
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex < 0) {
                throw new IllegalArgumentException("A required auto migration spec (" + specClass.getCanonicalName()
                        + ") is missing in the database configuration.");
            }
            HashMap specs = db.autoMigrationSpecs;
            FragmentViewModelHelper.checkAutoMigrationSpec(providedSpecs.get(foundIndex));
            // The map stores null rather than the matched instance, so only the presence of the
            // key is recorded.
            specs.put(specClass, null);
        }
        // Every provided spec must have matched some required one; an unmatched extra fails
        // startup just like a missing one.
        for (int i = providedSpecs.size() - 1; i >= 0; i--) {
            if (!usedSpecs.get(i)) {
                throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
        }
        for (Migration migration : (List<Migration>) db.getAutoMigrations()) {
            MigrationContainer container = configuration.migrationContainer;
            // A migration registered by hand for the same start version wins, and the auto
            // migration for that version is skipped.
            if (!Collections.unmodifiableMap((HashMap) container.migrations).containsKey(migration.startVersion)) {
                container.addMigration(migration);
            }
        }
        SQLiteCopyOpenHelper copyOpenHelper = (SQLiteCopyOpenHelper) AppDatabase.unwrapOpenHelper(
                SQLiteCopyOpenHelper.class, db.openHelper);
        if (copyOpenHelper != null) {
            // A copy helper, if one is wrapped in the open helper, needs the configuration to do
            // its work.
            copyOpenHelper.databaseConfiguration = configuration;
        }
        AutoClosingRoomOpenHelper autoClosingOpenHelper = (AutoClosingRoomOpenHelper) AppDatabase.unwrapOpenHelper(
                AutoClosingRoomOpenHelper.class, db.openHelper);
        // WAL is enabled only when the resolved mode is WRITE_AHEAD_LOGGING; AUTOMATIC was already
        // resolved against this context when the configuration was built.
        boolean writeAheadLogging = configuration.journalMode == JournalMode.WRITE_AHEAD_LOGGING;
        db.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
        db.callbacks = null;
        db.queryExecutor = configuration.queryExecutor;
        db.transactionExecutor = new TransactionExecutor(configuration.transactionExecutor);
        db.allowMainThreadQueries = false;

        // Every required type converter must be provided by the configuration
        Map requiredConverters = db.getRequiredTypeConverters();
        BitSet usedConverters = new BitSet();
        Iterator converterIterator = requiredConverters.entrySet().iterator();
        List providedConverters;
        while (true) {
            boolean hasNext = converterIterator.hasNext();
            providedConverters = configuration.typeConverters;
            if (!hasNext) {
                break;
            }
            Map.Entry entry = (Map.Entry) converterIterator.next();
            Class ownerClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                // Searches from the end, so when several converters are assignable, the last
                // matching instance is used.
                int i = providedConverters.size() - 1;
                while (true) {
                    if (i < 0) {
                        i = -1;
                        break;
                    }
                    if (converterClass.isAssignableFrom(providedConverters.get(i).getClass())) {
                        usedConverters.set(i);
                        break;
                    }
                    i--;
                }
                if (i < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + ownerClass.getCanonicalName() + " is missing in the database configuration.");
                }
                // One provided instance may back several required converter classes.
                db.typeConverters.put(converterClass, providedConverters.get(i));
            }
        }
        // Any provided converter that no entity asked for is rejected, so the builder list has to
        // match what is required exactly.
        for (int i = providedConverters.size() - 1; i >= 0; i--) {
            if (!usedConverters.get(i)) {
                Object converter = providedConverters.get(i);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }
        database = db;

        // Registered last, so the ON_START callback can only fire after the database is in place.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
}
