/*
 * Holds only the Room query callback that CalendarAddTask reports queries to.
 */
package app.db;

public final class ShowerDao {
    public androidx.room.RoomDatabase.QueryCallback database;
}
