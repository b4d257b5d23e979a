/*
 * Screen that shows the videos of one Category in a five-column grid, with the category title as
 * its path text. The category is read from the intent in the same two ways as in the playlist
 * screen, depending on the Android version. The activity finishes at once when no category is
 * given. The grid is fully set up before YoutubeVideosLoadTask is started with this activity.
 */
package com.syrerix.iplex;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.model.Category;

import unnamed.IntentExtras;
import unnamed.YoutubeVideosLoadTask;

public class YtVideosActivity extends AppCompatActivity {

    public Category category = null;

    public RecyclerView videoGrid;

    public TextView pathView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yt_video_grid);

        ImageView background = findViewById(R.id.background);
        pathView = findViewById(R.id.path);
        videoGrid = findViewById(R.id.recycler_view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            category = (Category) IntentExtras.getCategory(getIntent());
        } else {
            category = (Category) getIntent().getSerializableExtra("CATEGORY");
        }
        // The return is needed: without it, category.title below would throw on a null category.
        if (category == null) {
            finish();
            return;
        }

        pathView.setText(category.title);
        videoGrid.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        // Keeps Global.movies_grid_size times five item views cached off screen. For example, with
        // a value of 4, 20 views are kept.
        videoGrid.setItemViewCacheSize(Global.movies_grid_size * 5);
        videoGrid.setDrawingCacheEnabled(true);
        videoGrid.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        new YoutubeVideosLoadTask(this).execute();
    }

}
