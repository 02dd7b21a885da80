/*
 * Declares the Room database that exposes ShowerDao, and a creation callback that fires when the
 * database file is first created. The callback reads the shared static instance and launches
 * OnCreateAction in the coroutine scope it was given, but only when that instance has already been
 * assigned.
 */
package com.brivilio.coldshowerpro.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;


import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import dao.ShowerDao;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ShowerDatabase extends RoomDatabase {

    /**
     * Volatile so that a write on one thread is seen by the callback, which may run on a database
     * thread.
     */
    public static volatile ShowerDatabase instance;
    public static final Companion companion = new Companion(null);

    /**
     * Implemented by ShowerDatabase_Impl, which builds the DAO lazily and then reuses it.
     */
    public abstract ShowerDao showerDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final class ShowerDatabaseCallback extends RoomDatabase.Callback {
        public final CoroutineScope scope;

        public ShowerDatabaseCallback(CoroutineScope coroutineScope) {
            this.scope = coroutineScope;
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // onCreate runs once, when the file is first created; if instance is still null at
            // that moment nothing is launched, and the callback never runs again for that file.
            if (ShowerDatabase.instance != null) {
                // The empty context adds nothing to the scope's own context, and the default start
                // schedules the coroutine at once, so onCreate returns without waiting for it.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnCreateAction(null));
            }
        }
    }
}
