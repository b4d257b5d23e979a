/*
 * Screen that shows a five-column grid of categories under a title, fed either by a Category
 * passed in the intent or by a Bouquet loaded through BouquetLoadTask. On Android 13 (TIRAMISU)
 * and later the extras are read through IntentExtras. Before that they are read with
 * getSerializableExtra under the keys "BOUQUET" and "CATEGORY". When a category is present it
 * takes precedence, and its subcategories go straight into a CategoryListAdapter. Otherwise the
 * bouquet title is shown and the load task is started with this activity.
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

import unnamed.BouquetLoadTask;
import unnamed.CategoryListAdapter;
import unnamed.IntentExtras;

public class YtPlaylistActivity extends AppCompatActivity {

    public final ArrayList<Category> items = new ArrayList<>();

    public RecyclerView categoryList;

    public TextView titleView;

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
        // Calling finish() does not end onCreate here. With both extras null, the code below still
        // looks up the views and sets the layout manager, but neither branch sets a title or an
        // adapter.
        if (bouquet == null && category == null) finish();

        ImageView background = findViewById(R.id.background);
        titleView = findViewById(R.id.title);
        categoryList = findViewById(R.id.cat_list);
        categoryList.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));

        if (category != null) {
            titleView.setText(category.title);
            categoryList.setAdapter(new CategoryListAdapter(this, category.categories));
        } else if (bouquet != null) {
            titleView.setText(bouquet.title);
            new BouquetLoadTask(this).execute();
        }
    }

}
