/*
 * Holds one static DefaultReader, set lazily by ByteReader's constructor.
 */
package app.buffer;

public abstract class InstanceHolder {
   public static DefaultReader instance;
}
