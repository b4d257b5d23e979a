package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;
import unnamed.VlcFragment;

/** Series: grid, details page, and the episode player with its seasons, next episode and resume dialog. */
@RunWith(RobolectricTestRunner.class)
public class SerieTest {
   private StubServer server;

   @After
   public void stopServer() {
      // Every test calls openFirstSerie first, so server is always set.
      server.stop();
   }

   /** The first serie of the provider's first series category, from its details page to the episode player. */
   private EpisodePlayer openFirstSerie(int providerId) throws Exception {
      server = TestDevice.start();
      server.versionCode = 13;
      TestDevice.signIn(providerId);
      // Series player 0 gives the VlcFragment that url() casts to.
      Global.player_series = 0;
      SerieActivity grid = LiveTest.openCategory(R.id.btn_series, 0, SerieActivity.class);
      // The first series category holds two series.
      TestDevice.waitFor(() -> grid.adapter.getItemCount() == 2);
      RecyclerView list = grid.recyclerView;
      // View holders exist only after measure and layout.
      list.measure(1920, 1080);
      list.layout(0, 0, 1920, 1080);
      list.findViewHolderForAdapterPosition(0).itemView.performClick();
      SerieDetailsActivity details = TestDevice.next(grid, SerieDetailsActivity.class);
      TestDevice.waitFor(() -> "Drame".equals(details.genreView.getText().toString()));
      assertEquals("Hôpital Central", details.titleView.getText().toString());
      assertEquals("Drame", details.genreView.getText().toString());
      details.playButton.performClick();
      EpisodePlayer player = TestDevice.next(details, EpisodePlayer.class);
      // Episodes load after the player opens; four are listed under "ALL".
      TestDevice.waitFor(() -> player.episodeAdapter.getCount() == 4);
      return player;
   }

   private static String url(EpisodePlayer player) {
      return ((VlcFragment) player.player).mediaUrl;
   }

   @Test
   public void theEpisodePlayerListsSeasonsAndEpisodesAndPlaysTheChosenOne() throws Exception {
      EpisodePlayer player = openFirstSerie(1);
      // Three entries: "ALL" first, then the seasons, so index 2 is "S 2".
      assertEquals(3, player.seasonAdapter.getCount());
      assertEquals("S 2", player.seasonAdapter.items.get(2).title);
      // A single Enter here already starts the first episode.
      LiveTest.key(player, KeyEvent.KEYCODE_ENTER);
      assertEquals(server.baseUrl() + "/files/episode310111.mp4", url(player));
      assertEquals("Épisode 1", ((TextView) player.findViewById(R.id.episode_name)).getText().toString());
   }

   @Test
   public void xtreamEpisodesPlayInTurnAndAStoppedOneAsksToResume() throws Exception {
      EpisodePlayer player = openFirstSerie(2);
      // Set before playback starts, so reaching 310112 opens the resume dialog.
      Global.setEpisodeStarted(310112);
      Global.setEpisodeStopped(310112, 90000);
      // Here the season list has the focus: OK on "ALL" moves to the episodes, OK plays the first.
      assertTrue(player.seasonList.isFocused());
      LiveTest.key(player, KeyEvent.KEYCODE_ENTER);
      LiveTest.key(player, KeyEvent.KEYCODE_ENTER);
      assertEquals(server.baseUrl() + "/xc/series/demo/demo1234/310111.mp4", url(player));

      // The end of an episode (state 5, as the player reports it) moves to the next, which was
      // stopped midway: the resume dialog comes first.
      ((VlcFragment) player.player).callback.setPlayState(5);
      // currentIndex is zero-based: 1 is the second episode, 310112.
      assertEquals(1, player.currentIndex);
      // The next episode loads only once the dialog is answered.
      assertNull(url(player));
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertEquals("Voulez vous reprendre l'épisode?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
      dialog.findViewById(R.id.btn_ok).performClick();
      assertEquals(server.baseUrl() + "/xc/series/demo/demo1234/310112.mp4", url(player));

      // After the last episode nothing follows.
      player.episodeList.performItemClick(null, 3, 3);
      ((VlcFragment) player.player).callback.setPlayState(5);
      // Index and URL stay on the fourth episode; playback does not wrap to the first.
      assertEquals(3, player.currentIndex);
      assertEquals(server.baseUrl() + "/xc/series/demo/demo1234/310122.mp4", url(player));
   }
}
