/*
 * Holds application-wide state in static fields: the bouquet table, the provider list and the
 * selected provider, device and account strings, the settings read by loadPreferences, and fields
 * for server response data. Per-title playback memory for movies and episodes lives in spGlobal
 * under id-suffixed keys and is written through edGlobal, so both must be assigned before
 * loadPreferences or any of those methods run. The three get*Player methods turn a stored selector
 * into a new player fragment. The rest of the API is native, backed by the library the static
 * block loads.
 */
package com.syrerix.iplex;

import android.content.SharedPreferences;

import com.syrerix.iplex.model.Bouquet;
import com.syrerix.iplex.model.Provider;

import java.util.ArrayList;
import java.util.List;

import unnamed.VlcFragment;
import unnamed.FavoritesDatabase;
import unnamed.PlayerControl;
import unnamed.ObjectArrayList;
import unnamed.VideoPlayerFragment;
import unnamed.AlternatePlayerFragment;

public class Global {
    public static final int BQT_LIVE = 0;
    public static final int BQT_MOVIES = 1;
    public static final int BQT_SERIES = 2;

    /**
     * Bouquet ids are as listed, with 11 unused. Sport, kids and radio carry several drawables
     * each. Settings, search and YouTube open their own activities; all others open MenuActivity.
     */
    public static final List<Bouquet> bouquets = new ObjectArrayList<Bouquet>() {{
        add(new Bouquet(1, R.id.btn_live, "live", "Live", MenuActivity.class, new int[]{
                R.drawable.btn_live,
        }));
        add(new Bouquet(2, R.id.btn_movies, "movies", "Movies", MenuActivity.class, new int[]{
                R.drawable.btn_movies,
        }));
        add(new Bouquet(3, R.id.btn_series, "series", "Series", MenuActivity.class, new int[]{
                R.drawable.btn_series,
        }));
        add(new Bouquet(4, R.id.btn_sport, "sport", "Sport", MenuActivity.class, new int[]{
                R.drawable.btn_sport_1,
                R.drawable.btn_sport_2,
                R.drawable.btn_sport_3,
                R.drawable.btn_sport_4,
                R.drawable.btn_sport_5,
        }));
        add(new Bouquet(5, R.id.btn_kids, "kids", "Kids", MenuActivity.class, new int[]{
                R.drawable.btn_kids_1,
                R.drawable.btn_kids_2,
        }));
        add(new Bouquet(6, R.id.btn_now, "now", "\u064a\u0639\u0631\u0636 \u0627\ufef5\u0646", MenuActivity.class, new int[]{
                R.drawable.btn_now,
        }));
        add(new Bouquet(7, R.id.btn_youtube, "youtube", "YouTube", YtChannelActivity.class, new int[]{
                R.drawable.btn_youtube,
        }));
        add(new Bouquet(8, R.id.btn_radio, "radio", "Radio", MenuActivity.class, new int[]{
                R.drawable.btn_radio_1,
                R.drawable.btn_radio_2,
                R.drawable.btn_radio_3,
        }));
        add(new Bouquet(9, R.id.btn_diwan, "diwan", "Diwan", MenuActivity.class, new int[]{
                R.drawable.btn_diwan,
        }));
        add(new Bouquet(10, R.id.btn_cuisine, "cuisine", "Cuisine", MenuActivity.class, new int[]{
                R.drawable.btn_cuisine,
        }));
        add(new Bouquet(12, R.id.btn_settings, "settings", "Settings", SettingsActivity.class, new int[]{
                R.drawable.btn_settings,
        }));
        add(new Bouquet(13, R.id.btn_search, "search", "Search All", SearchActivity.class, new int[]{
                R.drawable.btn_search,
        }));
    }};

    /**
     * provider is the entry in use; EpisodePlayer reads its type to decide how to load episodes.
     */
    public static ArrayList<Provider> providers = new ArrayList<>();
    public static Provider provider;

    public static FavoritesDatabase db;
    public static String model = "";
    public static String code = "";
    public static String mac = "";
    public static String sn = "";
    public static String xc_host = "";
    public static String xc_user = "";
    public static String xc_pass = "";

    public static String bg_main = null;

    /**
     * spGlobal is read and edGlobal is written. Both are null until assigned, and every preference
     * method below dereferences them.
     */
    public static SharedPreferences spGlobal;
    public static SharedPreferences.Editor edGlobal;

    public static String password = "0000";
    /**
     * Player selectors for live, movies and series: 0, 1 and 2 pick the fragment in the matching
     * get*Player method, and any other value makes it return null.
     */
    public static int player_live = 0;
    public static int player_movies = 0;
    public static int player_series = 0;
    /**
     * Grid column counts default to 6 until loadPreferences overrides them.
     */
    public static int movies_grid_size = 6;
    public static int series_grid_size = 6;

