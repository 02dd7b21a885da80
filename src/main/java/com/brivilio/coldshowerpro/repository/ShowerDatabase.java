package com.brivilio.coldshowerpro.repository;

import androidx.navigation.fragment.b_2;

import c.d_2;

import coroutines.CoroutineScope;

import dao.ShowerDao;

import internal.Intrinsics;

import room.RoomDatabase;

import sqlite.SupportSQLiteDatabase;

/**
 * Room database with the single table shower_event_table. The generated ShowerDatabase_Impl is the
 * concrete class.
 */
public abstract class ShowerDatabase extends RoomDatabase {

    /**
     * Volatile, so a singleton assigned on one thread is visible to readers on other threads.
     */
    public static volatile ShowerDatabase instance;
    public static final Companion companion = new Companion(null);

    public abstract ShowerDao showerDao();

    public static final class Companion {
        public Companion(b_2 defaultConstructorMarker) {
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
            // The coroutine is launched only when the singleton has already been assigned.
            // Otherwise the create callback does nothing.
            if (ShowerDatabase.instance != null) {
                d_2.f(this.scope, null, 0, new OnCreateAction(null), 3, null);
            }
        }
    }
}
