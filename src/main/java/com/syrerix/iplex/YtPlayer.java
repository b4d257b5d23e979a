/*
 * Plays one video from the intent in a YouTubePlayerView; with no video extra the screen stays as
 * inflated. The view is initialized by hand so that IFramePlayerOptions with controls(1) and a
 * YtPlayerListener with mode 2 are passed along with video.id.
 */
package com.syrerix.iplex;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.model.Video;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import unnamed.IntentExtras;
import unnamed.YtPlayerListener;

public class YtPlayer extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player);

        Video video;
        // From API 33 the video is read through IntentExtras; older versions read the VIDEO key
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            video = (Video) IntentExtras.getVideo(getIntent());
        } else {
            video = (Video) getIntent().getSerializableExtra("VIDEO");
        }

        if (video != null) {
            YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
            youTubePlayerView.setEnableAutomaticInitialization(false);
            // Registered as a lifecycle observer so the player view receives this activity's
            // lifecycle events.
            getLifecycle().addObserver(youTubePlayerView);

            // controls(1) shows the player's own on-screen controls.
            IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder().controls(1).build();
            YtPlayerListener playerListener = new YtPlayerListener(this, 2);
            String videoId = video.id;
            // Manual initialization is only allowed while automatic initialization is disabled
            if (youTubePlayerView.getEnableAutomaticInitialization()) {
                throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
            }
            youTubePlayerView.initialize(playerListener, true, playerOptions, videoId);
        }
    }
}
