/*
 * Drives SearchActivity after signing in to the first provider. search() types words, presses the
 * live, movie or series button, and returns the first row once the matching adapter is in place.
 * toggle() long-presses a row and confirms the dialog. The tests check what each result opens and
 * with which extras, how a movie row is rebound, and that favourites added or removed are stored
 * in Global.db.
 */
package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.model.Channel;
import com.syrerix.iplex.model.Movie;
import com.syrerix.iplex.model.Serie;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;
import unnamed.ChannelAdapter;
import unnamed.MovieSearchAdapter;
import unnamed.SerieSearchAdapter;

/** The search screen: live, movie and series searches, their results and favourite toggles. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
   private StubServer server;

   @After
   public void stopServer() {
      server.stop();
   }

   private SearchActivity open() throws Exception {
      server = TestDevice.start();
      server.versionCode = 13;
      TestDevice.signIn(1);
      MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
      home.findViewById(R.id.btn_search).performClick();
      return TestDevice.next(home, SearchActivity.class);
   }

   /** Types the words, presses the search button and returns the first result row. */
   private static View search(SearchActivity search, String words, View button, Class<?> adapter, int results)
         throws InterruptedException {
      search.searchText.setText(words);
      button.performClick();
      RecyclerView list = search.mainList;
      // The list keeps the previous search's adapter until the new one is set. Waiting for an
      // instance of the expected adapter class keeps an earlier search's rows from being read, and
      // the holder check makes sure the first row exists.
      TestDevice.waitFor(() -> adapter.isInstance(list.getAdapter()) && list.findViewHolderForAdapterPosition(0) != null);
      assertEquals(results, list.getAdapter().getItemCount());
      return list.findViewHolderForAdapterPosition(0).itemView;
   }

   @Test
   public void eachSearchListsItsResultsAndOpensTheChosenOne() throws Exception {
      SearchActivity search = open();
      View channel = search(search, "demo sport", search.liveButton, ChannelAdapter.class, 2);
      assertEquals("FR: Demo Sport 1 HD", ((TextView) channel.findViewById(R.id.text)).getText().toString());
      channel.performClick();
      // Clicking a channel result starts ChannelPlayer with the channel's id, title and stream URL
      // passed as extras.
      Intent player = shadowOf(search).getNextStartedActivity();
      assertEquals(ChannelPlayer.class.getName(), player.getComponent().getClassName());
      assertEquals(1201, player.getIntExtra("id", 0));
      assertEquals("FR: Demo Sport 1 HD", player.getStringExtra("title"));
      assertEquals(server.baseUrl() + "/files/live1201.ts", player.getStringExtra("url"));

      search(search, "Opération", search.movieButton, MovieSearchAdapter.class, 1).performClick();
      Intent details = shadowOf(search).getNextStartedActivity();
      assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
      // The movie result passes the whole Movie as a serializable extra, with year as a string and
      // rating as a double.
      Movie movie = (Movie) details.getSerializableExtra("MOVIE");
      assertEquals(2102, movie.id);
      assertEquals("2022", movie.year);
      assertEquals(6.8, movie.rating, 0.0);

      search(search, "village", search.serieButton, SerieSearchAdapter.class, 1).performClick();
      details = shadowOf(search).getNextStartedActivity();
      assertEquals(SerieDetailsActivity.class.getName(), details.getComponent().getClassName());
      assertEquals(3102, ((Serie) details.getSerializableExtra("SERIE")).id);

      // Clicking the logo closes the search screen.
      search.logoView.performClick();
      assertTrue(search.isFinishing());
   }

   @Test
   public void aRowReboundToAMovieWithoutImageDropsThePosterItShowed() throws Exception {
      SearchActivity search = open();
      View row = search(search, "Opération", search.movieButton, MovieSearchAdapter.class, 1);
      ImageView poster = row.findViewById(R.id.image);
      // The poster loads after the row is bound. Waiting for it makes sure there is a drawable for
      // the rebind to clear.
      TestDevice.waitFor(() -> poster.getDrawable() != null);
      assertNotNull(poster.getDrawable());
      MovieSearchAdapter adapter = (MovieSearchAdapter) search.mainList.getAdapter();
      ((Movie) adapter.movies.get(0)).image = null;
      // Rebinding the same holder to a movie with no image has to clear the drawable left by the
      // previous bind.
      adapter.onBindViewHolder(search.mainList.getChildViewHolder(row), 0);
      assertNull(poster.getDrawable());
   }

   /** Long-presses the row and answers Yes; returns the row's favourite mark once redrawn. */
   private static View toggle(SearchActivity search, View row, String title) {
      row.performLongClick();
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      assertEquals(title, shadowOf(dialog).getTitle().toString());
      // Yes confirms the toggle. Idling the main looper lets the list redraw before the mark is
      // read.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The holder is looked up again after the redraw instead of reusing the row that was passed
      // in.
      return search.mainList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_fav);
   }

   @Test
   public void aLongPressOnAResultTogglesItsFavourite() throws Exception {
      SearchActivity search = open();
      View channel = search(search, "demo sport", search.liveButton, ChannelAdapter.class, 2);
      assertEquals(View.VISIBLE, toggle(search, channel, "Add to favorites").getVisibility());
      // The added channel becomes the first stored favourite.
      assertEquals(1201, ((Channel) Global.db.getChannels().get(0)).id);
      // The row is fetched again after the redraw, before the second long press, whose dialog now
      // offers removal.
      channel = search.mainList.findViewHolderForAdapterPosition(0).itemView;
      assertEquals(View.GONE, toggle(search, channel, "Remove from favorites").getVisibility());
      // Removing the favourite leaves no channel stored.
      assertEquals(0, Global.db.getChannels().size());

      View movie = search(search, "Opération", search.movieButton, MovieSearchAdapter.class, 1);
      assertEquals(View.VISIBLE, toggle(search, movie, "Add to favorites").getVisibility());
      assertEquals(2102, ((Movie) Global.db.getMovies().get(0)).id);

      View serie = search(search, "village", search.serieButton, SerieSearchAdapter.class, 1);
      assertEquals(View.VISIBLE, toggle(search, serie, "Add to favorites").getVisibility());
      assertEquals(3102, ((Serie) Global.db.getSeries().get(0)).id);
   }
}
