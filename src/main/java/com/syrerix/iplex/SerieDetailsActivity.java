/*
 * Shows the details of one serie passed in the intent and lets the user start playback from it.
 * onCreate finishes when no serie arrives and loads a background from the third global bouquet,
 * Global.bg_main or the provider. It fills every view once through bindDetails from the intent
 * data, then starts SerieDetailsTask with mode 1 for provider type 1, mode 0 for type 2, and none
 * for other types. The play button gets a ClickHandler with mode 4 and takes focus on each resume.
 */
package com.syrerix.iplex;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Bouquet;
import com.syrerix.iplex.model.Serie;

import unnamed.BitmapTarget;
import unnamed.ClickHandler;
import unnamed.IntentExtras;
import unnamed.SerieDetailsTask;

public class SerieDetailsActivity extends AppCompatActivity {

    public ImageView backgroundView;
    public ImageView imageView;
    public Serie serie;

    public TextView titleView, yearView, genreView, ratingView, castView, directorView, plotView;

    public Button playButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_details);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serie = (Serie) IntentExtras.getSerie(getIntent());
        } else {
            serie = (Serie) getIntent().getSerializableExtra("SERIE");
        }
        if (serie == null) {
            finish();
            return;
        }

        // Always the third entry of Global.bouquets, so that list needs at least three entries
        // here.
        Bouquet bouquet = Global.bouquets.get(2);

        backgroundView = findViewById(R.id.background);
        if (bouquet.background != null && !bouquet.background.isEmpty()) {
            Glide.with(this).load(bouquet.background).into(backgroundView);
        } else if (Global.bg_main != null && !Global.bg_main.isEmpty()) {
            Glide.with(this).load(Global.bg_main).into(backgroundView);
        } else if (!Global.provider.back.isEmpty()) {
            Glide.with(this).load(Global.provider.back).into(backgroundView);
        }

        titleView = findViewById(R.id.title);
        yearView = findViewById(R.id.year);
        genreView = findViewById(R.id.genre);
        ratingView = findViewById(R.id.rating);
        castView = findViewById(R.id.cast);
        plotView = findViewById(R.id.plot);
        imageView = findViewById(R.id.image);
        directorView = findViewById(R.id.director);
        playButton = findViewById(R.id.playVideo);
        
        // All views are looked up before this call because bindDetails writes to every one of
        // them. It runs before the task starts, so the intent's data is shown first.
        bindDetails();
        
        switch (Global.provider.type) {
            case 1:
                new SerieDetailsTask(SerieDetailsActivity.this, 1).execute();
                break;
            case 2:
                new SerieDetailsTask(SerieDetailsActivity.this, 0).execute();
        }

        findViewById(R.id.playVideo).setOnClickListener(new ClickHandler(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focus returns to the play button on every resume, including the first one after
        // onCreate, so the D-pad starts there.
        playButton.requestFocus();
    }

    /**
     * Public and reading only the serie field, so it can be run again to redraw all views after
     * that field changes.
     */
    public final void bindDetails() {
        titleView.setText(serie.title);
        yearView.setText(serie.year);
        genreView.setText(serie.genre);
        castView.setText(serie.cast);
        directorView.setText(serie.director);
        plotView.setText(serie.plot);

        // Converted to a String because setText with an int argument would treat the number as a
        // string resource id.
        ratingView.setText(String.valueOf(serie.rating));

        Glide.with(this).load(serie.image).into(imageView);
        // The serie's own background is loaded as a fitCenter bitmap into BitmapTarget mode 3, and
        // only when it is non-empty; otherwise the screen background chosen in onCreate stays.
        if (serie.background != null && !serie.background.isEmpty()) {
            Glide.with(this).asBitmap().load(serie.background).fitCenter().into(new BitmapTarget(this, 3));
        }
    }
}
