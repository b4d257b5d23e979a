/*
 * Plays the episodes of one Serie passed in through the launching intent, with a left menu of
 * season and episode lists and an info bar of progress controls over the video. Choosing an
 * episode runs playEpisode, which saves where the current episode stopped, gets a new player
 * fragment from Global, swaps it into videoContainer, and then either starts from the beginning or
 * offers to resume. That choice rests on per-episode flags and positions kept in Global's
 * preferences. The player field stays null until the first episode is chosen, and showControls,
 * onBackPressed and onKeyDown all branch on it and on whether leftMenu is visible. onPause writes
 * the position back and stops the player.
 */
package com.syrerix.iplex;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Episode;
import com.syrerix.iplex.model.Season;
import com.syrerix.iplex.model.Serie;

import java.util.ArrayList;

import unnamed.IntentExtras;
import unnamed.SeasonAdapter;
import unnamed.StringFormat;
import unnamed.EpisodeAdapter;
import unnamed.PlayerClickListener;
import unnamed.PlayerControl;
import unnamed.SeekBarProgressListener;
import unnamed.PlayerControlListener;
import unnamed.ResumeDialogListener;
import unnamed.HideTimer;
import unnamed.ListItemClickListener;
import unnamed.ListKeyListener;
import unnamed.TouchHandler;
import unnamed.PlayerGestureListener;
import unnamed.LoginTask;

public class EpisodePlayer extends AppCompatActivity {

    /**
     * Holds the episodes shown in episodeList; currentIndex indexes into its items, so the list
     * order is also the order that the up and down keys step through.
     */
    public EpisodeAdapter episodeAdapter;

    /**
     * Season entries built by loadSeasons, starting with the number-0 entry that comes before
     * every real season.
     */
    public final ArrayList<Season> seasons = new ArrayList<>();
    public SeasonAdapter seasonAdapter;

    public Serie serie;

    public ListView seasonList;
    public ListView episodeList;

    public LinearLayout leftMenu;
    public LinearLayout infoBar;
    public FrameLayout videoContainer;

    public TextView currentTimeView;
    public TextView durationView;
    public SeekBar progressBar;

    public ImageView episodeLogoView;
    public TextView titleView;
    public TextView episodeNameView;

    /**
     * Null until the first playEpisode call; each later call replaces it with a fresh instance
     * from Global.getSeriesPlayer.
     */
    public PlayerControl player;

    public HideTimer infoTimer;
    public ImageView playIcon;

    public AudioManager audioManager;
    public View operationOverlay;
    public ImageView operationPercent;
    public ImageView operationBg;
    public GestureDetector gestureDetector;
    public HideTimer overlayTimer;
    /**
     * Position in episodeAdapter of the episode now loaded, or -1 before any has been played;
     * onKeyDown checks for -1 before stepping to the next episode.
     */
    public int currentIndex = -1;
    /**
     * Set from the music stream in onCreate together with maxVolume, and brightness starts at 0.5
     * there.
     */
    public int currentVolume = -1;
    public int maxVolume;
    public float brightness = -1f;

    /**
     * Stops infoTimer as well as hiding the bar; only showControls starts the timer again.
     */
    public final void hideInfoBar() {
        infoTimer.cancel();
        infoBar.setVisibility(View.GONE);
    }

    /**
     * With a player, swaps the menu for the info bar and restarts infoTimer only when timeOut is
     * true. Without one there is nothing to control, so the menu comes back and takes focus
     * instead.
     */
    public final void showControls(boolean timeOut) {
        infoTimer.cancel();
        if (player != null) {
            leftMenu.setVisibility(View.GONE);
            infoBar.setVisibility(View.VISIBLE);
            if (timeOut) {
                infoTimer.start();
            }
        } else {
            infoBar.setVisibility(View.GONE);
            leftMenu.setVisibility(View.VISIBLE);
            leftMenu.requestFocus();
        }
    }

