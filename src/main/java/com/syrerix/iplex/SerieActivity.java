/*
 * Shows the series of one category as a grid and lets the D-pad move through it one row at a time.
 * onCreate reads the bouquet and category from the intent and finishes when there is no category.
 * It sets the background and logo, and starts SeriesLoadTask for positive category ids. It then
 * fills a SerieAdapter from category.series and wires the search field and the year and sort
 * spinners to helper listeners that all receive this activity. It starts a TimerAction last. The
 * inner SerieLayoutManager reads the outer recyclerView field and replaces the up and down focus
 * search so the selection stays on screen.
 */
package com.syrerix.iplex;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Bouquet;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.FilterSelectedListener;
import unnamed.IntentExtras;
import unnamed.SearchButtonClickListener;
import unnamed.SearchKeyListener;
import unnamed.SearchTextWatcher;
import unnamed.SerieAdapter;
import unnamed.SeriesLoadTask;
import unnamed.TimerAction;

public class SerieActivity extends AppCompatActivity {

    public TextView pathView;
    public ImageView backgroundView;
    public ImageView logoView;

    /**
     * Sort choices for the rating spinner, filled in onCreate: position 0 is a label and positions
     * 1 to 4 are the rating and name orders.
     */
    ArrayList<String> ratings = new ArrayList<>();

    public RecyclerView recyclerView;
    public SerieAdapter adapter;

