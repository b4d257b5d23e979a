/*
 * Drives the home screen under Robolectric against a stub server and checks three flows. The
 * favourite buttons open the stored favourites, where a long press removes them. Categories pinned
 * from the movie menu and its sub-menu appear on a new home screen until removed. Provider 3's
 * bouquet screen opens sub-categories and the latest channels. Each test goes through home, which
 * starts the server and signs in before building the activity, and stopServer shuts the server
 * down afterwards.
 */
package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.model.Bouquet;
import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Channel;
import com.syrerix.iplex.model.Movie;
import com.syrerix.iplex.model.Serie;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

/** The home screen: favourite buttons, the main-menu categories, and provider 3's bouquet home. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
   /**
    * Set by home; JUnit makes a new instance for each test, so a test that skips home leaves this
    * null for stopServer.
    */
   private StubServer server;

   @After
   public void stopServer() {
      server.stop();
   }

   private MainActivity home(int providerId) throws Exception {
      server = TestDevice.start();
      server.versionCode = 13;
      TestDevice.signIn(providerId);
      // setup takes the activity through create, start, resume and visible, so its views are
      // attached before the test clicks them.
      return Robolectric.buildActivity(MainActivity.class).setup().get();
   }

   private static View row(RecyclerView list, int position) throws InterruptedException {
      // RecyclerView binds rows during a later layout pass and gives null for a row not yet laid
      // out, so the test waits for the holder.
      TestDevice.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
      return list.findViewHolderForAdapterPosition(position).itemView;
   }

   private static String text(View row) {
      return ((TextView) row.findViewById(R.id.text)).getText().toString();
   }

   /** Answers Yes to the dialog shown, which must have that title. */
   private static void yes(String title) {
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      assertEquals(title, shadowOf(dialog).getTitle().toString());
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // Idling the main looper runs the work posted by the click before the dialog is checked as
      // closed.
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(dialog.isShowing());
   }

   private static Category category(Intent intent) {
      return (Category) intent.getSerializableExtra("CATEGORY");
   }

   @Test
   public void favouriteButtonsOpenTheFavouritesWhereALongPressRemovesThem() throws Exception {
      MainActivity home = home(1);
      home.findViewById(R.id.fav_movies).performClick();
      // With no stored favourites the button only shows a toast and starts no screen.
      assertEquals("You don't have any favorites", ShadowToast.getTextOfLatestToast());
      assertNull(shadowOf(home).getNextStartedActivity());

      Channel channel = new Channel();
      channel.id = 1101;
      channel.title = "FR: Demo Une HD";
      channel.url = server.baseUrl() + "/files/live1101.ts";
      // One channel, one movie and one serie are written straight to the database, so each
      // favourite button has something to open.
      Global.db.insertChannel(channel);
      Movie movie = new Movie();
      movie.id = 2101;
      movie.title = "La Poursuite";
      Global.db.insertMovie(movie);
      Serie serie = new Serie();
      serie.id = 3102;
      serie.title = "Le Village";
      Global.db.insertSeries(serie);

      home.findViewById(R.id.fav_live).performClick();
      LivePlayer live = TestDevice.next(home, LivePlayer.class);
      // Screens opened from the favourites carry category id 0, and the channel comes from the
      // database row.
      assertEquals(0, live.category.id);
      assertEquals(channel.url, live.channelAdapter.channels.get(0).url);
      // The listener is called directly with a null view and position 0, the only channel.
      live.channelList.getOnItemLongClickListener().onItemLongClick(live.channelList, null, 0, 0);
      yes("Remove from favorites");
      assertEquals(0, Global.db.getChannels().size());

      home.findViewById(R.id.fav_movies).performClick();
      MovieActivity movies = TestDevice.next(home, MovieActivity.class);
      assertEquals(0, movies.category.id);
      View poster = row(movies.recyclerView, 0);
      assertEquals("La Poursuite", text(poster));
      assertEquals(View.VISIBLE, poster.findViewById(R.id.grid_fav).getVisibility());
      poster.performLongClick();
      yes("Remove from favorites");
      assertEquals(0, Global.db.getMovies().size());
      // After removal the poster stays in the grid but is rebound without the favourite mark.
      assertEquals(View.GONE, row(movies.recyclerView, 0).findViewById(R.id.grid_fav).getVisibility());

      home.findViewById(R.id.fav_series).performClick();
      SerieActivity series = TestDevice.next(home, SerieActivity.class);
      // The series favourites open with a category of type 3.
      assertEquals(3, series.category.type);
      row(series.recyclerView, 0).performLongClick();
      yes("Remove from favorites");
      assertEquals(0, Global.db.getSeries().size());
   }

   @Test
   public void aCategoryAddedFromTheMenuShowsOnTheHomeScreenUntilRemoved() throws Exception {
      MainActivity first = home(1);
      first.findViewById(R.id.btn_movies).performClick();
      MenuActivity menu = TestDevice.next(first, MenuActivity.class);
      // viewPager is static on MenuActivity and SubMenuActivity; the test waits until its first
      // child exists before pressing it.
      TestDevice.waitFor(() -> MenuActivity.viewPager.getChildCount() > 0);
      MenuActivity.viewPager.getChildAt(0).performLongClick();
      yes("Add to Main Menu");
      // A plain click on the same entry opens its sub-menu, whose first entry is pinned as well.
      MenuActivity.viewPager.getChildAt(0).performClick();
      TestDevice.next(menu, SubMenuActivity.class);
      TestDevice.waitFor(() -> SubMenuActivity.viewPager.getChildCount() > 0);
      SubMenuActivity.viewPager.getChildAt(0).performLongClick();
      yes("Add to Main Menu");

      // A new home screen is built so it loads both pins: row 0 of bouquetList opens category 2,
      // and row 1 opens category 21.
      ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
      MainActivity home = screen.get();
      View bouquet = row(home.bouquetList, 0);
      assertEquals("Films", text(bouquet));
      bouquet.performClick();
      Intent movies = shadowOf(home).getNextStartedActivity();
      assertEquals(MovieActivity.class.getName(), movies.getComponent().getClassName());
      assertEquals(2, category(movies).id);
      // Scrolling first lets row 1 be laid out so the wait in row can end.
      home.bouquetList.scrollToPosition(1);
      row(home.bouquetList, 1).performClick();
      assertEquals(21, category(shadowOf(home).getNextStartedActivity()).id);

      // favoriteList lists the same two pins, with the movie category first.
      View favourite = row(home.favoriteList, 0);
      assertEquals("Films", text(favourite));
      favourite.performClick();
      assertEquals(MovieActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

      // Removing the first pin leaves one entry, the sub-menu's category.
      favourite.performLongClick();
      yes("Remove from favorites");
      assertEquals("Category removed from favorites", ShadowToast.getTextOfLatestToast());
      assertEquals(1, home.favoriteList.getAdapter().getItemCount());
      assertEquals("Action", text(row(home.favoriteList, 0)));

      // The last one removed from the sub-menu is gone when the home screen returns.
      screen.pause();
      SubMenuActivity.viewPager.getChildAt(0).performLongClick();
      yes("Remove from Main Menu");
      // On resume the home screen reloads its pins, so the entry removed while paused is gone; an
      // adapter that was never set also counts as empty.
      screen.resume();
      assertTrue(home.favoriteList.getAdapter() == null || home.favoriteList.getAdapter().getItemCount() == 0);
   }

   @Test
   public void providerThreesBouquetHomeOpensSubCategoriesAndLatestChannels() throws Exception {
      MainActivity home = home(3);
      // For provider 3 the YouTube button opens the channel list screen directly.
      home.findViewById(R.id.btn_youtube).performClick();
      assertEquals(YtChannelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

      home.findViewById(R.id.btn_live).performClick();
      BouquetActivity bouquet = TestDevice.next(home, BouquetActivity.class);
      View main = row(bouquet.mainList, 0);
      assertEquals("Chaînes TV", text(main));
      // Clicking the main entry fills categoryList, whose second row is the sports category.
      main.performClick();
      assertEquals("Sport", text(row(bouquet.categoryList, 1)));

      row(bouquet.categoryList, 1).performClick();
      Intent live = shadowOf(bouquet).getNextStartedActivity();
      assertEquals(LivePlayer.class.getName(), live.getComponent().getClassName());
      // The live player receives both the category, id 12, and its bouquet, id 1.
      assertEquals(12, category(live).id);
      assertEquals(1, ((Bouquet) live.getSerializableExtra("BOUQUET")).id);

      View latest = row(bouquet.latestList, 0);
      assertEquals("UK: Demo Football", text(latest));
      latest.performClick();
      Intent channel = shadowOf(bouquet).getNextStartedActivity();
      assertEquals(ChannelPlayer.class.getName(), channel.getComponent().getClassName());
      // A latest channel is passed as separate id, title, image and url extras rather than as a
      // model object.
      assertEquals(1203, channel.getIntExtra("id", 0));
      assertEquals("UK: Demo Football", channel.getStringExtra("title"));
      assertEquals(server.baseUrl() + "/files/live1203.png", channel.getStringExtra("image"));
      assertEquals(server.baseUrl() + "/files/live1203.ts", channel.getStringExtra("url"));
   }
}
