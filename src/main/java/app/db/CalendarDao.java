package app.db;

import java.util.List;

/**
 * No constructor sets these fields, so each stays null until assigned.
 */
public final class CalendarDao implements c1.f_2 {
    public List<Object> values;
    public q_2.d_2 database;
    public String name;
}
