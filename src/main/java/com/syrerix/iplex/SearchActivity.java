/*
 * Search screen for one bouquet from the intent; it finishes when no bouquet is given. It uses the
 * same background fallback chain as the other screens. Search results go in a six-column vertical
 * grid. The logo and the live, movie and series buttons share SearchClickListener, told apart by
 * codes 0 to 3. Focus starts in the search field.
 */
package com.syrerix.iplex;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Bouquet;

import unnamed.IntentExtras;
import unnamed.SearchClickListener;

public class SearchActivity extends AppCompatActivity
{

    public ImageView backgroundView;
    public ImageView logoView;

    public RecyclerView mainList;
    public EditText searchText;
    public Bouquet bouquet = null;
    public Button movieButton;
    public Button serieButton;
    public Button liveButton;
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bouquet = (Bouquet) IntentExtras.getBouquet(getIntent());
        } else {
            bouquet = (Bouquet) getIntent().getSerializableExtra("BOUQUET");
        }
        // The return keeps the rest of setup from using a null bouquet.
        if (bouquet == null) {
            finish();
            return;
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
        // Code 0 is the logo; the buttons below use 1 for live, 2 for movies and 3 for series.
        logoView.setOnClickListener(new SearchClickListener(this, 0));
        
        ((TextView) findViewById(R.id.title)).setText(bouquet.title);
        // Six columns scrolling vertically; no adapter is set here, so the list starts empty.
        GridLayoutManager manager = new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        mainList = findViewById(R.id.main_list);
        mainList.setLayoutManager(manager);

        searchText = findViewById(R.id.search_txt);
        liveButton = findViewById(R.id.search_live);
        movieButton = findViewById(R.id.search_movie);
        serieButton = findViewById(R.id.search_serie);

        liveButton.setOnClickListener(new SearchClickListener(this, 1));
        movieButton.setOnClickListener(new SearchClickListener(this, 2));
        serieButton.setOnClickListener(new SearchClickListener(this, 3));
        
        // Focus starts in the search field so typing can begin without navigating to it.
        searchText.requestFocus();              
        
    }
    
}
