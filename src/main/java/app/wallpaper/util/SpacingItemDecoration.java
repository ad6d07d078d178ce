package app.wallpaper.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

/* * SpacingItemDecoration is a custom RecyclerView item decoration that adds
 * spacing around items in a RecyclerView.
 * It is used to provide a consistent visual separation between items */
public final class SpacingItemDecoration extends RecyclerView.g {

   /**
    * Inset in pixels on each side; fixed at 1.
    */
   public final int spacing = 1;

   @Override
   public final void a(Rect outRect, View view, RecyclerView parent, RecyclerView.m_2 state) {
      super.a(outRect, view, parent, state);

      // Adapter position of the item, or -1 when it is not attached to a RecyclerView
      w_2 holder = RecyclerView.M(view);
      int position = -1;
      if (holder != null) {
         RecyclerView owner = holder.r;
         if (owner != null) {
            position = owner.J(holder);
         }
      }
      int mSpacing = spacing;

      outRect.left = mSpacing;
      outRect.right = mSpacing;
      outRect.bottom = mSpacing;

      // Only the first item gets a top inset. The others rely on the bottom inset of the item
      // above, so rows are one spacing apart. A detached view (-1) gets none.
      if (position == 0) {
         outRect.top = mSpacing;
      } else {
         outRect.top = 0;
      }
   }
}
