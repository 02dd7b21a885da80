/*
 * Handles java.sql.Timestamp by handing the work to whatever adapter Gson holds for
 * java.util.Date, converting through the millisecond value on read.
 */
package app.typeadapters;

import java.sql.Timestamp;
import java.util.Date;

import app.json.Gson;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;
import app.json.stream.JsonReader;
import app.json.stream.JsonWriter;
import app.reflect.TypeToken;

public class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The java.util.Date adapter is looked up on each call that asks this factory for
            // Timestamp, and is passed into the new adapter.
            return (typeToken.rawType == Timestamp.class ? (TypeAdapter<T>) new SqlTimestampTypeAdapter(gson.getAdapter(new TypeToken<>(Date.class))) : null);
        }
    };

    public final TypeAdapter<Date> dateAdapter;
    private SqlTimestampTypeAdapter(final TypeAdapter dateAdapter) {
        super();
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader jsonReader) {
        java.util.Date date = this.dateAdapter.read(jsonReader);
        // A null from the delegate stays null; otherwise its millisecond value becomes a new
        // Timestamp.
        return (date != null ? new Timestamp(date.getTime()) : null);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) {
        Timestamp timestamp = (Timestamp)value;
        // A Timestamp is a java.util.Date, so the delegate writes it in its own format.
        this.dateAdapter.write(jsonWriter, timestamp);
    }

}
