/*
 * Converts java.sql.Time values to and from JSON strings on a 12-hour clock with an AM/PM marker,
 * for example "03:07:09 PM". The nested factory returns an adapter only for the exact
 * java.sql.Time type and null for any other type. Each adapter owns one SimpleDateFormat and locks
 * on itself around parse and format, since that formatter is not thread safe.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Json type adapter for {@link Time} fields.
 *
 */
public final class SqlTimeAdapter extends TypeAdapter<Time> {
	public static final  SqlTimeFactory FACTORY = new SqlTimeFactory();
	public final        SimpleDateFormat format;

	private SqlTimeAdapter() {
		// hh runs from 1 to 12, so the a marker is needed to tell 3 AM from 3 PM; its text follows
		// the default locale.
		format = new SimpleDateFormat("hh:mm:ss a");
	}

	@Override public Time read(JsonReader in) {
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
			// Only time fields are parsed, so the date part is 1 January 1970 in the default time
			// zone.
			return new Time(date.getTime());
		} catch (ParseException e) {
			throw new f_2("Failed parsing '" + json + "' as SQL Time; at path " + in.w(true), e);
		}
	}


	@Override public void write(JsonWriter out, Time value) throws IOException {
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

	public static final class SqlTimeFactory implements TypeAdapterFactory {
		@Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
			TypeAdapter<?> sqlTypeAdapter = null;
			if (typeToken.a == Time.class) {
				sqlTypeAdapter = new SqlTimeAdapter();
			}
			return (TypeAdapter<T>) sqlTypeAdapter;
		}
	}
}
