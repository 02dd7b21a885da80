package app.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One logged shower: when it started, how long it lasted in seconds and its temperature in
 * Celsius, null when temperature was switched off.
 */
@Entity(tableName = "shower_event_table")
data class ShowerRecord(
    @PrimaryKey @ColumnInfo(name = "date") @JvmField val timestamp: Long,
    @ColumnInfo(name = "time") @JvmField val duration: Int,
    @ColumnInfo(name = "temperature") @JvmField val temperature: Float?
)
