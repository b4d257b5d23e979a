/*
 * Shows categories in a six-column grid, titled from a category or bouquet passed in the intent. A
 * category extra takes priority, and its child categories go straight into a CategoryAdapter. With
 * only a bouquet, its title is shown and CategoryLoadTask is started with an empty argument array.
 * When neither extra arrives, finish is called.
 */
package com.syrerix.iplex;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.model.Bouquet;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

import unnamed.CategoryAdapter;
import unnamed.CategoryLoadTask;
import unnamed.IntentExtras;

public class YtChannelActivity extends AppCompatActivity {

    public TextView titleView;
    public RecyclerView categoryList;

    /**
     * Starts empty, and nothing in onCreate adds to it.
     */
    public final ArrayList<Category> items = new ArrayList<>();

    public Bouquet bouquet = null;
    public Category category = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yt_menu);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bouquet = (Bouquet) IntentExtras.getBouquet(getIntent());
            category = (Category) IntentExtras.getCategory(getIntent());
        } else {
            bouquet = (Bouquet) getIntent().getSerializableExtra("BOUQUET");
            category = (Category) getIntent().getSerializableExtra("CATEGORY");
        }
        if (bouquet == null && category == null) finish();

        ImageView backgroundView = findViewById(R.id.background);

        titleView = findViewById(R.id.title);
        categoryList = findViewById(R.id.cat_list);
        // Fixed at 6 columns, scrolling vertically.
        categoryList.setLayoutManager(
                new GridLayoutManager(
                        this,
                        6, RecyclerView.VERTICAL,
                        false
                )
        );

        // When both extras are present, only the category path runs.
        if (category != null) {
            titleView.setText(category.title);
            categoryList.setAdapter(new CategoryAdapter(this, category.categories));
        } else if (bouquet != null) {
            titleView.setText(bouquet.title);
            new CategoryLoadTask(YtChannelActivity.this).execute(new String[0]);
        }
    }
}