    /**
     * While a player exists, back steps out one layer at a time. An open menu gives way to the
     * info bar, a visible info bar is hidden, and the activity handles back itself only when both
     * are gone. Before any episode is played, back leaves at once.
     */
    @Override
    public final void onBackPressed() {
        if (player != null) {
            if (leftMenu.getVisibility() == View.VISIBLE) {
                showControls(true);
            } else if (infoBar.getVisibility() == View.VISIBLE) {
                hideInfoBar();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the season list from serie.episodes in the order given, adding an entry only when an
     * episode's season number is higher than any seen before. For seasons 1, 1, 2, 3 the list
     * becomes the number-0 entry, then 1, 2 and 3. For seasons 2, 1 the 1 is skipped because it is
     * not higher than 2.
     */
    public final void loadSeasons() {
        Season firstSeason = new Season();
        // Number 0 marks the entry titled ALL; since lastSeason starts at 0, an episode with
        // season 0 or below never adds an entry of its own.
        firstSeason.number = 0;
        firstSeason.title = "ALL";

        this.seasons.add(firstSeason);

        int lastSeason = 0;
        for (int i = 0; i < serie.episodes.size(); ++i) {
            Episode episode = serie.episodes.get(i);
            int number = episode.season;
            if (number > lastSeason) {
                lastSeason = number;

                Season season = new Season();
                season.number = number;
                season.title = StringFormat.concat("S ", number);

                this.seasons.add(season);
            }
        }

        this.seasonAdapter = new SeasonAdapter(this);
        this.seasonAdapter.items.addAll(this.seasons);

        // Row 0 is selected and checked so the ALL entry is marked at start; its checked position
        // is what onKeyDown restores when the menu reopens.
        this.seasonList.setAdapter(this.seasonAdapter);
        this.seasonList.setSelection(0);
        this.seasonList.setItemChecked(0, true);
    }

    /**
     * Loads the episode at index into a new player. The order of steps matters: the first block
     * must still read the old currentIndex to save where the previous episode stopped.
     */
    public final void playEpisode(int index) {
        if (player != null) {
            Episode episode = episodeAdapter.items.get(currentIndex);
            if (episode != null) {
                // A playing episode keeps its position. One that is paused or stopped is saved as
                // 0, so getEpisodeStopped returns 0 for it and the next visit starts over without
                // a resume prompt.
                if (player.isPlaying()) {
                    Global.setEpisodeStopped(episode.id, player.getCurrentPosition());
                } else {
                    Global.setEpisodeStopped(episode.id, 0);
                }
            }
        }

        Episode episode = episodeAdapter.items.get(index);
        // Returns before the old player is replaced, so a null entry leaves the previous fragment
        // in place.
        if (episode == null) {
            return;
        }

        player = Global.getSeriesPlayer();
        if (player != null) {
            player.setListener(new PlayerControlListener(this, 0));
        }
        // The PlayerControl is cast to Fragment and replaces the fragment in videoContainer, so
        // each episode plays in its own player instance.
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.videoContainer, (Fragment) player)
                .commit();

        hideInfoBar();
        episodeNameView.setText(episode.title);

        // Set only after the save step above has used the previous value.
        currentIndex = index;

        boolean episodeStarted = Global.getEpisodeStarted(episode.id);
        // The first play of an episode marks it started and plays from the beginning; later plays
        // look at the saved stop position.
        if (!episodeStarted) {
            Global.setEpisodeStarted(episode.id);

            player.setSource(3, episode.url);
            player.onResume();
        } else {
            long stopped = Global.getEpisodeStopped(episode.id);
            // A position above 0 opens the resume dialog, whose cancel and ok buttons get
            // ResumeDialogListener with 0 and 1. This branch itself calls neither setSource nor
            // onResume.
            if (stopped > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.resume_dialog, null);

                TextView message = dialogView.findViewById(R.id.message);
                message.setText("Voulez vous reprendre l'\u00e9pisode?");

                builder.setView(dialogView);
                AlertDialog dialog = builder.create();

                Button cancelButton = dialogView.findViewById(R.id.btn_cancel);
                cancelButton.setOnClickListener(new ResumeDialogListener(this, episode, dialog, 0));

                Button okButton = dialogView.findViewById(R.id.btn_ok);
                okButton.setOnClickListener(new ResumeDialogListener(this, episode, dialog, 1));

                dialog.show();
            } else {
                player.setSource(3, episode.url);
                player.onResume();
            }
        }
    }

    /**
     * Reads the Serie, wires every view and listener, then fills the lists according to
     * Global.provider.type. The screen opens on the left menu because no player exists yet.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Android 13 the Serie is read through IntentExtras; older versions read the
        // serializable extra under the SERIE key directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serie = (Serie) IntentExtras.getSerie(getIntent());
        } else {
            serie = (Serie) getIntent().getSerializableExtra("SERIE");
        }

        // Without a Serie there is nothing to list, so the activity closes before inflating its
        // layout.
        if (serie == null) {
            finish();
            return;
        }

        setContentView(R.layout.episode_player);

        videoContainer = this.findViewById(R.id.videoContainer);

        leftMenu = this.findViewById(R.id.left_menu);
        episodeList = this.findViewById(R.id.list_episode);
        seasonList = this.findViewById(R.id.list_season);

        infoBar = this.findViewById(R.id.info_bar);
        currentTimeView = this.findViewById(R.id.tvVideoCurrent);
        currentTimeView.setText("");
        durationView = this.findViewById(R.id.tvVideoDuration);
        durationView.setText("");
        progressBar = this.findViewById(R.id.sbPlayerProgress);

        progressBar.setProgress(0);

        titleView = this.findViewById(R.id.title);
        episodeNameView = this.findViewById(R.id.episode_name);
        episodeLogoView = this.findViewById(R.id.episode_logo);
        Glide.with(this).load(serie.image).into(episodeLogoView);

        infoTimer = new HideTimer(this, 3600L, 300L, 0);

        titleView.setText(serie.title);

        episodeAdapter = new EpisodeAdapter(this);
        episodeList.setAdapter(episodeAdapter);
        episodeList.requestFocus();
        episodeList.setOnItemClickListener(new ListItemClickListener(this, 0));
        seasonList.setOnItemClickListener(new ListItemClickListener(this, 1));

        seasonList.setOnKeyListener(new ListKeyListener(this, 0));
        episodeList.setOnKeyListener(new ListKeyListener(this, 1));

        videoContainer.setOnClickListener(new PlayerClickListener(this, 2));

        operationOverlay = findViewById(R.id.operation_volume_brightness);
        operationPercent = findViewById(R.id.operation_percent);
        operationBg = findViewById(R.id.operation_bg);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Both the maximum and the current volume come from the music stream.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = 0.5f;

        gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, 0));
        overlayTimer = new HideTimer(this, 1500L, 500L, 1);
        videoContainer.setOnTouchListener(new TouchHandler(this, 0));

        findViewById(R.id.btnPrev).setOnClickListener(new PlayerClickListener(this, 3));
        findViewById(R.id.btnNext).setOnClickListener(new PlayerClickListener(this, 0));
        playIcon = this.findViewById(R.id.btnPlay);
        playIcon.setOnClickListener(new PlayerClickListener(this, 1));
        progressBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this, 0));

        // Type 1 runs LoginTask and fills nothing here. Type 2 builds the seasons and lists every
        // episode of the Serie at once. Any other type leaves both lists empty.
        switch (Global.provider.type) {
            case 1: {
                LoginTask loginTask = new LoginTask(this, 0);
                loginTask.execute(new String[0]);
            } break;
            case 2: {
                loadSeasons();

                episodeAdapter.items.addAll(serie.episodes);
                episodeAdapter.notifyDataSetChanged();
                episodeList.requestFocus();
            } break;
            default: break;
        }

        // No episode is playing yet, so the info bar is hidden and the menu takes focus, and the
        // user must pick an episode first.
        hideInfoBar();
        infoTimer.cancel();
        infoBar.setVisibility(View.GONE);

        leftMenu.setVisibility(View.VISIBLE);
        leftMenu.requestFocus();
    }

    /**
     * Reads the code from event rather than from the keyCode argument. With the menu open, d-pad
     * keys break out of the switch so super.onKeyDown handles them as list navigation; with the
     * menu closed they switch episodes or seek. Every case that returns true consumes the key,
     * even when nothing happens because no player exists.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP: {
                if (leftMenu.getVisibility() == View.VISIBLE) {
                    break;
                } else {
                    // Up moves to the next entry (currentIndex + 1), and only when one exists:
                    // with 5 episodes and currentIndex 4, 5 is not below 5, so nothing plays.
                    if (currentIndex != -1) {
                        int count = episodeList.getCount();
                        if (currentIndex + 1 < count) {
                            episodeList.setSelection(currentIndex + 1);
                            episodeList.setItemChecked(currentIndex + 1, true);

                            playEpisode(currentIndex + 1);
                        }
                    }
                }
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                if (leftMenu.getVisibility() == View.VISIBLE) {
                    break;
                } else {
                    // Down moves to the previous entry and never goes below index 0.
                    if (currentIndex > 0) {
                        episodeList.setSelection(currentIndex - 1);
                        episodeList.setItemChecked(currentIndex - 1, true);

                        playEpisode(currentIndex - 1);
                    }
                }
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                if (leftMenu.getVisibility() == View.VISIBLE) {
                    break;
                } else {
                    if (player != null) {
                        // Seeks back 15000 ms, clamped at 0: from 9000 the target -6000 becomes 0.
                        long position = player.getCurrentPosition() - 15000;
                        if (position < 0) {
                            position = 0;
                        }
                        player.setPosition(position);
                        showControls(true);
                    }
                }
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                if (leftMenu.getVisibility() == View.VISIBLE) {
                    break;
                } else {
                    if (player != null) {
                        long position = player.getCurrentPosition() + 15000;
                        // Seeks forward 15000 ms only when the target is before the end. At 100000
                        // of a 110000 duration, the target 115000 is skipped, yet the controls are
                        // still shown.
                        if (position < player.getDuration()) {
                            player.setPosition(position);
                        }
                        showControls(true);
                    }
                }
                return true;
            }
            // Center toggles play and pause whatever the menu state.
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                    showControls(true);
                }
                return true;
            }
            // Media keys act only when the state would change, and they are consumed even without
            // a player.
            case KeyEvent.KEYCODE_MEDIA_PLAY: {
                if (player != null && !player.isPlaying()) {
                    player.play();
                }
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_STOP: {
                if (player != null && player.isPlaying()) {
                    player.stop();
                }
                return true;
            }
            // Info shows the controls and then breaks, so super.onKeyDown still receives the key.
            case KeyEvent.KEYCODE_INFO: {
                showControls(true);
            } break;
            case KeyEvent.KEYCODE_ENTER:
            // Enter and Menu toggle the left menu. With the menu open it closes only when a player
            // exists; otherwise the key is consumed with no change.
            case KeyEvent.KEYCODE_MENU: {
                if (leftMenu.getVisibility() == View.VISIBLE) {
                    if (player != null) {
                        leftMenu.setVisibility(View.GONE);
                        showControls(true);
                    }
                } else {
                    // Reopening the menu scrolls both lists back to their checked rows and gives
                    // focus to the episode list.
                    hideInfoBar();
                    leftMenu.setVisibility(View.VISIBLE);

                    int itemCheckedPosition = seasonList.getCheckedItemPosition();
                    seasonList.setSelection(itemCheckedPosition);

                    itemCheckedPosition = episodeList.getCheckedItemPosition();
                    episodeList.setSelection(itemCheckedPosition);
                    episodeList.requestFocus();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the stop position when the player is playing or has moved past 0, then stops it. The
     * saved value is what playEpisode later reads to decide on the resume dialog.
     */
    @Override
    public final void onPause() {
        if (player != null) {
            if (player.isPlaying() || player.getCurrentPosition() > 0L) {
                Episode episode = episodeAdapter.items.get(currentIndex);
                if (episode != null) {
                    Global.setEpisodeStopped(episode.id, player.getCurrentPosition());
                }
            }
            player.stop();
        }
        super.onPause();
    }
}
