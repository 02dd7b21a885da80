/*
 * Converts between java.sql.Date and JSON strings in the "MMM d, yyyy" pattern, with JSON null
 * mapping to Java null in both directions. FACTORY gives Gson a fresh adapter only for that exact
 * class, and each adapter's single SimpleDateFormat is used only while synchronized on the
 * adapter, because that formatter keeps mutable state.
 */
package app.typeadapters;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.json.Gson;
import app.json.JsonSyntaxException;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;
import app.json.stream.JsonReader;
import app.json.stream.JsonWriter;
import app.reflect.TypeToken;

public final class SqlDateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The raw type must match exactly, so subclasses and java.util.Date get null and fall
            // through to other factories.
            return typeToken.rawType == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
        }
    };
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    /**
     * Reads a date in the "MMM d, yyyy" format; a JSON null gives null.
     * @param jsonReader The JSON to read
     * @return Date
     */
    @Override
    public Date read(JsonReader jsonReader) {
        synchronized (this) {
            // 9 is the null token
            if (jsonReader.peek() == 9) {
                jsonReader.nextNull();
                return null;
            }
            try {
                // Parsing gives a java.util.Date whose millisecond value is rewrapped as
                // java.sql.Date. Text that does not fit the pattern is rethrown as
                // JsonSyntaxException.
                return new Date(this.format.parse(jsonReader.nextString()).getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) {
        Date date = (Date) value;
        synchronized (this) {
            jsonWriter.value((date == null ? null : this.format.format(date)));
        }
    }
}
