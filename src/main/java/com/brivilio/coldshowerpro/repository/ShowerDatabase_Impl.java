package com.brivilio.coldshowerpro.repository;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.util.TreeMap;

import dao.ShowerDao;
import dao.ShowerDaoImpl;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.TableInfo;

public final class ShowerDatabase_Impl extends ShowerDatabase {
    /**
     * Cached DAO; volatile because showerDao() reads it outside the lock in a double-checked
     * pattern.
     */
    public volatile ShowerDao showerDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // No shadow tables or views are mapped, so observers are tracked only for this one table
        // name.
        return new InvalidationTracker(this, hashMap, hashMap2, "shower_event_table");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. RoomOpenHelper stores the two hash strings passed after the delegate
        // and compares them on later opens to detect a changed schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // date is the primary key, so each date holds at most one row. temperature is the
                // only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shower_event_table` (`date` INTEGER NOT NULL, `time` INTEGER NOT NULL, `temperature` REAL, PRIMARY KEY(`date`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `shower_event_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks comes from the database configuration and may be null when no
                // callback was added.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the invalidation tracker is set up before user
                // callbacks run, so any queries those callbacks make see a fully initialised
                // database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(3);
                // Arguments: name, type, not-null, primary-key position (0 means not part of the
                // key), default value, and origin. Origin 1 marks a column taken from the entity
                // and 2 a column read from the database, and this affects how defaults are
                // compared.
                TableInfo.Column column = new TableInfo.Column("date", "INTEGER", true, 1, null, 1);
                hashMap.put("date", column);
                TableInfo.Column column2 = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
                hashMap.put("time", column2);
                TableInfo.Column column3 = new TableInfo.Column("temperature", "REAL", false, 0, null, 1);
                hashMap.put("temperature", column3);
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                // Expected description: three columns, no foreign keys and an empty (non-null)
                // index set. Any index created on the table therefore makes validation fail.
                TableInfo tableInfo = new TableInfo("shower_event_table", hashMap, hashSet, hashSet2);

                // Reads the schema that the database actually has
                HashMap<String, TableInfo.Column> columns = new HashMap<>();
                Cursor columnCursor = db.query("PRAGMA table_info(`shower_event_table`)");
                try {
                    if (columnCursor.getColumnCount() > 0) {
                        int nameIndex = columnCursor.getColumnIndex("name");
                        int typeIndex = columnCursor.getColumnIndex("type");
                        int notNullIndex = columnCursor.getColumnIndex("notnull");
                        int primaryKeyIndex = columnCursor.getColumnIndex("pk");
                        int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                        while (columnCursor.moveToNext()) {
                            String name = columnCursor.getString(nameIndex);
                            // pk holds the column's 1-based position in the primary key. For
                            // example, date reads back as 1 and matches the expected position 1.
                            columns.put(name, new TableInfo.Column(name, columnCursor.getString(typeIndex),
                                    columnCursor.getInt(notNullIndex) != 0, columnCursor.getInt(primaryKeyIndex),
                                    columnCursor.getString(defaultValueIndex), 2));
                        }
                    }
                } finally {
                    columnCursor.close();
                }

                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>();
                Cursor foreignKeyCursor = db.query("PRAGMA foreign_key_list(`shower_event_table`)");
                try {
                    int idIndex = foreignKeyCursor.getColumnIndex("id");
                    int seqIndex = foreignKeyCursor.getColumnIndex("seq");
                    int tableIndex = foreignKeyCursor.getColumnIndex("table");
                    int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
                    // This call walks the cursor to its end. The loop below still works because
                    // moveToPosition jumps to each row directly, whatever the current position is.
                    List<TableInfo.ForeignKeyWithSequence> mappings = readForeignKeyFieldMappings(foreignKeyCursor);
                    int count = foreignKeyCursor.getCount();
                    for (int i = 0; i < count; i++) {
                        foreignKeyCursor.moveToPosition(i);
                        // Each foreign key has one row per column pair. Only its seq 0 row builds
                        // a ForeignKey, so each key id is added once. Example: a two-column key
                        // with id 0 has rows seq 0 and seq 1, and its seq 0 row collects both
                        // pairs from mappings in seq order.
                        if (foreignKeyCursor.getInt(seqIndex) == 0) {
                            int id = foreignKeyCursor.getInt(idIndex);
                            ArrayList<String> fromColumns = new ArrayList<>();
                            ArrayList<String> toColumns = new ArrayList<>();
                            for (TableInfo.ForeignKeyWithSequence mapping : mappings) {
                                if (mapping.getId() == id) {
                                    fromColumns.add(mapping.getFrom());
                                    toColumns.add(mapping.getTo());
                                }
                            }
                            foreignKeys.add(new TableInfo.ForeignKey(foreignKeyCursor.getString(tableIndex),
                                    foreignKeyCursor.getString(onDeleteIndex), foreignKeyCursor.getString(onUpdateIndex),
                                    fromColumns, toColumns));
                        }
                    }
                } finally {
                    foreignKeyCursor.close();
                }