    public Category category = null;
    public Bouquet bouquet = null;
    int cachedRows = 5;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_grid);

        // From API 33 the extras are read through IntentExtras; older versions read the BOUQUET
        // and CATEGORY keys directly, the same keys SubMenuActivity puts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bouquet = (Bouquet) IntentExtras.getBouquet(getIntent());
            category = (Category) IntentExtras.getCategory(getIntent());
        } else {
            bouquet = (Bouquet) getIntent().getSerializableExtra("BOUQUET");
            category = (Category) getIntent().getSerializableExtra("CATEGORY");
        }

        if (category == null) {
            finish();
            return;
        }
        // Without a bouquet the third entry of Global.bouquets is used, so that list must hold at
        // least three entries at this point.
        if (bouquet == null) bouquet = Global.bouquets.get(2);

        backgroundView = findViewById(R.id.background);
        // The background falls back from the bouquet image to Global.bg_main to the provider
        // background, and when all are empty the view is left as inflated. Global.provider.back
        // and logo are used without a null check, so they must be non-null.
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
        logoView.setOnClickListener(view -> finish());

        pathView = findViewById(R.id.path);
        recyclerView = findViewById(R.id.recycler_view);

        pathView.setText(category.title);

        // Series are fetched only for positive ids, and the list is emptied first, so series
        // carried in the intent are dropped. Provider type 1 starts the task with 0, type 2 with
        // 1, and any other type starts none.
        if (category.id > 0) {
            category.series.clear();
            switch (Global.provider.type) {
                case 1:
                    new SeriesLoadTask(SerieActivity.this, 0).execute();
                    break;
                case 2:
                    new SeriesLoadTask(SerieActivity.this, 1).execute();
                    break;
            }
        }

        // The adapter gets a new list holding whatever category.series contains at this moment.
        // The null check only matters for ids of 0 or less, since the clear above already
        // dereferences the list for positive ids.
        adapter = new SerieAdapter();
        adapter.items = new ArrayList<>();
        if (category.series != null) {
            adapter.items.addAll(category.series);
        }
        adapter.activity = this;

        RecyclerView.LayoutManager layoutManager = new SerieLayoutManager(this, Global.series_grid_size);
        recyclerView.setLayoutManager(layoutManager);
        // Views kept for cachedRows rows, e.g. a grid size of 6 gives 6 * 5 = 30 cached item
        // views.
        recyclerView.setItemViewCacheSize(Global.series_grid_size * cachedRows);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setAdapter(adapter);

        final Spinner filterRating = findViewById(R.id.filter_rating);
        final Spinner filterYear = findViewById(R.id.filter_year);

        ImageView searchButton = findViewById(R.id.search_button);
        final EditText inputSearch = findViewById(R.id.search_text);

        // The key listener, the text watcher and the button listener all get mode 1 and share the
        // same EditText; the watcher also receives both spinners.
        inputSearch.setOnKeyListener(new SearchKeyListener(1, inputSearch, searchButton, this));
        inputSearch.addTextChangedListener(new SearchTextWatcher(this, filterRating, filterYear, inputSearch, 1));
        searchButton.setOnClickListener(new SearchButtonClickListener(1, inputSearch, searchButton));

        // Global.year is set to the current year as a side effect, and the year list is built from
        // it. Index 0 is the label, then Y, Y-1 and so on down to Y-99, which makes 101 entries.
        Calendar now = new GregorianCalendar();
        now.setTime(new Date());

        Global.year = now.get(Calendar.YEAR);
        String[] years = new String[101];
        years[0] = "Année";
        for (int i = 0; i < 100; i++) {
            years[i + 1] = String.valueOf(Global.year - i);
        }
        filterYear.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));
        // The year spinner's listener uses mode 0 and the sort spinner's uses mode 1; each holds
        // all three inputs.
        filterYear.setOnItemSelectedListener(new FilterSelectedListener(this, filterRating, filterYear, inputSearch, 0));

        ratings.add("Classer");
        ratings.add("Par Rating Ascendant");
        ratings.add("Par Rating Descendant");
        ratings.add("Par Nom Ascendant");
        ratings.add("Par Nom Descendant");
        filterRating.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ratings));
        filterRating.setOnItemSelectedListener(new FilterSelectedListener(this, filterRating, filterYear, inputSearch, 1));

        // Started only after the adapter and every listener are in place.
        new TimerAction(this, 300L, 300L, 9).start();
    }

    /**
     * Grid layout whose up and down focus search moves exactly one row, which is spanCount
     * positions, and scrolls the target row into view. Left, right and other directions use the
     * default search.
     */
    public class SerieLayoutManager extends GridLayoutManager {

        public SerieLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        // Moves focus one row up or down and scrolls so the target row becomes visible
        @Override
        public final View onInterceptFocusSearch(View focused, int direction) {
            // recyclerView is the outer activity's field, and until onCreate assigns it the
            // default search is used.
            if (recyclerView != null) {

                int focusedPosition = getPosition(focused);
                int newPosition = -1;
                int itemCount = getItemCount();

                int firstVisibleItemPosition = findFirstVisibleItemPosition();
                int lastVisibleItemPosition = findLastCompletelyVisibleItemPosition();
                int spanCount = getSpanCount();

                switch (direction) {
                    case View.FOCUS_UP:
                        // When not in the first row, the target is one row up: with 6 columns,
                        // position 14 moves to 8. A target outside the visible range is scrolled
                        // to the top edge.
                        if (focusedPosition >= spanCount) {
                            newPosition = focusedPosition - spanCount;
                            if (newPosition < firstVisibleItemPosition) {
                                scrollToPositionWithOffset(newPosition, 0);
                            } else if (newPosition > lastVisibleItemPosition) {
                                scrollToPositionWithOffset(newPosition, 0);
                            }
                            // findViewByPosition only returns views that are already laid out;
                            // when it returns null the method falls through to the default search
                            // at the end.
                            View child = findViewByPosition(newPosition);
                            if (child != null) {
                                focused.clearFocus();
                                child.requestFocus();
                                return child;
                            }
                        } else if (focusedPosition != 0) {
                            scrollToPosition(0);
                            View child = findViewByPosition(0);
                            if (child != null) {
                                focused.clearFocus();
                                child.requestFocus();
                                return child;
                            }
                        }
                        break;
                    case View.FOCUS_DOWN:
                        // Down is handled this way only while the focused item lies between the
                        // first visible and the last fully visible position. Otherwise its row is
                        // scrolled to the top and focus stays on it.
                        if (focusedPosition >= firstVisibleItemPosition && focusedPosition <= lastVisibleItemPosition) {
                            newPosition = focusedPosition + spanCount;
                            // The target is clamped to the last item: with 20 items and 6 columns,
                            // position 16 gives 22, which is clamped to 19.
                            if (newPosition >= itemCount) newPosition = itemCount - 1;
                            if (newPosition > lastVisibleItemPosition) {
                                // The offset is the list height minus one item height, which puts
                                // the target row at the bottom edge when items are the same
                                // height. A 1000 px list with 250 px items gives an offset of 750.
                                int offset = (getHeight() - focused.getMeasuredHeight());
                                scrollToPositionWithOffset(newPosition, offset);
                            }
                            View child = findViewByPosition(newPosition);
                            if (child != null) {
                                focused.clearFocus();
                                child.requestFocus();
                                return child;
                            }
                        } else {
                            scrollToPositionWithOffset(focusedPosition, 0);
                            return focused;
                        }
                        break;
                }
            }
            return super.onInterceptFocusSearch(focused, direction);
        }
    }
}
