package app.fragments;

import app.ui.support.AdRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ZalvaLin.Magic5Pro.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows shuffled wallpapers in a staggered grid, with the work done on a three-thread pool.
 */
public class RandomWallpapersFragment extends Fragment {
    public ArrayList categories;
    public int[] randomHeights = null;
    public final Random random = new Random();
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public RecyclerView wallpaperGrid;
    public View rootView;
    public LayoutInflater layoutInflater;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_random_wallpapers_2, container, false);
        Handler handler = new Handler(Looper.getMainLooper());
        // The background work starts only when the fragment is added while the view is being built.
        if (isAdded()) {
            this.executor.execute(new AdRunnable(this, 6, handler));
        }
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        ExecutorService executorService = this.executor;
        // The shutdown is skipped once the pool is already down, so running this twice does no
        // harm.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdownNow();
        }
        super.onDestroy();
    }
}
