/*
 * Plays one movie from the intent in a player fragment that comes from Global. It finishes when no
 * movie is given and stops setting up when Global supplies no player. onCreate places the player
 * in the video container, wires the buttons, seek bar, touch gestures and two timers, and keeps
 * the info bar hidden. It then either asks whether to resume from a saved position or starts at
 * once. onKeyDown maps remote keys to stop, play and pause, 15-second seeks and showing the info
 * bar. onPause saves the position and stops the player.
 */
package com.syrerix.iplex;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Movie;

import unnamed.DialogButtonListener;
import unnamed.IntentExtras;
import unnamed.PlaybackTimer;
import unnamed.PlayerClickListener;
import unnamed.PlayerControl;
import unnamed.PlayerControlListener;
import unnamed.PlayerGestureListener;
import unnamed.SeekBarProgressListener;
import unnamed.TouchHandler;

public class MoviePlayer extends AppCompatActivity 
{

    /**
     * Stays -1 until onCreate reads the music stream volume.
     */
    public int currentVolume = -1;// Current volume.
    /**
     * Stays -1 until onCreate sets it to 0.5.
     */
    public float brightness = -1; // Current brightness. 
    public int maxVolume;
    public FrameLayout videoContainer;
    public LinearLayout infoBar;
    public SeekBar progressBar;
    public ImageView playIcon;
    public Movie movie;
    public PlaybackTimer hideTimer;
    /**
     * Built with 1500 ms and 500 ms and code 1, after the gesture detector is set up.
     */
    public PlaybackTimer overlayTimer;
    public PlayerControl playerControl;
    public AudioManager audioManager; // audio manager.
    public GestureDetector gestureDetector;

    // Volume controlls.
    public View operationView;
    public ImageView operationPercent;
    public ImageView operationBg;

    // Info Bar.
    public TextView currentTimeView;
    public TextView durationView;
    public TextView movieNameView;
    public ImageView movieLogoView;
    
    /**
     * Cancelling before starting restarts the countdown, so each call gives the bar the full delay
     * before it hides.
     */
    public final void showInfoBar() {
        hideTimer.cancel();
        infoBar.setVisibility(View.VISIBLE);
        hideTimer.start();
    }

    /**
     * A single tap hides the info bar when it shows, and shows it otherwise.
     */
    public final void toggleControls() {
        if (infoBar.getVisibility() == View.VISIBLE) {
            hideTimer.cancel();
            infoBar.setVisibility(View.GONE);
        } else {
            showInfoBar();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Read Extras from intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            movie = (Movie) IntentExtras.getMovie(getIntent());
        } else {
            movie = (Movie)getIntent().getSerializableExtra("MOVIE");
        }
        if (movie == null) {
            finish();
            return;
        }
        setContentView(R.layout.movie_player);
        videoContainer = findViewById(R.id.videoContainer);
        infoBar = findViewById(R.id.info_bar);
        currentTimeView = findViewById(R.id.tvVideoCurrent);
        durationView = findViewById(R.id.tvVideoDuration);
        progressBar = findViewById(R.id.sbPlayerProgress);
        movieNameView = findViewById(R.id.movie_name);
        movieLogoView = findViewById(R.id.movie_logo);
        // Created before any other setup, so showInfoBar and toggleControls can use it even if
        // setup stops because there is no player.
        hideTimer = new PlaybackTimer(this, 3600L, 300L, 0);
        movieNameView.setText(movie.title);
        Glide.with(this).load(movie.image).into(movieLogoView);

        playIcon = findViewById(R.id.btnPlay);
        playIcon.setOnClickListener(new PlayerClickListener(this, 0));

        // A null player ends onCreate here; playerControl stays null, which the null checks in
        // onKeyDown and onPause allow for.
        playerControl = Global.getMoviesPlayer();
        if (playerControl == null) return;
        
        // The player must be a Fragment, since it is cast and put into the video container.
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.videoContainer, (Fragment)playerControl)
                .commit();            
        playerControl.setListener(new PlayerControlListener(this, 1));