    public static String msg;
    public static int status;
    public static String token;
    public static String expire;
    public static int version;
    public static int year;

    public static native String getCountryFromTitle(String title);

    /**
     * Each call builds a new fragment rather than reusing one, so every caller gets an instance of
     * its own.
     */
    public static PlayerControl getLivePlayer() {
        switch (Global.player_live) {
            case 0: return new VlcFragment();
            case 1: return new VideoPlayerFragment();
            case 2: return new AlternatePlayerFragment();
            default: return null;
        }
    }

    public static PlayerControl getMoviesPlayer() {
        switch (Global.player_movies) {
            case 0: return new VlcFragment();
            case 1: return new VideoPlayerFragment();
            case 2: return new AlternatePlayerFragment();
            default: return null;
        }
    }

    public static PlayerControl getSeriesPlayer() {
        switch (Global.player_series) {
            case 0: return new VlcFragment();
            case 1: return new VideoPlayerFragment();
            case 2: return new AlternatePlayerFragment();
            default: return null;
        }
    }

    static {
        // Runs once when Global is first initialized, which is before any native method here can
        // be called; if the library cannot be loaded, initializing the class fails.
        System.loadLibrary("native-lib");
    }

    /**
     * Reads back the player and grid choices the settings saved; spGlobal must be set.
     */
    public static void loadPreferences() {
        // Each key falls back to the field's current value, so absent keys keep the defaults
        // declared above.
        player_live = spGlobal.getInt("player_live", player_live);
        player_movies = spGlobal.getInt("player_movies", player_movies);
        player_series = spGlobal.getInt("player_series", player_series);
        movies_grid_size = spGlobal.getInt("movies_grid_size", movies_grid_size);
        series_grid_size = spGlobal.getInt("series_grid_size", series_grid_size);
    }

    /**
     * Movies and episodes use separate key prefixes, so ids never collide between them: for id 42
     * the keys are movie_started_42 and episode_started_42.
     */
    public static boolean getMovieStarted(int streamId) {
        String key = "movie_started_" + streamId;
        return spGlobal.getBoolean(key, false);
    }

    public static void setMovieStarted(int streamId) {
        String key = "movie_started_" + streamId;
        edGlobal.putBoolean(key, true);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after sees the new value.
        edGlobal.apply();
    }

    public static long getMovieStopped(int streamId) {
        String key = "movie_stopped_" + streamId;
        return spGlobal.getLong(key, 0);
    }

    public static void setMovieStopped(int streamId, long posMs) {
        String key = "movie_stopped_" + streamId;
        edGlobal.putLong(key, posMs);
        edGlobal.apply();
    }

    public static boolean getEpisodeStarted(int episodeId) {
        String key = "episode_started_" + episodeId;
        return spGlobal.getBoolean(key, false);
    }

    public static void setEpisodeStarted(int episodeId) {
        String key = "episode_started_" + episodeId;
        edGlobal.putBoolean(key, true);
        edGlobal.apply();
    }

    /**
     * Returns 0 when no position was saved, which playEpisode treats like a first play.
     */
    public static long getEpisodeStopped(int episodeId) {
        String key = "episode_stopped_" + episodeId;
        return spGlobal.getLong(key, 0);
    }

    /**
     * Stores a position in milliseconds. EpisodePlayer writes 0 here for an episode left paused,
     * which removes any resume point.
     */
    public static void setEpisodeStopped(int episodeId, long posMs) {
        String key = "episode_stopped_" + episodeId;
        edGlobal.putLong(key, posMs);
        edGlobal.apply();
    }

    public static native String stripTitle(String title);

    public static native String getSeries(int categoryId);
    public static native String getRestore();
    public static native String getYoutubeStreams(int categoryId);
    public static native String getYoutubeCategories();
    public static native String getLiveStreamEpg(int streamId);
    public static native String getLiveCatEpg(int categoryId);
    public static native String getUpdate();
    public static native String getUpdate2();
    public static native String getMovieStreams(int categoryId);
    public static native String changeXtreamPass();
    public static native String changeXtreamBouquet(String bouquetId);
    public static native String getBqtLatest(String bouquetId);
    public static native String getBqtCategories(String bouquetId);
    public static native String getXtreamDetails();
    public static native String getLiveCategories();
    public static native String getMovieCategories();
    public static native String getLogin();
    public static native String getProviders();
    public static native String getMovieDetails(int categoryId);
    public static native String getSerieDetails(int categoryId);
    public static native String getSerieCategories();
    public static native String getSerieEpisodes(int seriesId);
    public static native String getLiveStreams(int categoryId);
    public static native String search(String query);
    public static native String searchMovies(String query);
    public static native String searchSeries(String query);
    public static native String searchLive(String query);
}
