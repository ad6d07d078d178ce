package app.wallpaper.util;

/** Holds a wallpaper URL and its favourite mark; equality and hash code use the URL only */
public final class WallpaperItem{
   public final String url;
   /**
    * Not used by equals or hashCode, so it may change while the object is in a hash set.
    */
   public boolean favorite;

   /**
    * A new item starts unmarked; callers set favorite afterwards.
    */
   public WallpaperItem(String url) {
      this.url = url;
      this.favorite = false;
   }

   @Override
   public final boolean equals(Object other) {
      // This initial value never survives, because each of the three branches below assigns
      // result.
      boolean result = true;
      if (this == other) {
         result = true;
      } else if (other != null && this.getClass() == other.getClass()) {
         WallpaperItem that = (WallpaperItem) other;
         // url must be non-null; a null url throws here and in hashCode.
         result = this.url.equals(that.url);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }
}