        operationView = findViewById(R.id.operation_volume_brightness);
        operationPercent = findViewById(R.id.operation_percent);
        operationBg = findViewById(R.id.operation_bg);
        
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Starts from 0.5, not from the window's current brightness.
        brightness = 0.5f;

        gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, 2));
        overlayTimer = new PlaybackTimer(this, 1500L, 500L, 1);
        videoContainer.setOnTouchListener(new TouchHandler(this, 4));

        findViewById(R.id.btnPrev).setOnClickListener(new PlayerClickListener(this, 1));

        findViewById(R.id.btnNext).setOnClickListener(new PlayerClickListener(this, 2));

        progressBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this, 1));

        // Starts with the info bar hidden and its timer stopped.
        hideTimer.cancel();
        infoBar.setVisibility(View.GONE);

        // Previously started with a saved position above 0: ask first. Started but no saved
        // position: play from the start. Never started: mark it as started and play.
        if (Global.getMovieStarted(movie.id) ) {
            if (Global.getMovieStopped(movie.id) > 0L) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.resume_dialog, null);
                ((TextView) dialogView.findViewById(R.id.message)).setText("Voulez vous reprendre le film?");
                builder.setView(dialogView);
                final AlertDialog resumeDialog = builder.create();

                // Cancel passes code 1 and OK passes code 0, and both get the dialog; in this
                // branch onCreate starts no playback itself.
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new DialogButtonListener(this, resumeDialog, 1));
                dialogView.findViewById(R.id.btn_ok).setOnClickListener(new DialogButtonListener(this, resumeDialog, 0));

                resumeDialog.show();
            } else {
                // Source kind 2 with the movie's URL, then onResume on the player.
                playerControl.setSource(2, movie.url);
                playerControl.onResume();
            }
        } else {
            Global.setMovieStarted(movie.id);
            playerControl.setSource(2, movie.url);
            playerControl.onResume();
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            // The stop key is consumed even when nothing is playing.
            case KeyEvent.KEYCODE_MEDIA_STOP:
            if (playerControl != null && playerControl.isPlaying()) {
                playerControl.stop();
            }
            return true;
            case KeyEvent.KEYCODE_INFO:
            showInfoBar();
            return true;
            case KeyEvent.KEYCODE_ENTER:
            // ENTER and D-pad centre both toggle play and pause, then show the info bar.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            if (playerControl != null) {
                if (playerControl.isPlaying()) {
                    playerControl.pause();
                } else {
                    playerControl.play();
                }
            }
            showInfoBar();
            return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            if (playerControl != null && !playerControl.isPlaying()) {
                playerControl.play();
            }
            return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            if (playerControl != null && playerControl.isPlaying()) {
                playerControl.pause();
            }
            return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Seeks only while playing; near the start the value can go below zero, e.g. 10000
                // ms gives -5000, and it is passed on as is.
                if (playerControl != null && playerControl.isPlaying()) {
                    playerControl.setPosition(playerControl.getCurrentPosition() - 15000L);
                }
            showInfoBar();
            return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            if (playerControl != null && playerControl.isPlaying()) {
                playerControl.setPosition(playerControl.getCurrentPosition() + 15000L);
            }
            showInfoBar();
            return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onPause()
    {
        // Saves the position while playing or paused midway; a player that never started keeps the
        // older saved position.
        if (playerControl != null) {
            // Saves the position while playing or when paused past 0; a player still at 0 keeps
            // the older saved position.
            if (playerControl.isPlaying() || playerControl.getCurrentPosition() > 0L) {
                Global.setMovieStopped(movie.id, playerControl.getCurrentPosition());
            }
            // The player stops on every pause, so leaving the screen always stops playback.
            playerControl.stop();
        }
        super.onPause();
    }

}
