/*
 * Exercises the settings screen through the real activities: open() signs in provider 1, reaches
 * SettingsActivity from the home screen and lets it settle, page() switches the left menu to a
 * page, and text() reads a label. The tests change spinners and buttons on those pages, then check
 * what Global or the screen shows, with the first test calling TestDevice.signIn again so that
 * Global.loadPreferences reads the stored choices back from the provider's preferences file.
 */
package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;
import unnamed.VideoPlayerFragment;

/** Settings, opened from the home screen's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
   private StubServer server;

   @After
   public void stopServer() {
      server.stop();
   }

   /**
    * Sets versionCode 13 before sign-in, unlike withoutABouquetTheScreenCloses, which leaves the
    * server's default value; the server is kept in the field so stopServer can stop it.
    */
   private SettingsActivity open() throws Exception {
      server = TestDevice.start();
      server.versionCode = 13;
      TestDevice.signIn(1);
      MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
      home.findViewById(R.id.btn_settings).performClick();
      SettingsActivity settings = TestDevice.next(home, SettingsActivity.class);
      TestDevice.settle();
      return settings;
   }

   /** Clicks item `position` of the settings menu and waits for its page. */
   private static void page(SettingsActivity settings, int position) throws Exception {
      // The position is used both as the row index among the ListView's children and as the
      // adapter position, which only match while the menu's first visible row is item 0.
      ListView menu = settings.findViewById(R.id.setting_list);
      menu.performItemClick(menu.getChildAt(position), position, position);
      TestDevice.settle();
   }

   private static String text(SettingsActivity settings, int id) {
      return ((TextView) settings.findViewById(id)).getText().toString();
   }

   @Test
   public void aChosenPlayerAndGridSizeAreReadBackAtTheNextLogin() throws Exception {
      SettingsActivity settings = open();
      assertEquals("Status: Active", text(settings, R.id.account_status));

      // Spinner positions 1 and 4 are expected to come back as player_movies 1 (a
      // VideoPlayerFragment) and series_grid_size 8, while the live player and movie grid keep 0
      // and 6, so only the touched settings change.
      page(settings, 1);
      ((Spinner) settings.findViewById(R.id.spinner_movies)).setSelection(1);
      page(settings, 2);
      ((Spinner) settings.findViewById(R.id.spinner_series)).setSelection(4);
      // Runs the main looper so the spinner selections are handled before Global is overwritten
      // below.
      TestDevice.settle();

      // A new start of the app: the defaults, then the login reads the provider's preferences.
      Global.player_movies = 0;
      // Both fields are reset to values other than the expected ones, so the assertions show that
      // signIn's loadPreferences replaced them.
      Global.series_grid_size = 6;
      TestDevice.signIn(1);
      assertEquals(1, Global.player_movies);
      assertTrue(Global.getMoviesPlayer() instanceof VideoPlayerFragment);
      assertEquals(8, Global.series_grid_size);
      assertEquals(0, Global.player_live);
      assertEquals(6, Global.movies_grid_size);
   }

   /**
    * Here the server keeps its default versionCode and nothing is settled: setup() alone must
    * leave the activity finishing.
    */
   @Test
   public void withoutABouquetTheScreenCloses() throws Exception {
      server = TestDevice.start();
      TestDevice.signIn(1);
      assertTrue(Robolectric.buildActivity(SettingsActivity.class).setup().get().isFinishing());
   }

   /**
    * The password apply button must replace the password with eight digits, and bouquet position 2
    * must show as "Series" when the page is opened again, with the old password still gone.
    */
   @Test
   public void theXtreamPageShowsTheAccountAndChangesItsPasswordAndBouquet() throws Exception {
      SettingsActivity settings = open();
      page(settings, 3);
      TestDevice.waitFor(() -> text(settings, R.id.xtream_user).equals("User: demo"));
      assertEquals("Host: " + server.baseUrl() + "/xc", text(settings, R.id.xtream_host));
      assertEquals("Password: demo1234", text(settings, R.id.xtream_pass));

      settings.findViewById(R.id.xtream_pass_apply).performClick();
      TestDevice.waitFor(() -> !text(settings, R.id.xtream_pass).equals("Password: demo1234"));
      assertTrue(text(settings, R.id.xtream_pass).matches("Password: \\d{8}"));

      Spinner bouquet = settings.findViewById(R.id.xtream_bouquet);
      assertEquals(0, bouquet.getSelectedItemPosition());
      bouquet.setSelection(2);
      settings.findViewById(R.id.xtream_bouquet_apply).performClick();
      TestDevice.settle();
      page(settings, 3);
      TestDevice.waitFor(() -> text(settings, R.id.xtream_user).equals("User: demo"));
      assertEquals("Series", ((Spinner) settings.findViewById(R.id.xtream_bouquet)).getSelectedItem());
      assertNotEquals("Password: demo1234", text(settings, R.id.xtream_pass));
   }
}
