package app.db;

/**
 * Holds only the handle that CalendarAddTask kinds 0 and 1 use.
 */
public final class ShowerDao implements c1.b_2 {
    public q_2.d_2 database;
}
