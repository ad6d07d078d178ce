/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy", for example
 * "Jan 5, 2020". The nested factory returns an adapter only for the exact java.sql.Date type and
 * null for any other type, which tells Gson to try its other factories. Each adapter owns one
 * SimpleDateFormat and locks on itself around every parse and format, because that formatter keeps
 * mutable state.
 */
package app.gson.sql;

import W2.f_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Json type adapter for {@link Date} fields.
 *
 */
public final class SqlDateAdapter extends TypeAdapter<Date> {
	public static final  SqlDateFactory FACTORY = new SqlDateFactory();
	public final        SimpleDateFormat format;

	private SqlDateAdapter() {
		// The default locale is used, so month abbreviations follow the device language.
		format = new SimpleDateFormat("MMM d, yyyy");
	}

	@Override public Date read(JsonReader in) {
		if (in.K() == 9) {
			in.G();
			return null;
		}

		String json = in.I();
		try {
			java.util.Date date;
			synchronized (this) {
				date = format.parse(json);
			}
			// Only date fields are parsed, so the time of day is midnight in the default time
			// zone.
			return new Date(date.getTime());
		} catch (ParseException e) {
			throw new f_2("Failed parsing '" + json + "' as SQL Date; at path " + in.w(true), e);
		}
	}

	@Override public void write(JsonWriter out, Date value) throws IOException {
		if (value == null) {
			out.x();
			return;
		}
		String dateFormatAsString;
		synchronized (this) {
			dateFormatAsString = format.format(value);
		}
		out.D(dateFormatAsString);
	}

	public static final class SqlDateFactory implements TypeAdapterFactory {
		@Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
			TypeAdapter<?> sqlTypeAdapter = null;
			if (typeToken.a == Date.class) {
				sqlTypeAdapter = new SqlDateAdapter();
			}
			return (TypeAdapter<T>) sqlTypeAdapter;
		}
	}
}