                // Only indices made by CREATE INDEX ("c") count; one that cannot be read drops the whole set
                HashSet<TableInfo.Index> indices = null;
                Cursor indexCursor = db.query("PRAGMA index_list(`shower_event_table`)");
                try {
                    int nameIndex = indexCursor.getColumnIndex("name");
                    int originIndex = indexCursor.getColumnIndex("origin");
                    int uniqueIndex = indexCursor.getColumnIndex("unique");
                    if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        HashSet<TableInfo.Index> found = new HashSet<>();
                        boolean complete = true;
                        while (indexCursor.moveToNext()) {
                            if (!"c".equals(indexCursor.getString(originIndex))) {
                                continue;
                            }
                            // The unique flag is 1 for a unique index.
                            TableInfo.Index index = readIndex(db, indexCursor.getString(nameIndex),
                                    indexCursor.getInt(uniqueIndex) == 1);
                            if (index == null) {
                                complete = false;
                                break;
                            }
                            found.add(index);
                        }
                        if (complete) {
                            indices = found;
                        }
                    }
                } finally {
                    indexCursor.close();
                }

                TableInfo read = new TableInfo("shower_event_table", columns, foreignKeys, indices);
                // Table name, columns and foreign keys must all match; indices are compared only
                // when both sides are non-null.
                if (!tableInfo.equals(read)) {
                    // The message holds both renderings, so a failed open shows exactly which
                    // column or key differs.
                    return new RoomOpenHelper.ValidationResult(false, "shower_event_table(com.brivilio.coldshowerpro.repository.ShowerEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bf01de36162aa0d613ecd15dc0aef4dd", "79367b99dcf70b58a79b45febf45a2cc");
        Context context = config.context;
        String name = config.name;
        // The null check comes before the framework helper is built, so a configuration without a
        // context fails here with a clear message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // A null name gives an in-memory database. The false argument keeps the file out of the
        // no-backup directory.
        return new FrameworkSQLiteOpenHelper(context, name, openHelper, false);
    }

    /** Room keeps its reader of foreign key rows private; the schema check above needs it. */
    private static List<TableInfo.ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
        // Called straight after the query, so the loop starts before the first row. An empty
        // cursor yields an empty list.
        List<TableInfo.ForeignKeyWithSequence> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new TableInfo.ForeignKeyWithSequence(cursor.getInt(cursor.getColumnIndex("id")), cursor.getInt(cursor.getColumnIndex("seq")),
                    cursor.getString(cursor.getColumnIndex("from")), cursor.getString(cursor.getColumnIndex("to"))));
        }
        // Sorting by id and then seq puts each key's column pairs together in declaration order,
        // which the caller relies on when it builds fromColumns and toColumns.
        Collections.sort(result);
        return result;
    }

    /** Room keeps its reader of one index private; the schema check above needs it. */
    private static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
        Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (cursor.moveToNext()) {
                // Negative cids are the rowid and expression columns, which are not named.
                if (cursor.getInt(cursor.getColumnIndex("cid")) >= 0) {
                    // seqno is the column's position within the index. Keying both TreeMaps by it
                    // keeps values() in index order whatever order the rows arrive in: rows seqno
                    // 1 "time" and seqno 0 "date" give ["date", "time"].
                    int seqno = cursor.getInt(cursor.getColumnIndex("seqno"));
                    columns.put(seqno, cursor.getString(cursor.getColumnIndex("name")));
                    // desc is nonzero for a descending key column.
                    orders.put(seqno, cursor.getInt(cursor.getColumnIndex("desc")) > 0 ? "DESC" : "ASC");
                }
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        } finally {
            cursor.close();
        }
    }

    @Override
    public void clearAllTables() {
        // Opens the database if needed, so clearing also works before any query has run.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `shower_event_table`");
            // Reached only if the delete succeeded. endTransaction then commits, or rolls back
            // after an exception.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // ShowerDao needs no type converters.
        hashMap.put(ShowerDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public ShowerDao showerDao() {
        ShowerDao showerDao;
        // Fast path: once the DAO is set, later calls skip the lock.
        if (this.showerDao != null) {
            return this.showerDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null still create only
            // one ShowerDaoImpl.
            if (this.showerDao == null) {
                this.showerDao = new ShowerDaoImpl(this);
            }
            showerDao = this.showerDao;
        }
        return showerDao;
    }
}
