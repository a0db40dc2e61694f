/*
 * Implements the database declared by AppDatabase: each DAO getter builds its DAO on first call
 * and caches it, the open helper creates and checks the schema through MultiWrapper, and the
 * invalidation tracker watches seven tables. The same seven table names appear in
 * createInvalidationTracker, dropAllTables and clearAllTables, so a new table has to be added to
 * all three lists and to MultiWrapper's schema. clearAllTables opens the writable database itself
 * and does its work in one transaction.
 */
package jp.co.oblato.miteneGPS.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.CrashlyticsSettingsStore;
import app.db.dao.DeviceDao;
import app.db.dao.DeviceStore;
import app.db.dao.LocationHistoryDao;
import app.db.dao.TelleNexDao;
import dao.SpotDao;
import app.db.dao.SpotRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.wrapper.MultiWrapper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each volatile field caches one DAO and stays null until its getter first runs; volatile lets
     * a getter's unlocked first check see an instance that another thread has already published.
     */
    public volatile CrashlyticsSettingsStore noticeButtonHistoryDaoImpl;
  
    public volatile TelleNexDao telleNexDaoImpl;
   
    /**
     * actionRangeDao and deviceDao fill separate fields, so the two getters hand out two distinct
     * DeviceDao instances.
     */
    public volatile DeviceDao actionRangeDaoImpl;
    
    public volatile DeviceDao deviceDaoImpl;
    
    public volatile SpotRepository geofenceHistoryDaoImpl;
    
    public volatile SpotDao spotDaoImpl;
    public volatile LocationHistoryDao locationHistoryDaoImpl;

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so Room has no auto-migrations to apply;
        // getRequiredAutoMigrationSpecs likewise returns an empty set.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final DeviceStore actionRangeDao() {
        // Fast path: once the field is set, it is returned without taking the lock.
        if (this.actionRangeDaoImpl != null) {
          DeviceDao deviceDao = this.actionRangeDaoImpl;
      
          return deviceDao;
        } 

        // The null check is repeated under the lock so that two threads racing past the first
        // check still create only one instance; every DAO getter in this class uses the same
        // pattern.
        synchronized (this) {
          if (this.actionRangeDaoImpl == null)
            this.actionRangeDaoImpl = new DeviceDao(this); 
          DeviceDao deviceDao = this.actionRangeDaoImpl;
            
          return deviceDao;
        } 
      }

    @Override
    public final DeviceDao deviceDao() {
        if (this.deviceDaoImpl != null) {
          DeviceDao deviceRepository = this.deviceDaoImpl;
      
          return deviceRepository;
        } 
        synchronized (this) {
          if (this.deviceDaoImpl == null)
            this.deviceDaoImpl = new DeviceDao(this); 
          DeviceDao deviceRepository = this.deviceDaoImpl;
            
          return deviceRepository;
        } 
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views are tracked, so only the seven
        // named tables raise invalidation events.
        HashMap hashMap1 = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
      
        return new InvalidationTracker(this, hashMap1, hashMap2, new String[] { 
              "devices", "location_histories", "geofence_histories", "spots", "action_range", "watch_range", "notice_button_histories" });
      }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
      }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 7; MultiWrapper holds the schema that is created and checked. The identity hash
        // is the one createTables stores in room_master_table.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                MultiWrapper.createTables(db);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this when it falls back to a destructive migration, and
                // createAllTables then rebuilds the schema; IF EXISTS keeps a table that was never
                // created from failing the drop.
                db.execSQL("DROP TABLE IF EXISTS `devices`");
                db.execSQL("DROP TABLE IF EXISTS `location_histories`");
                db.execSQL("DROP TABLE IF EXISTS `geofence_histories`");
                db.execSQL("DROP TABLE IF EXISTS `spots`");
                db.execSQL("DROP TABLE IF EXISTS `action_range`");
                db.execSQL("DROP TABLE IF EXISTS `watch_range`");
                db.execSQL("DROP TABLE IF EXISTS `notice_button_histories`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // No RoomDatabase.Callback is registered, so there is nothing to notify.
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open connection is stored in the RoomDatabase field that its other methods
                // use, before the tracker setup below runs.
                mDatabase = db;
                // The schema's ON DELETE CASCADE needs foreign keys switched on for each connection.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up invalidation tracking on this connection; because it runs on every open,
                // changes to the seven tracked tables are reported.
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Returns MultiWrapper's verdict on the on-disk schema; when RoomOpenHelper checks
                // this after creating or migrating and the result is not valid, it throws instead
                // of opening the database.
                return MultiWrapper.validateTables(db);
            }
        }, "344c01d03a66b1b175635ad65612f10d", "344c01d03a66b1b175635ad65612f10d");
        
        Context context = config.context;
        String name = config.name;
        // false keeps the database file in the normal app database directory; build() rejects a
        // null context.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(callback).noBackupDirectory(false).build());
    }

    @Override
    public final SpotDao spotDao() {
      if (this.spotDaoImpl != null) {
        SpotDao SpotDao = this.spotDaoImpl;
    
        return SpotDao;
      } 
      synchronized (this) {
        if (this.spotDaoImpl == null)
          this.spotDaoImpl = new SpotDao(this); 
        SpotDao SpotDao = this.spotDaoImpl;
      
        return SpotDao;
      } 
    }

    @Override
    public final TelleNexDao telleNexDao() {
        if (this.telleNexDaoImpl != null) {
          TelleNexDao telleNexDao = this.telleNexDaoImpl;
      
          return telleNexDao;
        } 
        synchronized (this) {
          if (this.telleNexDaoImpl == null)
            this.telleNexDaoImpl = new TelleNexDao(this); 
          TelleNexDao telleNexDao = this.telleNexDaoImpl;
      
          return telleNexDao;
        } 
    }

    @Override
    public final void clearAllTables() {
        // This blocking work throws on the main thread unless main-thread queries were allowed in
        // the configuration; getWritableDatabase may also open or create the file.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The transaction is begun through the RoomDatabase rather than directly on _db, so
            // the invalidation tracker takes part and observers of the cleared tables are
            // refreshed when it ends.
            beginTransaction();
            // Foreign-key checks are deferred until commit, so rows can be deleted in this fixed
            // order even when a child table is cleared after its parent; by commit every table is
            // empty, so no check fails.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `devices`");
            _db.execSQL("DELETE FROM `location_histories`");
            _db.execSQL("DELETE FROM `geofence_histories`");
            _db.execSQL("DELETE FROM `spots`");
            _db.execSQL("DELETE FROM `action_range`");
            _db.execSQL("DELETE FROM `watch_range`");
            _db.execSQL("DELETE FROM `notice_button_histories`");
            // Without this call, endTransaction rolls back and no rows are removed.
            setTransactionSuccessful();
          } finally {
            endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the changes into the main
            // file and VACUUM shrinks it. VACUUM cannot run inside a transaction, so it is skipped
            // while an outer transaction is still open on this connection.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction())
              _db.execSQL("VACUUM"); 
          } 
      }

    @Override
    public final Map getRequiredTypeConverters() {
        // Maps each listed DAO class to the converter classes it needs; every list is empty, so no
        // type converters have to be supplied when the database is built.
        HashMap hashMap = new HashMap();
        hashMap.put(DeviceStore.class, Collections.emptyList());
        hashMap.put(LocationHistoryDao.class, Collections.emptyList());
        hashMap.put(SpotDao.class, Collections.emptyList());
        hashMap.put(SpotRepository.class, Collections.emptyList());
        hashMap.put(LocationHistoryDao.class, Collections.emptyList());
        hashMap.put(DeviceDao.class, Collections.emptyList());
        hashMap.put(CrashlyticsSettingsStore.class, Collections.emptyList());
        return hashMap;
      }

    @Override
    public final SpotRepository geofenceHistoryDao() {
      if (this.geofenceHistoryDaoImpl != null) {
        SpotRepository spotRepository = this.geofenceHistoryDaoImpl;
    
        return spotRepository;
      } 
      synchronized (this) {
        if (this.geofenceHistoryDaoImpl == null)
          this.geofenceHistoryDaoImpl = new SpotRepository(this); 
        SpotRepository spotRepository = this.geofenceHistoryDaoImpl;
        
        return spotRepository;
      } 
    }

    @Override
    public final LocationHistoryDao locationHistoryDao() {
      if (this.locationHistoryDaoImpl != null) {
        LocationHistoryDao locationDao = this.locationHistoryDaoImpl;
        
        return locationDao;
      } 
      synchronized (this) {
        if (this.locationHistoryDaoImpl == null)
          this.locationHistoryDaoImpl = new LocationHistoryDao(this); 
        LocationHistoryDao locationDao = this.locationHistoryDaoImpl;
  
        return locationDao;
      } 
    }

    @Override
    public final CrashlyticsSettingsStore noticeButtonHistoryDao() {
      if (this.noticeButtonHistoryDaoImpl != null) {
        CrashlyticsSettingsStore crashlyticsSettingsStore = this.noticeButtonHistoryDaoImpl;
        
        return crashlyticsSettingsStore;
      } 
      synchronized (this) {
        if (this.noticeButtonHistoryDaoImpl == null)
          this.noticeButtonHistoryDaoImpl = new CrashlyticsSettingsStore(this); 
        CrashlyticsSettingsStore crashlyticsSettingsStore = this.noticeButtonHistoryDaoImpl;
      
        return crashlyticsSettingsStore;
      } 
    }
  }
