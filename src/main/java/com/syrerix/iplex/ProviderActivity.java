/*
 * Shows the list of providers in a single horizontally scrolling row. onCreate sets up the
 * RecyclerView with a ProviderAdapter that holds this activity. It then starts a LoadProvidersTask
 * and an UpdateCheckTask.
 */
package com.syrerix.iplex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LoadProvidersTask;
import unnamed.ProviderAdapter;
import unnamed.UpdateCheckTask;

public class ProviderActivity extends AppCompatActivity {

    public ProviderAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView backgroundView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_providers);

        backgroundView = findViewById(R.id.background);
        recyclerView = findViewById(R.id.providerList);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // A span of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new ProviderAdapter(this, this);
        // Stable ids let RecyclerView keep item views when data changes, which needs each item to
        // have its own id from the adapter.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        
        SharedPreferences sharedPreferences = getSharedPreferences("main_data", Context.MODE_PRIVATE);
        int last = sharedPreferences.getInt("last_provider", 0);

        new LoadProvidersTask(this).execute();
        // Runs with code 2 and an empty argument array.
        new UpdateCheckTask(this, 2).execute(new String[0]);
        
    }

}
