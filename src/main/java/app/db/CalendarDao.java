/*
 * Holds a value list, a Room query callback and a name.
 */
package app.db;

import java.util.List;

public final class CalendarDao {
    public List<Object> values;
    public androidx.room.RoomDatabase.QueryCallback database;
    public String name;
}
