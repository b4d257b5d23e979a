package com.syrerix.iplex;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import unnamed.PlayerControl;

/**
 * Plays one channel from the extras title, image and url (live search results and "latest"
 * live items) through the live player setting, in LivePlayer's layout with its channel list left
 * hidden. OK, ENTER and INFO show or hide the info bar.
 */
public class ChannelPlayer extends AppCompatActivity {
    /**
     * Set from the live player setting. It stays null when no player is configured.
     */
    public PlayerControl playerFragment;
    public View infoBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_player);
        infoBar = findViewById(R.id.info_bar);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.chn_name)).setText(Global.stripTitle(title));
        // A missing image, or one that fails to load, shows default_stream.
        Glide.with(this)
                .load(getIntent().getStringExtra("image"))
                .error(R.drawable.default_stream)
                .into((ImageView) findViewById(R.id.chn_logo));

        playerFragment = Global.getLivePlayer();
        // With no player setting, or no url, the screen shows only the title and logo and plays
        // nothing.
        if (playerFragment == null || url == null || url.isEmpty())
            return;
        getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.videoContainer, (Fragment) playerFragment)
                .commit();
        // The url is recorded as source kind 1 before the resume. A resume with no source starts
        // nothing.
        playerFragment.setSource(1, url);
        playerFragment.onResume();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // These keys toggle the info bar and are consumed. Every other key, BACK included, goes to
        // the default handling.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_INFO:
                infoBar.setVisibility(infoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
