/*
 * Lists the wallpapers of one folder, whose name comes from the "folder" extra and is shown as the
 * title. Two CategoryLoadTask jobs run on a three-thread pool that lives as long as the activity
 * and is shut down in onDestroy; the back button and system back go to ActionClickListener and
 * BackPressHandler.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import ui.ActionClickListener;

import app.wallpaper.BackPressHandler;
import app.wallpaper.CategoryLoadTask;

import app.wallpaper.adapter.WallpaperAdapter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ZalvaLin.Magic5Pro.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Category_Listing_Activity extends AppCompatActivity {

    public final     ExecutorService  executor = Executors.newFixedThreadPool(3);
    public            String folderName;
    public WallpaperAdapter adapter;
    public            ArrayList        items;
    public            RecyclerView     recyclerView;
    public           RelativeLayout   emptyLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_listing);

        // Launching without extras throws NullPointerException here; a missing "folder" key only
        // gives a null name and title.
        Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
        folderName = bundle.getString("folder");

        // Initialize RecyclerView
        recyclerView = findViewById(R.id.recycler_view);
        emptyLayout = findViewById(R.id.emptyHolder);

        // set category name
        TextView categoryName = findViewById(R.id.section_title);
        categoryName.setText(folderName);

        // go back button

        ImageView backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new ActionClickListener(3, this));

        // Both tasks may run at once on separate pool threads, so neither can rely on the other
        // having finished.
        executor.execute(new CategoryLoadTask(this, 0));

        executor.execute(new CategoryLoadTask(this, 1));


        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(0, this));
    }
    @Override
    public final void onDestroy() {
        // Stop the background tasks
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts running loads and discards queued ones; the isShutdown check
            // skips a second shutdown.
            executor.shutdownNow();
        }
        super.onDestroy();
    }

}
