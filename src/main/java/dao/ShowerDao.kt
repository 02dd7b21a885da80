/*
 * Declares the queries over shower_event_table: every shower newest first as a Flow, and the
 * count, longest duration and lowest temperature as LiveData that refresh when the table changes;
 * MIN skips rows with a NULL temperature. The date column is the key, so an insert with an
 * existing date replaces that row.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.repository.ShowerRecord
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of shower_event_table; ShowerDaoImpl is its implementation.
 */
@Dao
interface ShowerDao {
    @Query("SELECT * FROM shower_event_table ORDER BY date DESC")
    fun getAllShowers(): Flow<List<ShowerRecord>>

    @Query("SELECT COUNT(*) FROM shower_event_table")
    fun getTotalShowers(): LiveData<Int>

    /** The longest shower, in seconds. */
    @Query("SELECT MAX(time) FROM shower_event_table")
    fun getLongestStreak(): LiveData<Int>

    /** The coldest temperature logged. */
    @Query("SELECT MIN(temperature) FROM shower_event_table")
    fun getColdestTemperature(): LiveData<Float>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShower(shower: ShowerRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowers(vararg showers: ShowerRecord)

    @Delete
    suspend fun delete(shower: ShowerRecord)
}
