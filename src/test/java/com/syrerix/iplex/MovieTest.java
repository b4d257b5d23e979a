/*
 * Exercises the movie screens against a StubServer. openCategory() signs in and reaches a category
 * grid through LiveTest.openCategory. play() opens a grid item's details page and presses Play,
 * and titles() reads the grid's current order. The tests check the stream URL handed to the
 * player, the sort, year and search filters, and the resume dialog. The saved position for that
 * dialog is set beforehand through Global.setMovieStarted and setMovieStopped, and read back
 * through getMovieStopped.
 */
package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.syrerix.iplex.model.Movie;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;
import unnamed.VideoPlayerFragment;
import unnamed.VlcFragment;

/** Movies: a category's grid with its filters, the details page and the player with its resume dialog. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {
   private StubServer server;

   @After
   public void stopServer() {
      server.stop();
   }

   private MovieActivity openCategory(int providerId, int page) throws Exception {
      server = TestDevice.start();
      server.versionCode = 13;
      TestDevice.signIn(providerId);
      // 0 selects the VLC-backed player, matching the VlcFragment casts; the resume test switches
      // to 1 after the grid is open.
      Global.player_movies = 0;
      MovieActivity grid = LiveTest.openCategory(R.id.btn_movies, page, MovieActivity.class);
      // Each category used here holds three movies, and waiting for all of them keeps the grid
      // from being read while it is still filling.
      TestDevice.waitFor(() -> grid.adapter.getItemCount() == 3);
      return grid;
   }

   /** Clicks the grid's item n, then the details page's Play once its details came. */
   private MoviePlayer play(MovieActivity grid, int n, String genre) throws Exception {
      RecyclerView list = grid.recyclerView;
      // Without a measure and layout at screen size, the list creates no rows and
      // findViewHolderForAdapterPosition returns null.
      list.measure(1920, 1080);
      list.layout(0, 0, 1920, 1080);
      list.findViewHolderForAdapterPosition(n).itemView.performClick();
      MovieDetailsActivity details = TestDevice.next(grid, MovieDetailsActivity.class);
      // The details come from the server after the page opens. Waiting for the expected genre
      // makes sure Play is pressed on a loaded movie.
      TestDevice.waitFor(() -> genre.equals(details.genreView.getText().toString()));
      assertEquals(genre, details.genreView.getText().toString());
      details.playButton.performClick();
      return TestDevice.next(details, MoviePlayer.class);
   }

   private static List<String> titles(MovieActivity grid) {
      List<String> out = new ArrayList<>();
      for (Object m : grid.adapter.items) out.add(((Movie) m).title);
      return out;
   }

   @Test
   public void aMovieOfTheGridPlaysFromItsDetailsPage() throws Exception {
      MovieActivity grid = openCategory(1, 0);
      assertEquals("Action", ((TextView) grid.findViewById(R.id.path)).getText().toString());
      MoviePlayer player = play(grid, 0, "Action");
      assertEquals("La Poursuite", ((TextView) player.findViewById(R.id.movie_name)).getText().toString());
      assertEquals(server.baseUrl() + "/files/movie2101.mp4", ((VlcFragment) player.playerControl).mediaUrl);
   }

   @Test
   public void theYearSortAndSearchRulesFilterTheGrid() throws Exception {
      MovieActivity grid = openCategory(1, 0);
      Spinner sort = grid.findViewById(R.id.filter_rating);
      Spinner year = grid.findViewById(R.id.filter_year);
      EditText search = grid.findViewById(R.id.search_text);
      // Entries 2 and 3 of the sort spinner give two different orders of the same three titles.
      // settle() lets the grid refilter before it is read.
      sort.setSelection(2);
      TestDevice.settle();
      assertEquals(List.of("Le Dernier Pilote", "La Poursuite", "Opération Minuit"), titles(grid));
      sort.setSelection(3);
      TestDevice.settle();
      assertEquals(List.of("La Poursuite", "Le Dernier Pilote", "Opération Minuit"), titles(grid));

      // The year entry is derived from Global.year as 1 plus its distance from 2021, so with
      // Global.year at 2024 the selection is 4. Only La Poursuite passes that filter.
      year.setSelection(1 + Global.year - 2021);
      TestDevice.settle();
      assertEquals(List.of("La Poursuite"), titles(grid));
      year.setSelection(0);
      // Entry 0 clears the year filter. The upper-case text still finds Le Dernier Pilote, so the
      // search ignores case.
      search.setText("PILOTE");
      TestDevice.settle();
      assertEquals(List.of("Le Dernier Pilote"), titles(grid));
   }

   @Test
   public void xtreamMoviesPlayFromTheServerWithItsDetails() throws Exception {
      MovieActivity grid = openCategory(2, 0);
      MoviePlayer player = play(grid, 1, "Action, Thriller");
      assertEquals(server.baseUrl() + "/xc/movie/demo/demo1234/2102.mp4", ((VlcFragment) player.playerControl).mediaUrl);
   }

   @Test
   public void aMovieStoppedMidwayAsksToResumeBeforePlaying() throws Exception {
      MovieActivity grid = openCategory(1, 0);
      // 1 selects the ExoPlayer-backed VideoPlayerFragment, which is the player whose resume
      // dialog this test answers.
      Global.player_movies = 1;
      Global.setMovieStarted(2103);
      // Marking the movie as started, then stopped at 600000, makes it ask to resume. The same
      // figure comes back from getCurrentPosition once the user accepts.
      Global.setMovieStopped(2103, 600000);
      MoviePlayer player = play(grid, 2, "Action, Aventure");
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      assertEquals("Voulez vous reprendre le film?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
      // No media is set while the dialog is waiting for an answer.
      assertNull(((VideoPlayerFragment) player.playerControl).mediaUri);
      dialog.findViewById(R.id.btn_ok).performClick();
      assertEquals(server.baseUrl() + "/files/movie2103.mp4", ((VideoPlayerFragment) player.playerControl).mediaUri);
      assertEquals(600000, player.playerControl.getCurrentPosition());
      // Seeking while paused, then leaving: the new point is saved and the player released.
      player.playerControl.setPosition(660000);
      ExoPlayer exo = ((VideoPlayerFragment) player.playerControl).player;
      // Driving the screen through pause, stop and destroy is what saves the new point and
      // releases the player, so both checks come after it.
      TestDevice.screen.pause().stop().destroy();
      assertEquals(660000, Global.getMovieStopped(2103));
      Thread playback = exo.getPlaybackLooper().getThread();
      // ExoPlayer's playback thread ends once the player is released. Joining it for up to five
      // seconds gives it time to stop before isAlive is checked.
      playback.join(5000);
      assertFalse(playback.isAlive());

      Global.setMovieStarted(2102);
      Global.setMovieStopped(2102, 300000);
      player = play(grid, 1, "Action, Thriller");
      // Cancel plays the same movie from the start and ignores its saved 300000.
      ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
      assertEquals(server.baseUrl() + "/files/movie2102.mp4", ((VideoPlayerFragment) player.playerControl).mediaUri);
      assertEquals(0, player.playerControl.getCurrentPosition());
   }
}
