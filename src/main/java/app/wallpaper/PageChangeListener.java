/*
 * Shows a one-time hint toast when the pager selects the page at index 2, and records in private
 * shared preferences that it has been shown.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.MainActivity;

/**
 * Shows the swipe-to-refresh hint the first time the callback fires with 2.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        if (position != 2) return;
        // Show the Toast once, then set the flag to false
        Context context = this.activity;
        SharedPreferences prefs = context.getSharedPreferences("appPrefs", Context.MODE_PRIVATE);
        // The flag defaults to true when missing, so only the first selection shows the hint.
        // apply stores false asynchronously, and later selections of page 2 read false and skip
        // the toast.
        if (prefs.getBoolean("isFirstTimeSwipeInfo", true)) {
            Toast.makeText(context, "You can swipe down to refresh wallpapers", Toast.LENGTH_LONG).show();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isFirstTimeSwipeInfo", false);
            editor.apply();
        }
    }
}
