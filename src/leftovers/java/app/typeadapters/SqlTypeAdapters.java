/*
 * Checks once, at class load, whether java.sql.Date can be loaded, and fills the public factory
 * and DateType fields to match. When it cannot be loaded, every one of those fields stays null and
 * hasSqlDates is false, so callers must check before using them.
 */
package app.typeadapters;

import java.sql.Date;
import java.sql.Timestamp;

import app.json.TypeAdapterFactory;
import app.json.bind.DateType;

/**
 * The java.sql type adapters; all null where java.sql is not available.
 */
public final class SqlTypeAdapters {
    public static TypeAdapterFactory dateAdapterFactory;
    public static DateType<? extends java.util.Date> dateTypeToken;
    public static final boolean hasSqlDates;
    public static TypeAdapterFactory timeAdapterFactory;
    public static TypeAdapterFactory timestampAdapterFactory;
    public static DateType<? extends java.util.Date> timestampTypeToken;


    static {
        boolean isAndroid = false;
        try {
            // java.sql may be missing on some platforms
            Class.forName("java.sql.Date");
            // This line is reached only if Class.forName succeeded, so the flag means java.sql is
            // present.
            isAndroid = true;
        } catch (ClassNotFoundException ex) {}

        hasSqlDates = isAndroid;
        if (isAndroid) {
            // These are anonymous subclasses of DateType for java.sql.Date and Timestamp.
            // java.sql.Time gets a factory here but no DateType.
            dateTypeToken = new DateType<Date>(Date.class) {};
            timestampTypeToken = new DateType<Timestamp>(Timestamp.class) {};
            dateAdapterFactory = SqlDateTypeAdapter.FACTORY;
            timeAdapterFactory = SqlTimeTypeAdapter.FACTORY;
            timestampAdapterFactory = SqlTimestampTypeAdapter.FACTORY;
        } else {
            dateTypeToken = null;
            timestampTypeToken = null;
            dateAdapterFactory = null;
            timeAdapterFactory = null;
            timestampAdapterFactory = null;
        }
    }
}
