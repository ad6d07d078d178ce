package app.fragments;

import app.ui.support.AdRunnable;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows shuffled wallpapers in a staggered grid, with the work done on a three-thread pool.
 */
public class RandomWallpapersFragment extends Fragment {
    public ArrayList wallpapers;
    public int[] randomHeights = null;
    public final Random random = new Random();
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public RecyclerView wallpaperGrid;
    public View rootView;

    @Override
    public final View u(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_random_wallpapers_2, viewGroup, false);
        Handler handler = new Handler(Looper.getMainLooper());
        // The background work starts only when n() holds while the view is being built.
        if (n()) {
            this.executor.execute(new AdRunnable(this, 6, handler));
        }
        return this.rootView;
    }

    @Override
    public final void v() {
        ExecutorService executorService = this.executor;
        // The shutdown is skipped once the pool is already down, so running v() twice does no
        // harm.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdownNow();
        }
        this.I = true;
    }
}
