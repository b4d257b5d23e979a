/*
 * Walks the YouTube section from the home screen: channel list, playlist list, a playlist's video
 * grid and YtPlayer, each reached with TestDevice.next after a row click. row() waits for a
 * RecyclerView position to be bound, checks one of its texts and returns the row so it can be
 * clicked.
 */
package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.model.Video;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;
import unnamed.VideoListAdapter;

/** The YouTube section: channels, their playlists, a playlist's videos and the player. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeTest {
   private StubServer server;

   @After
   public void stopServer() {
      server.stop();
   }

   /**
    * findViewHolderForAdapterPosition gives null until the list has loaded and laid out that
    * position, hence the wait; if it never appears, the second lookup throws a
    * NullPointerException.
    */
   private static View row(RecyclerView list, int position, int textId, String text) throws InterruptedException {
      TestDevice.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
      View row = list.findViewHolderForAdapterPosition(position).itemView;
      assertEquals(text, ((TextView) row.findViewById(textId)).getText().toString());
      return row;
   }

   @Test
   public void aPlaylistVideoOpensThePlayerWithItsVideoId() throws Exception {
      server = TestDevice.start();
      server.versionCode = 13;
      TestDevice.signIn(1);
      MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
      home.findViewById(R.id.btn_youtube).performClick();
      YtChannelActivity channels = TestDevice.next(home, YtChannelActivity.class);
      row(channels.categoryList, 1, R.id.video_name, "Cuisine");
      row(channels.categoryList, 0, R.id.video_name, "Musique").performClick();

      YtPlaylistActivity playlists = TestDevice.next(channels, YtPlaylistActivity.class);
      assertEquals("Musique", playlists.titleView.getText().toString());
      row(playlists.categoryList, 1, R.id.video_name, "Concerts");
      row(playlists.categoryList, 0, R.id.video_name, "Clips").performClick();

      YtVideosActivity videos = TestDevice.next(playlists, YtVideosActivity.class);
      assertEquals("Clips", videos.pathView.getText().toString());
      View second = row(videos.videoGrid, 1, R.id.text, "Clip Demo 2");
      assertEquals(2, videos.videoGrid.getAdapter().getItemCount());
      // A row rebound to a video without a logo drops the thumbnail it showed.
      ImageView thumbnail = second.findViewById(R.id.image);
      // Waits for the thumbnail to load, so that the later null check proves the rebind cleared a
      // shown image.
      TestDevice.waitFor(() -> thumbnail.getDrawable() != null);
      assertNotNull(thumbnail.getDrawable());
      VideoListAdapter adapter = (VideoListAdapter) videos.videoGrid.getAdapter();
      ((Video) adapter.videos.get(1)).logo = null;
      // Binds directly on the existing holder, so the same ImageView is reused as it would be on a
      // recycled row.
      adapter.onBindViewHolder(videos.videoGrid.getChildViewHolder(second), 1);
      assertNull(thumbnail.getDrawable());
      row(videos.videoGrid, 0, R.id.text, "Clip Demo 1").performClick();

      YtPlayer player = TestDevice.next(videos, YtPlayer.class);
      // The player is checked only for the Video it was handed: id democlip001 and a watch link
      // built from that id.
      Video video = (Video) player.getIntent().getSerializableExtra("VIDEO");
      assertEquals("democlip001", video.id);
      assertEquals("https://www.youtube.com/watch?v=democlip001", video.link);
   }
}
