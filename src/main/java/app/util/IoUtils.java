/*
 * Stream helpers that close without checked exceptions and copy one stream into another while
 * counting bytes.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
  private IoUtils() {
  }

  /**
   * Closes 'closeable', ignoring any checked exceptions. Does nothing if
   * 'closeable' is null.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignored) {
      }
    }
  }

  public static long copyStream(InputStream input, OutputStream output,
      boolean closeStreams) throws IOException {
    byte[] buffer = new byte[1024];
    long count = 0;
    int n = 0;
    try {
      // Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte input is written
      // as 1024, 1024 and 452 bytes and returns 2500.
      while ((n = input.read(buffer, 0, buffer.length)) != -1) {
        count += n;
        output.write(buffer, 0, n);
      }
    } finally {
      // Runs even when a read or write throws; with closeStreams false the caller keeps ownership
      // of both streams.
      if (closeStreams) {
        closeQuietly(input);
        closeQuietly(output);
      }
    }
    return count;
  }
}
