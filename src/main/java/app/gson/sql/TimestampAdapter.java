/*
 * Reads and writes java.sql.Timestamp by delegating to a java.util.Date adapter, so the text
 * format is whatever that delegate uses.
 */
package app.gson.sql;

import com.google.android.gms.internal.ads.v00;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

/** Json type adapter for {@link Timestamp} fields, delegating to a {@link Date} adapter.
 *
 */
public final class TimestampAdapter extends TypeAdapter<Timestamp> {
	public static final    TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
	public final          TypeAdapter<Date>      dateAdapter;

	public TimestampAdapter(TypeAdapter<Date> dateAdapter) {
		this.dateAdapter = dateAdapter;
	}

	@Override
	public Timestamp read(JsonReader in) throws v00, MalformedURLException, UnknownHostException {
		Date date = dateAdapter.read(in);
		// Rebuilt from epoch milliseconds, so a null date stays null and any precision finer than
		// a millisecond is lost.
		return (date != null) ? new Timestamp(date.getTime()) : null;
	}

	@Override
	public void write(JsonWriter out, Timestamp value) throws IOException {
		// A Timestamp is a java.util.Date subclass, so it goes straight to the delegate.
		dateAdapter.write(out, value);
	}
}
