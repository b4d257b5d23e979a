/*
 * Shows the details of one movie taken from the intent and finishes if there is none. The
 * background follows the same fallback chain as other screens, using the bouquet at index 1 of
 * Global.bouquets. showMovie fills the views from the intent's movie right away. A MovieInfoTask
 * is then started with a mode chosen by the provider type. The play button gets a ClickHandler,
 * and focus goes back to it on every resume.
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
import com.syrerix.iplex.model.Movie;

import unnamed.BitmapTarget;
import unnamed.ClickHandler;
import unnamed.IntentExtras;
import unnamed.MovieInfoTask;

public class MovieDetailsActivity extends AppCompatActivity 
{

    public Movie movie;

    public ImageView backgroundView;
    public ImageView imageView;
    public TextView titleView;
    public TextView yearView;
    public TextView genreView;
    public TextView ratingView;
    public TextView castView;
    public TextView directorView;
    public TextView plotView;
    public Button playButton;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_details);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            movie = (Movie) IntentExtras.getMovie(getIntent());
        } else {
            movie = (Movie)getIntent().getSerializableExtra("MOVIE");
        }
        if (movie == null) {
            finish();
            return;
        }
        
        // No bouquet extra is read here, so the background always comes from the bouquet at index
        // 1.
        Bouquet bouquet = Global.bouquets.get(1);
        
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

        // Called before the info task starts, so the screen shows the intent's data at once;
        // showMovie reads every field from movie each time it is called.
        showMovie();
        switch (Global.provider.type) 
        {
            case 1:
            // Provider type 1 uses mode 1 and type 2 uses mode 0; other types fetch nothing more.
            new MovieInfoTask(this, 1).execute();
            break;
            case 2:
            new MovieInfoTask(this, 0).execute();
            break;
        }

        playButton.setOnClickListener(new ClickHandler(this, 2));
    }

    public final void showMovie() {
        titleView.setText(movie.title);
        yearView.setText(movie.year);
        genreView.setText(movie.genre);
        castView.setText(movie.cast);
        directorView.setText(movie.director);
        plotView.setText(movie.plot);
        // Converted with String.valueOf so that setText gets text.
        ratingView.setText(String.valueOf(movie.rating));

        if(movie.image != null && !movie.image.isEmpty()) {
            Glide.with(this).load(movie.image).into(imageView);
        }
        if(movie.background != null && !movie.background.isEmpty()) {
            // The backdrop is decoded as a bitmap and handed to BitmapTarget, not loaded straight
            // into a view.
            Glide.with(this).asBitmap().load(movie.background).fitCenter().into(new BitmapTarget(this, 1));
        }
    }
    
    @Override
    public final void onResume()
    {
        super.onResume();
        // Refocuses play on each resume, so the D-pad centre key acts on it after coming back from
        // the player.
        playButton.requestFocus();
    }

}
