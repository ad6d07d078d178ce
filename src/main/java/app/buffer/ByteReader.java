/*
 * Reads shorts from a ByteBuffer window starting at offset, and constructing one fills
 * InstanceHolder's shared reader if it is empty.
 */
package app.buffer;

import java.nio.ByteBuffer;

public class ByteReader {
   public int offset;
   public int index;
   public ByteBuffer buffer;
   public int limit;

   public ByteReader() {
      if (InstanceHolder.instance == null) {
         InstanceHolder.instance = new DefaultReader();
      }
   }

   public final int readShort(int position) {
      // Positions at or past limit read as 0.
      return position < this.limit ? this.buffer.getShort(this.offset + position) : 0;
   }
}
