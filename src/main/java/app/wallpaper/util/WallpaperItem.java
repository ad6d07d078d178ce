package app.wallpaper.util;

/** Holds a key and a handled flag; equality and hash code use the key only */
public final class KeyedValue{
   public final String key;
   /**
    * Not used by equals or hashCode, so it may change while the object is in a hash set.
    */
   public boolean handled;

   public KeyedValue(String key) {
      this.key = key;
      this.handled = false;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         result = true;
      } else if (other != null && this.getClass() == other.getClass()) {
         KeyedValue that = (KeyedValue) other;
         // key must be non-null; a null key throws here and in hashCode.
         result = this.key.equals(that.key);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }
}
