/*
 * Builds the Room database: createOpenHelper wraps a RoomOpenHelper, whose delegate creates,
 * drops, opens and checks the tables at version 5, and hands it to the configured SQLite helper
 * factory. The DAO is created lazily on the first dao() call and reused afterwards. On open, the
 * delegate stores the database handle and starts the invalidation tracker before notifying
 * callbacks, so callback code already sees a usable instance. Schema validation, invalidation
 * tracking and clearAllTables each cover only waterfall_results and impression_details; purchases
 * is created and dropped here but not checked, observed or cleared.
 */
package com.drabenex.xmediator.core.infrastructure.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weldedor.android.xmediator.core.internal.XMediatorDao;
import com.weldedor.android.xmediator.core.internal.XMediatorDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over waterfall_results, impression_details and purchases (the table the purchase
 * DAO writes), at schema version 5.
 */
public final class XMediatorDatabase_Impl extends XMediatorDatabase {
    /**
     * Cached DAO instance; volatile so a thread taking the unlocked read in dao() sees an instance
     * fully published by another thread under the lock.
     */
    public volatile XMediatorDao_Impl _wfResultDao;

    @Override
    public final XMediatorDao dao() {
        // Fast path with no locking once the DAO exists.
        if (this._wfResultDao != null) {
            return this._wfResultDao;
        }
        // Double-checked locking: another thread may have built the DAO while this one waited for
        // the lock, so the null test is repeated inside to guarantee at most one instance.
        synchronized (this) {
            if (this._wfResultDao == null) {
                this._wfResultDao = new XMediatorDao_Impl(this);
            }
            return this._wfResultDao;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(5) fixes the schema version, and the first hash passed after the delegate is
        // the same literal written into room_master_table on creation, which lets Room match a
        // stored database to this schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets creation run on a file that already holds some of these
                // tables without failing; ids here are generated by AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `waterfall_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_unit` TEXT NOT NULL, `ad_type` TEXT NOT NULL, `network` TEXT NOT NULL, `session_counter` INTEGER NOT NULL, `ecpm` REAL NOT NULL, `latency` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `impression_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_unit` TEXT NOT NULL, `session_counter` INTEGER NOT NULL, `time_to_show` INTEGER NOT NULL, `ad_type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                // Unlike the other two tables, purchases is keyed by a caller-supplied text id,
                // and amount_usd, sku and name are the only nullable columns in the schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`id` TEXT PRIMARY KEY NOT NULL, `session_id` TEXT NOT NULL, `date` INTEGER NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `amount_usd` REAL, `sku` TEXT, `name` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at the fixed id, so running creation again
                // overwrites it instead of adding a duplicate.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8076848e50679fe2826e679ee79c8698')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the three data tables are dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `waterfall_results`");
                db.execSQL("DROP TABLE IF EXISTS `impression_details`");
                db.execSQL("DROP TABLE IF EXISTS `purchases`");
                // Callbacks are told about the destructive migration only after the tables are
                // dropped.
                List list = XMediatorDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) list.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = XMediatorDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) list.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored first so anything reading mDatabase afterwards, including
                // the tracker setup and callbacks below, works against this open database.
                XMediatorDatabase_Impl.this.mDatabase = db;
                XMediatorDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = XMediatorDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) list.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // FTS sync triggers are removed before any migration; createAllTables declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing runs after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected waterfall_results layout: eight NOT NULL columns with id at primary-key
                // position 1, and the two empty sets mean no foreign keys and no indices;
                // TableInfo.read loads the live layout for comparison.
                HashMap hashMap = new HashMap(8);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("ad_unit", new TableInfo.Column("ad_unit", "TEXT", true, 0, null, 1));
                hashMap.put("ad_type", new TableInfo.Column("ad_type", "TEXT", true, 0, null, 1));
                hashMap.put("network", new TableInfo.Column("network", "TEXT", true, 0, null, 1));
                hashMap.put("session_counter", new TableInfo.Column("session_counter", "INTEGER", true, 0, null, 1));
                hashMap.put("ecpm", new TableInfo.Column("ecpm", "REAL", true, 0, null, 1));
                hashMap.put("latency", new TableInfo.Column("latency", "INTEGER", true, 0, null, 1));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("waterfall_results", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(db, "waterfall_results");
                // The first mismatch returns failure with the expected and found layouts in the
                // message, so impression_details is not examined in that case.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "waterfall_results(com.drabenex.xmediator.core.infrastructure.room.WaterfallResultEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("ad_unit", new TableInfo.Column("ad_unit", "TEXT", true, 0, null, 1));
                hashMap2.put("session_counter", new TableInfo.Column("session_counter", "INTEGER", true, 0, null, 1));
                hashMap2.put("time_to_show", new TableInfo.Column("time_to_show", "INTEGER", true, 0, null, 1));
                hashMap2.put("ad_type", new TableInfo.Column("ad_type", "TEXT", true, 0, null, 1));
                hashMap2.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("impression_details", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(db, "impression_details");
                // Success requires both tables to match; purchases is never compared.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "impression_details(com.drabenex.xmediator.core.infrastructure.room.ImpressionDetailsEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        }, "8076848e50679fe2826e679ee79c8698", "3e0faaad785ea07a58f8a252743ea24c");
        // The file name comes from the configuration, and the RoomOpenHelper becomes the callback
        // that receives create, upgrade and open events from the SQLite layer.
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(roomOpenHelper).build();
        return config.sqliteOpenHelperFactory.create(build);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both extra maps are empty, and only these two tables are observed, so writes to
        // purchases raise no notifications through this tracker.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "waterfall_results", "impression_details");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls made on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if one
            // DELETE throws, neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `waterfall_results`");
            writableDatabase.execSQL("DELETE FROM `impression_details`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction always closes; without
            // setTransactionSuccessful it rolls back.
            super.endTransaction();
            // A full WAL checkpoint is followed by VACUUM to shrink the file, but VACUUM is
            // skipped while an outer transaction is still open because SQLite refuses to run it
            // inside a transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO requires no type converters.
        hashMap.put(XMediatorDao.class, Collections.EMPTY_LIST);
        return hashMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed.
        return new HashSet();
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are defined, so version changes rely on whatever migrations the
        // configuration supplies.
        return new ArrayList();
    }
}
