/*
 * Exposes the three java.sql adapter factories, each null when java.sql.Date cannot be loaded, so
 * callers must check for null before registering one.
 */
package app.gson.sql;

/** Holds the "java.sql.*" adapter factories; they are null when java.sql is unavailable. */
public final class SqlTypeAdapters {

  private SqlTypeAdapters() {}

  /**
   * Declared before the factory fields so static initialization computes it first; placed after
   * them, every factory would read false and stay null.
   */
  public static final boolean SQL_TYPES_AVAILABLE = sqlTypesAvailable();
  private static boolean sqlTypesAvailable() {
    try {
      Class<?> sqlDate = Class.forName("java.sql.Date");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  public static SqlDateAdapter.SqlDateFactory DATE_FACTORY =
      SQL_TYPES_AVAILABLE ? SqlDateAdapter.FACTORY : null;

  public static SqlTimeAdapter.SqlTimeFactory TIME_FACTORY =
      SQL_TYPES_AVAILABLE ? SqlTimeAdapter.FACTORY : null;

  public static TimestampAdapterFactory TIMESTAMP_FACTORY =
      SQL_TYPES_AVAILABLE ? TimestampAdapter.FACTORY : null;
}
