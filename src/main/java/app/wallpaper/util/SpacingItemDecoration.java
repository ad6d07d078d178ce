package app.wallpaper.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/* * SpacingItemDecoration is a custom RecyclerView item decoration that adds
 * spacing around items in a RecyclerView.
 * It is used to provide a consistent visual separation between items */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

   /**
    * Inset in pixels on each side; fixed at 1.
    */
   public final int spacing = 1;

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);

      // Adapter position of the item, or -1 when it is not attached to a RecyclerView
      int position = parent.getChildAdapterPosition(view);

      outRect.left = spacing;
      outRect.right = spacing;
      outRect.bottom = spacing;

      // Only the first item gets a top inset. The others rely on the bottom inset of the item
      // above, so rows are one spacing apart. A detached view (-1) gets none.
      if (position == 0) {
         outRect.top = spacing;
      } else {
         outRect.top = 0;
      }
   }
}
