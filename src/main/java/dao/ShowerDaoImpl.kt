/*
 * Runs ShowerDao's SQL against the RoomDatabase directly. Reads go through query, which always
 * closes its cursor, and Room's invalidation tracker or createFlow re-runs them whenever
 * shower_event_table changes. Writes run compiled statements inside a transaction.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.repository.ShowerRecord
import kotlinx.coroutines.flow.Flow

/**
 * The code Room's compiler would generate for ShowerDao.
 */
class ShowerDaoImpl(private val db: RoomDatabase) : ShowerDao {

    private fun <T> query(sql: String, read: (android.database.Cursor) -> T): T {
        val cursor = db.query(RoomSQLiteQuery.acquire(sql, 0), null)
        try {
            return read(cursor)
        } finally {
            cursor.close()
        }
    }

    private fun <T> watch(sql: String, read: (android.database.Cursor) -> T?): LiveData<T> =
        db.invalidationTracker.createLiveData(arrayOf(TABLE), false) {
            // Over an empty table MAX and MIN return one row holding NULL, so the LiveData holds
            // null rather than 0; COUNT returns 0 instead.
            query(sql) { if (it.moveToFirst() && !it.isNull(0)) read(it) else null }
        }

    override fun getAllShowers(): Flow<List<ShowerRecord>> =
        CoroutinesRoom.createFlow(db, false, arrayOf(TABLE)) {
            query("SELECT * FROM shower_event_table ORDER BY date DESC") {
                // Column indices are looked up once per query, and a missing column throws rather
                // than reading the wrong one.
                val date = it.getColumnIndexOrThrow("date")
                val time = it.getColumnIndexOrThrow("time")
                val temperature = it.getColumnIndexOrThrow("temperature")
                buildList {
                    while (it.moveToNext()) {
                        // The isNull check keeps a missing temperature as null rather than reading
                        // it through getFloat.
                        add(ShowerRecord(it.getLong(date), it.getInt(time), if (it.isNull(temperature)) null else it.getFloat(temperature)))
                    }
                }
            }
        }

    override fun getTotalShowers(): LiveData<Int> = watch("SELECT COUNT(*) FROM shower_event_table") { it.getInt(0) }

    override fun getLongestStreak(): LiveData<Int> = watch("SELECT MAX(time) FROM shower_event_table") { it.getInt(0) }

    override fun getColdestTemperature(): LiveData<Float> = watch("SELECT MIN(temperature) FROM shower_event_table") { it.getFloat(0) }

    override suspend fun insertShower(shower: ShowerRecord) = insertShowers(shower)

    /**
     * The transaction makes a batch all-or-nothing: a failing row rolls back the rows already
     * written.
     */
    override suspend fun insertShowers(vararg showers: ShowerRecord) = db.withTransaction {
        // One compiled statement is rebound for each row. OR REPLACE matches the REPLACE strategy
        // declared on the interface, so a duplicate date overwrites the earlier row.
        val statement = db.compileStatement("INSERT OR REPLACE INTO `shower_event_table` (`date`,`time`,`temperature`) VALUES (?,?,?)")
        for (shower in showers) {
            statement.bindLong(1, shower.timestamp)
            statement.bindLong(2, shower.duration.toLong())
            if (shower.temperature == null) statement.bindNull(3) else statement.bindDouble(3, shower.temperature.toDouble())
            statement.executeInsert()
        }
    }

    override suspend fun delete(shower: ShowerRecord) = db.withTransaction {
        // Only the date, the primary key, identifies the row, so the passed record's duration and
        // temperature are ignored.
        val statement = db.compileStatement("DELETE FROM `shower_event_table` WHERE `date` = ?")
        statement.bindLong(1, shower.timestamp)
        statement.executeUpdateDelete()
        // Ending the block with Unit makes delete return Unit rather than the affected-row count.
        Unit
    }

    private companion object {
        const val TABLE = "shower_event_table"
    }
}
