package app.typeadapters;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.json.Gson;
import app.json.JsonSyntaxException;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;
import app.json.stream.JsonReader;
import app.json.stream.JsonWriter;
import app.reflect.TypeToken;

/**
 * Adapter for {@link Time} values in JSON, in the "hh:mm:ss a" format.
 */
public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Returning null for every other type lets the lookup go on to other factories.
            return (typeToken.rawType == Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null);
        }
    };

    /**
     * This is a 12-hour clock with an AM/PM marker, so 14:05:09 is written as "02:05:09 PM". It is
     * not thread-safe, hence the synchronized blocks, and the marker text follows the default
     * locale.
     */
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    /**
     * Reads a time; a JSON null gives null.
     * @param jsonReader The JSON to read
     * @return The time
     */
    @Override
    public Time read(JsonReader jsonReader) {
        synchronized (this) {
            // 9 is the null token
            if (jsonReader.peek() == 9) {
                jsonReader.nextNull();
                return null;
            }
            try {
                // Only the time of day is kept. The day of a written Time is lost on the way back.
                final Date date = this.format.parse(jsonReader.nextString());
                return new Time(date.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    /**
     * Writes the time as a string, or null.
     * @param jsonWriter The JSON to write
     * @param time The Time object to write
     */
    @Override
    public void write(JsonWriter jsonWriter, Time time) {
        synchronized (this) {
            jsonWriter.value((time == null ? null : this.format.format(time)));
        }
    }
}
