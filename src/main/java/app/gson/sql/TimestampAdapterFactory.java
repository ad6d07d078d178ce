/*
 * Creates a TimestampAdapter only for the exact java.sql.Timestamp type, wiring it to the
 * java.util.Date adapter that the calling Gson instance resolves; any other type gets null so Gson
 * keeps searching.
 */
package app.gson.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        @SuppressWarnings("unchecked") TypeAdapter<T> adapter = type.a == Timestamp.class
            ? (TypeAdapter<T>) new TimestampAdapter(gson.getAdapter(new TypeToken<Date>(Date.class)))
            : null;
        return adapter;
    }
}
