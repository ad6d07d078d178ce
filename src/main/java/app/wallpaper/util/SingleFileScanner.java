/*
 * Connects to the media scanner on construction, scans the file once connected, and disconnects
 * when that scan completes, so each instance handles exactly one file.
 */
package app.wallpaper.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/** For refreshing the device gallery after saving an image */
public final class SingleFileScanner implements MediaScannerConnection.MediaScannerConnectionClient {

   public final MediaScannerConnection scanner;
   public final File file;

   public SingleFileScanner(Context context, File file) {
      this.file = file;
      scanner = new MediaScannerConnection(context, this);
      scanner.connect();
   }

   @Override
   public final void onMediaScannerConnected() {
      // With a null MIME type, the scanner infers the type from the file extension.
      scanner.scanFile(this.file.getAbsolutePath(), null);
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      scanner.disconnect();
   }
}
