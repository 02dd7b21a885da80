/*
 * Keeps one ShowerPrefs and one Repository for the process, which setUp builds lazily from the
 * default shared preferences and a single Room database.
 */
package com.brivilio.coldshowerpro

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.room.Room
import app.repository.Repository
import app.settings.ShowerPrefs
import com.brivilio.coldshowerpro.repository.ShowerDatabase
import kotlinx.coroutines.MainScope

/**
 * Holds the preferences and the repository that every screen shares. MainActivity calls setUp
 * before any screen reads them.
 */
class ShowerApplication : Application() {

    lateinit var settings: ShowerPrefs

    lateinit var repository: Repository

    fun setUp() {
        // repository is assigned last, so this check means both fields are ready; if building
        // fails, the next call starts over.
        if (::repository.isInitialized) return
        settings = ShowerPrefs(PreferenceManager.getDefaultSharedPreferences(this))
        // An existing ShowerDatabase.instance is reused, so the process has one Room database.
        val database = ShowerDatabase.instance ?: Room.databaseBuilder(this, ShowerDatabase::class.java, "shower_database")
            .addCallback(ShowerDatabase.ShowerDatabaseCallback(MainScope()))
            .build()
        ShowerDatabase.instance = database
        repository = Repository(database.showerDao())
    }
}
