/*
 * Shows one bouquet taken from the intent. onCreate picks a background, makes the logo close the
 * screen, sets up a main list, a four-column sub-category grid and a horizontal latest row, then
 * starts LoadTask. LoadTask fetches the categories and latest items through Global in the
 * background. Back on the main thread it copies the categories into the activity, builds the main
 * adapter and selects the first category. Selecting a main category through the Callback swaps the
 * grid's adapter to that category's sub-categories.
 */
package com.syrerix.iplex;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Bouquet;
import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Latest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.IntentExtras;
import unnamed.LatestAdapter;
import unnamed.LogoutTask;
import unnamed.TimerAction;

/**
 * Bouquet home of provider 3: the bouquet's main categories, the sub-categories of the selected
 * one and the bouquet's latest items.
 */
public class BouquetActivity extends AppCompatActivity implements MainCategoryAdapter.Callback {

    /**
     * The same list object is handed to MainCategoryAdapter. It is filled only by
     * LoadTask.onPostExecute, so it stays empty until a load succeeds, and onItemSelected indexes
     * into it.
     */
    public final ArrayList<Category> categories = new ArrayList<>();
    public Bouquet bouquet = null;
    public ImageView backgroundView;
    public ImageView logoView;
    public RecyclerView mainList, categoryList, latestList;
    public MainCategoryAdapter mainAdapter;
    public GridLayoutManager categoryLayoutManager;
    /**
     * Takes the focus once the lists are filled (TimerAction 0).
     */
    public View focusView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android 13 and later the extra is read through IntentExtras.getBouquet. Older
        // releases use getSerializableExtra under the key "BOUQUET".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bouquet = (Bouquet) IntentExtras.getBouquet(getIntent());
        } else {
            bouquet = (Bouquet) getIntent().getSerializableExtra("BOUQUET");
        }
        // Without a bouquet nothing here can be shown, so the screen closes before any layout is
        // set.
        if (bouquet == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_bouquet);

        backgroundView = findViewById(R.id.background);
        // Background order is the bouquet's own image, else Global.bg_main, else the provider's
        // back image. When all are empty the view keeps whatever the layout gives it.
        if (bouquet.background != null && !bouquet.background.isEmpty()) {
            Glide.with(this).load(bouquet.background).into(backgroundView);
        } else if (Global.bg_main != null && !Global.bg_main.isEmpty()) {
            Glide.with(this).load(Global.bg_main).into(backgroundView);
        } else if (!Global.provider.back.isEmpty()) {
            Glide.with(this).load(Global.provider.back).into(backgroundView);
        }
        logoView = findViewById(R.id.app_logo);
        if (!Global.provider.logo.isEmpty()) {
            Glide.with(this).load(Global.provider.logo).into(logoView);
        }
        // A touch-down anywhere on the logo closes the screen. Returning true consumes every touch
        // event, so the logo gets no other touch handling.
        logoView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                finish();
            return true;
        });
        ((TextView) findViewById(R.id.title)).setText(bouquet.title);

        mainList = findViewById(R.id.main_list);
        mainList.setLayoutManager(new LinearLayoutManager(this));
        categoryList = findViewById(R.id.cat_list);
        categoryLayoutManager = new GridLayoutManager(this, 4);
        categoryList.setLayoutManager(categoryLayoutManager);
        latestList = findViewById(R.id.latest_list);
        latestList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The main list is the default focus target until something else sets this field.
        focusView = mainList;

        // Started only after every view is found, because onPostExecute writes adapters into these
        // lists.
        new LoadTask(this).execute();
    }

    /**
     * Shows the sub-categories of the main category at position.
     */
    @Override
    public final void onItemSelected(int position) {
        // Each call builds a fresh adapter. The position must be valid in categories;
        // onPostExecute ensures this for 0 by refusing an empty list.
        categoryList.setAdapter(new CategoryAdapter(this, categories.get(position).categories));
    }

    /**
     * Loads the bouquet's categories and latest items off the main thread, then fills the lists.
     */
    public static final class LoadTask extends AsyncTask {
        public final BouquetActivity activity;
        /**
         * Results collect in the task's own lists during background work and reach the activity
         * only in onPostExecute, on the main thread.
         */
        public final ArrayList<Category> categories = new ArrayList<>();
        public final ArrayList<Latest> latest = new ArrayList<>();

        public LoadTask(BouquetActivity activity) {
            this.activity = activity;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // The bouquet id as a string keys both Global requests.
            String id = String.valueOf(activity.bouquet.id);
            String data = Global.getBqtCategories(id);
            // A missing category response counts as failure, and onPostExecute then leaves every
            // list unset.
            if (data == null) {
                return Boolean.FALSE;
            }
            try {
                JSONArray array = new JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    categories.add(LogoutTask.readCategory(array.getJSONObject(i)));
                }
                // The latest row is optional: the categories show without it.
                data = Global.getBqtLatest(id);
                // A null latest response becomes an empty array, so the latest row is empty but
                // the load still returns TRUE.
                array = data == null ? new JSONArray() : new JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Latest item = new Latest();
                    // "id", "name" and "type" are required; getInt and getString throw if they are
                    // absent. The catch then returns FALSE for the whole load, discarding the
                    // categories already parsed. The opt reads fall back to an empty string or 0.
                    item.id = obj.getInt("id");
                    item.title = obj.getString("name");
                    item.image = obj.optString("icon");
                    item.url = obj.optString("url");
                    item.cat = obj.optInt("cat");
                    item.type = obj.getInt("type");
                    item.time = obj.optLong("time");
                    latest.add(item);
                }
                return Boolean.TRUE;
            } catch (Exception e) {
                return Boolean.FALSE;
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            // The load stops on failure or on zero categories, since selecting position 0 below
            // needs at least one category.
            if (!((Boolean) result) || categories.isEmpty()) {
                return;
            }
            activity.categories.addAll(categories);
            // The adapter gets the activity's list, not the task's copy.
            activity.mainAdapter = new MainCategoryAdapter(activity, activity.categories);
            activity.mainList.setAdapter(activity.mainAdapter);
            // Shows the first category's sub-categories at once. The adapter's selectedPosition
            // starts at 0, so the highlight matches.
            activity.onItemSelected(0);
            activity.latestList.setAdapter(new LatestAdapter(activity, latest));
            // The focus is given once the lists have laid out their rows.
            new TimerAction(activity, 300, 300, 0).start();
        }
    }
}
