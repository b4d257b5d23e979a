/*
 * Drives the live-TV screens end to end under Robolectric, against a StubServer started by each
 * test and stopped after it. Every test signs in to a provider, picks the player kind through
 * Global.player_live, and walks the UI the way a remote would. key() sends a key press, and
 * openCategory() goes from the provider's home through the bouquet menus to a category screen.
 * programme() works out from stubs/data/live.json which guide titles should show at the current
 * time, so the expected titles follow the clock rather than being fixed.
 */
package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.libvlc.MediaPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import stubs.StubServer;
import unnamed.VlcFragment;

/** Live TV: a category's channels with their guide, zapping, favourites, and the single-channel player. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
   /**
    * Set by start() or by the test itself; stopServer() calls stop() on it after every test, so
    * each test has to set it first.
    */
   private StubServer server;

   @After
   public void stopServer() {
      server.stop();
   }

   private void start(int providerId) throws Exception {
      server = TestDevice.start();
      // 13 is the version for which ProviderActivityTest expects no update dialog, so no dialog
      // sits over the screens these tests drive.
      server.versionCode = 13;
      TestDevice.signIn(providerId);
   }

   /** A remote key press, as the device hands it to the screen. */
   static void key(Activity activity, int keyCode) {
      // The down and up events are sent as a pair, as a real key press produces them, so handlers
      // that act on the release fire as well as those that act on the press.
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
   }

   /**
    * From the signed-in provider's home, a bouquet button, then OK on its menu's first page and, for
    * activation-code providers, OK on page `page` of that sub-menu (Xtream menus list the leaf
    * categories themselves: OK on page `page`).
    */
   static <T extends Activity> T openCategory(int button, int page, Class<T> screen) throws Exception {
      // Type 2 marks an Xtream provider. Its home is XcMainActivity, and its menu already lists
      // the leaf categories, so no sub-menu is opened.
      boolean xtream = Global.provider.type == 2;
      Activity home = xtream ? Robolectric.buildActivity(XcMainActivity.class).setup().get()
            : Robolectric.buildActivity(MainActivity.class).setup().get();
      home.findViewById(button).performClick();
      MenuActivity menu = TestDevice.next(home, MenuActivity.class);
      // The pager has no pages until the categories arrive from the server, so a page is chosen
      // only after they have loaded.
      TestDevice.waitFor(() -> menu.categories.size() > 0);
      MenuActivity.viewPager.setCurrentItem(xtream ? page : 0);
      key(menu, KeyEvent.KEYCODE_DPAD_CENTER);
      if (xtream) return TestDevice.next(menu, screen);
      SubMenuActivity subMenu = TestDevice.next(menu, SubMenuActivity.class);
      SubMenuActivity.viewPager.setCurrentItem(page);
      key(subMenu, KeyEvent.KEYCODE_DPAD_CENTER);
      return TestDevice.next(subMenu, screen);
   }

   /** The programme a channel of stubs/data/live.json shows now or next (index 0 or 1). */
   static String programme(int channelId, int index) throws Exception {
      JSONArray live = new JSONArray(Files.readString(Paths.get("stubs/data/live.json")));
      for (int i = 0; i < live.length(); i++) {
         JSONObject channel = live.getJSONObject(i);
         if (channel.getInt("id") != channelId) continue;
         JSONArray all = channel.getJSONArray("programmes");
         // Programmes rotate in half-hour slots counted from the epoch: the seconds divided by
         // 1800 give the current slot, and index 1 gives the next slot. The title is element 0 of
         // the entry at that slot modulo the list length. For example, slot 1000 with 3 programmes
         // gives entry 1 for now and entry 2 for next.
         long slot = System.currentTimeMillis() / 1000 / 1800 + index;
         return all.getJSONArray((int) (slot % all.length())).getString(0);
      }
      // Returns null when no channel in the file has that id.
      return null;
   }

   private static String text(Activity activity, int id) {
      return ((TextView) activity.findViewById(id)).getText().toString();
   }

   @Test
   public void aCategoryListsItsChannelsWithTheGuideAndPlaysTheChosenOne() throws Exception {
      start(1);
      // 0 selects the VLC-backed player, which the casts to VlcFragment below rely on.
      Global.player_live = 0;
      LivePlayer live = openCategory(R.id.btn_live, 0, LivePlayer.class);
      // Channels load asynchronously. This provider's first category holds three channels, 1101 to
      // 1103, and the first one plays as soon as the screen opens.
      TestDevice.waitFor(() -> live.channelAdapter.getCount() == 3);
      assertEquals("France", text(live, R.id.cat_name));
      assertEquals(server.baseUrl() + "/files/live1101.ts", ((VlcFragment) live.playerFragment).mediaUrl);
      assertEquals("1", text(live, R.id.chn_index));
      assertEquals(programme(1101, 0), text(live, R.id.epg_current_title));
      assertEquals(programme(1101, 1), text(live, R.id.epg_next_title));

      // 300 ms in, the list takes the focus: DOWN twice and OK play the third channel in a new
      // fragment; the paused one releases its player.
      MediaPlayer first = ((VlcFragment) live.playerFragment).mediaPlayer;
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
      key(live, KeyEvent.KEYCODE_DPAD_DOWN);
      key(live, KeyEvent.KEYCODE_DPAD_DOWN);
      key(live, KeyEvent.KEYCODE_ENTER);
      assertEquals(server.baseUrl() + "/files/live1103.ts", ((VlcFragment) live.playerFragment).mediaUrl);
      // Running the queued main-thread work lets the replaced fragment finish its teardown before
      // its player is checked.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(first.isReleased());
      assertEquals(programme(1103, 0), text(live, R.id.epg_current_title));

      // RIGHT closes the menu; then UP (the next number) stops at the last channel and DOWN zaps back.
      key(live, KeyEvent.KEYCODE_DPAD_RIGHT);
      assertEquals(View.GONE, live.leftMenu.getVisibility());
      assertEquals(View.VISIBLE, live.infoBar.getVisibility());
      key(live, KeyEvent.KEYCODE_DPAD_UP);
      assertEquals("3", text(live, R.id.chn_index));
      key(live, KeyEvent.KEYCODE_DPAD_DOWN);
      assertEquals(server.baseUrl() + "/files/live1102.ts", ((VlcFragment) live.playerFragment).mediaUrl);
      assertEquals("2", text(live, R.id.chn_index));
   }

   @Test
   public void aLongPressedChannelIsInTheLiveFavourites() throws Exception {
      start(1);
      Global.player_live = 0;
      LivePlayer live = openCategory(R.id.btn_live, 1, LivePlayer.class);
      TestDevice.waitFor(() -> live.channelAdapter.getCount() == 3);
      // The listener is called directly with position 1, the second channel of the second
      // category. The favourites screen later shows this channel as live1202.
      live.channelList.getOnItemLongClickListener().onItemLongClick(live.channelList, null, 1, 1);
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      // The positive button confirms that the channel is added to the live favourites.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

      // A new home screen is built so its fav_live button opens a LivePlayer holding only the
      // favourite channels, here the single channel just added.
      MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
      home.findViewById(R.id.fav_live).performClick();
      LivePlayer favourites = TestDevice.next(home, LivePlayer.class);
      assertEquals(1, favourites.channelAdapter.getCount());
      assertEquals(server.baseUrl() + "/files/live1202.ts", ((VlcFragment) favourites.playerFragment).mediaUrl);
      assertTrue(text(favourites, R.id.chn_name).contains("Demo Sport 2"));
   }

   @Test
   public void xtreamChannelsPlayFromTheServerWithTheShortGuide() throws Exception {
      start(2);
      Global.player_live = 0;
      // Page 1 of an Xtream menu is itself the leaf category. Its first channel, 1201, plays from
      // the server's /xc/live path, with the stream id as the file name.
      LivePlayer live = openCategory(R.id.btn_live, 1, LivePlayer.class);
      TestDevice.waitFor(() -> live.channelAdapter.getCount() == 3);
      assertEquals(server.baseUrl() + "/xc/live/demo/demo1234/1201.ts", ((VlcFragment) live.playerFragment).mediaUrl);
      assertEquals(programme(1201, 0), text(live, R.id.epg_current_title));
      assertEquals(programme(1201, 1), text(live, R.id.epg_next_title));
   }

   @Test
   public void aSearchedChannelPlaysAlone() throws Exception {
      start(1);
      Global.player_live = 0;
      MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
      home.findViewById(R.id.btn_search).performClick();
      SearchActivity search = TestDevice.next(home, SearchActivity.class);
      search.searchText.setText("football");
      search.liveButton.performClick();
      // The adapter is set only once the search answers, so it is checked for null before its
      // single result is counted.
      TestDevice.waitFor(() -> search.mainList.getAdapter() != null && search.mainList.getAdapter().getItemCount() == 1);
      // Measuring and laying out the list at screen size makes it create its row views. Without
      // this step, findViewHolderForAdapterPosition returns null.
      search.mainList.measure(1920, 1080);
      search.mainList.layout(0, 0, 1920, 1080);
      search.mainList.findViewHolderForAdapterPosition(0).itemView.performClick();
      // A search result opens the single-channel ChannelPlayer rather than LivePlayer.
      ChannelPlayer player = TestDevice.next(search, ChannelPlayer.class);
      assertEquals(server.baseUrl() + "/files/live1203.ts", ((VlcFragment) player.playerFragment).mediaUrl);
   }
}
