/*
 * Shows the movies of one category as a grid with search, a year filter and a sort order. onCreate
 * needs a category extra and finishes without one; a missing bouquet falls back to
 * Global.bouquets.get(1). For a category with a positive id, the cached movie list is cleared and
 * a LoadMoviesTask is started in a mode chosen by the provider type. The adapter is seeded with a
 * copy of the list as it stands at that moment. The search field, search button and both spinners
 * get listeners that all hold this activity, and a TimerAction is started last. The inner
 * MovieLayoutManager replaces D-pad up and down focus moves so that focus steps one grid row at a
 * time and scrolls the target into view.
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
import com.syrerix.iplex.model.Movie;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.ClickHandler;
import unnamed.FilterSelectedListener;
import unnamed.IntentExtras;
import unnamed.LoadMoviesTask;
import unnamed.MovieAdapter;
import unnamed.SearchButtonClickListener;
import unnamed.SearchKeyListener;
import unnamed.SearchTextWatcher;
import unnamed.TimerAction;

public class MovieActivity extends AppCompatActivity
{

    public Category category = null;
    public Bouquet bouquet = null;
    /**
     * Holds its own ArrayList, filled by addAll, so later changes to category.movies do not change
     * adapter.items.
     */
    public MovieAdapter adapter;
    public ImageView backgroundView;
    public ImageView logoView;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_grid);
        // Read Extras from intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bouquet = (Bouquet) IntentExtras.getBouquet(getIntent());
            category = (Category) IntentExtras.getCategory(getIntent());
        } else {
            bouquet = (Bouquet) getIntent().getSerializableExtra("BOUQUET");
            category = (Category) getIntent().getSerializableExtra("CATEGORY");
        }
        // Only the category is required; a missing bouquet is replaced below.
        if (category == null) {
            finish();
            return;
        }
        if (bouquet == null) {
            // Without a bouquet extra, the bouquet at index 1 of Global.bouquets supplies the
            // background.
            bouquet = Global.bouquets.get(1);
        }

        backgroundView = findViewById(R.id.background);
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
        logoView.setOnClickListener(new ClickHandler(this, 1));

        ((TextView) findViewById(R.id.path)).setText(category.title);


        // For ids above zero the list is cleared before the adapter copies it, so the grid starts
        // empty; ids of zero or less show the movies the category already carries.
        if (category.id > 0) {
            category.movies.clear();
            // Provider type 1 loads in mode 0 and type 2 in mode 1; other types start no load.
            switch (Global.provider.type) {
                case 1: {
                    new LoadMoviesTask(this, 0).execute();
                    break;
                }
                case 2: {
                    new LoadMoviesTask(this, 1).execute();
                    break;
                }
            }
        }
        ArrayList<Movie> movies = category.movies;
        adapter = new MovieAdapter();
        adapter.items = new ArrayList<>();
        if (movies != null) {
            adapter.items.addAll(movies);
        }
        adapter.activity = this;

        recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new MovieLayoutManager(this, Global.movies_grid_size);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps five rows of item views cached, e.g. a grid size of 6 caches 30 views.
        recyclerView.setItemViewCacheSize(5 * Global.movies_grid_size);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recyclerView.setAdapter(adapter);

        Spinner ratingSpinner = findViewById(R.id.filter_rating);
        Spinner yearSpinner = findViewById(R.id.filter_year);
        ImageView searchButton = findViewById(R.id.search_button);
        EditText searchText = findViewById(R.id.search_text);

        View.OnKeyListener onKeyListener = new SearchKeyListener(0, searchText, searchButton, this);
        searchText.setOnKeyListener(onKeyListener);
        searchText.addTextChangedListener(new SearchTextWatcher(this, ratingSpinner, yearSpinner, searchText, 0));

        searchButton.setOnClickListener(new SearchButtonClickListener(0, searchText, searchButton));

        Calendar cal = new GregorianCalendar();
        cal.setTime(new Date());
        // Stores the current year in Global.year, so other code reading that field sees this value
        // after this screen opens.
        Global.year = cal.get(Calendar.YEAR);
        // Index 0 is the "Année" label, and indices 1 to 100 count down from the current year Y,
        // so years[1] = Y and years[100] = Y - 99.
        String[] years = new String[101];
        years[0] = "Ann\u00e9e";
        for (int y = 0; y < 100; y ++) {
            years[y + 1] = String.valueOf(Global.year - y);
        }
        ArrayAdapter<String> yearAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,years);
        yearSpinner.setAdapter(yearAdapter);
        // Both spinners share FilterSelectedListener with the same views; the last argument tells
        // them apart: 0 for year, 1 for sort.
        yearSpinner.setOnItemSelectedListener(new FilterSelectedListener(this, ratingSpinner, yearSpinner, searchText, 0));

        // Index 0 "Classer" is the unsorted label; the other four entries sort by rating or by
        // name, ascending or descending.
        String[] ratings = new String[] { "Classer", "Par Rating Ascendant", "Par Rating Descendant", "Par Nom Ascendant", "Par Nom Descendant" };
        ArrayAdapter<String> ratingAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,ratings);
        ratingSpinner.setAdapter(ratingAdapter);
        ratingSpinner.setOnItemSelectedListener(new FilterSelectedListener(this, ratingSpinner, yearSpinner, searchText, 1));

        // The timer starts after every view and listener is set, so it runs against a fully built
        // screen.
        new TimerAction(this, 300L, 300L, 5).start();

    }

    /**
     * Grid layout manager that takes over D-pad up and down moves so that focus moves by whole
     * rows and the target row is scrolled into view first.
     */
    public class MovieLayoutManager extends GridLayoutManager
    {

        public MovieLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        /**
         * Returns the view that should receive focus for UP or DOWN, or falls back to the default
         * search for other directions and for cases where no target view is laid out.
         */
        @Override
public final View onInterceptFocusSearch(View focused, int direction)
{
    if(recyclerView != null)
    {
        // Handle vertical directions
        int position = getPosition(focused);
        // getItemCount is the adapter's size, so it may be larger than the number of views laid
        // out.
        int count =  getItemCount();
        int firstItem;
        int lastItem;
        int spanCount;

        // Cache the item metrics
        firstItem =  findFirstVisibleItemPosition();
        // Uses the last completely visible item, so a row that is only partly on screen counts as
        // off-screen and is scrolled to.
        lastItem =  findLastCompletelyVisibleItemPosition();
        spanCount = getSpanCount();

        if(direction == View.FOCUS_UP)
        {  
            // see if we are at the beginning of the list
            if(position>=spanCount)
            {
               // dont go before 0
                int abovePosition = position-spanCount;

                // The row above is one span back, e.g. span 4 at position 9 gives 5; if it lies
                // before the first visible item, it is scrolled to the top first.
                if(abovePosition < firstItem)
                {
                    scrollToPositionWithOffset(abovePosition,0);
                }
                else if(abovePosition > lastItem)
                {
                    // Also scrolls when the row above lies past the last fully visible item.
                    scrollToPositionWithOffset(abovePosition,0);
                }
                // Can still be null if the view for that position is not attached yet; then the
                // default focus search decides.
                View view = findViewByPosition(abovePosition);
                if(view != null)
                {
                    focused.clearFocus();
                    view.requestFocus();
                    return view;
                }
            } else if (position != 0) {
                // In the first row but not at item 0, UP jumps to the first item.
                scrollToPosition(0);
                View view = findViewByPosition(0);
                if(view != null)
                {
                    focused.clearFocus();
                    view.requestFocus();
                    return view;
                }
            }

        }
        else if(direction == View.FOCUS_DOWN)
        {
            // scroll to the focused item if it is not fully visible
            if(position <  firstItem || position > lastItem){
               // If the focused item itself is not fully visible, DOWN only scrolls it to the top
               // and keeps focus on it.
               scrollToPositionWithOffset(position,0);
               return focused;
            }
            else
            {
                // dont go past the last item
                int belowPosition = position+spanCount;
                if(belowPosition >= count)
                {
                   // Clamps to the last item, e.g. count 10, span 4, position 7 gives 11, then 9,
                   // so DOWN from a short last row lands on the final item.
                   belowPosition = count-1;
                }
                if(belowPosition > lastItem)
                {
                     // An offset of the list height minus the item height puts the target row at
                     // the bottom edge.
                     scrollToPositionWithOffset(belowPosition,getHeight() - focused.getMeasuredHeight());
                }
                View view = findViewByPosition(belowPosition);

                if(view != null)
                {
                    focused.clearFocus();
                    view.requestFocus();
                    return view;
                }
            }

        }
    }
    // LEFT, RIGHT and any case that found no view use the grid's own focus search.
    return super.onInterceptFocusSearch(focused,direction);
}
    }

}
