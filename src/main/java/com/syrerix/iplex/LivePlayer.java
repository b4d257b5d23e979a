/*
 * Shows one category of live channels: a channel list on the left and a video area where the
 * selected channel plays in a player fragment. onCreate reads the Category from the launching
 * intent and fills channelAdapter, either from the favorites database or through LoadChannelsTask.
 * It then wires up the list, touch and gesture listeners and plays the first channel if the list
 * is already filled. playChannel swaps the player fragment into videoContainer and fills the info
 * bar with the channel number, name, logo and now/next EPG. Key presses move between channels or
 * switch between the left menu and the info bar, and hideTimer is cancelled and restarted around
 * each display of the info bar.
 */
package com.syrerix.iplex;

import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Channel;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ChannelListAdapter;
import unnamed.ClickHandler;
import unnamed.IntentExtras;
import unnamed.ListItemClickListener;
import unnamed.ListItemLongClickListener;
import unnamed.LiveTimer;
import unnamed.LoadChannelsTask;
import unnamed.PlayerControl;
import unnamed.PlayerGestureListener;
import unnamed.ViewKeyListener;
import unnamed.TouchHandler;

public class LivePlayer extends AppCompatActivity {
    public FrameLayout videoContainer;
    public LinearLayout leftMenu, infoBar;
    public ListView channelList;
    public ChannelListAdapter channelAdapter;
    public TextView categoryName, channelIndex, channelName;
    public ImageView channelLogo;

    /**
     * Stays null until the first playChannel that reaches the fragment swap; showInfoBar does
     * nothing while it is null.
     */
    public PlayerControl playerFragment = null;
    /**
     * Formats EPG start and end times as 24-hour hours:minutes in the device's default time zone.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public LiveTimer hideTimer;

    /**
     * -1 means nothing has played yet; it is set only after a channel passes all the checks in
     * playChannel.
     */
    public int currentIndex = -1;

    /**
     * Both are -1 placeholders until onCreate reads the music stream volume and sets brightness to
     * 0.5.
     */
    public int currentVolume = -1;
    public float brightness = -1f;

    public View operationView;
    public ImageView operationPercent, operationBg;
    public AudioManager audioManager;
    public int maxVolume;

    public LiveTimer overlayTimer;
    public GestureDetector gestureDetector;

    public Category category = null;


    /**
     * Returns without changes when the list is empty or the channel or its URL is null or empty.
     * index must lie inside the channel list, because only the empty case is checked before get().
     */
    public final void playChannel(int index) {
        if (channelAdapter.channels.isEmpty())
            return;

        Channel channel = channelAdapter.channels.get(index);
        if (channel == null)
            return;

        String channelUrl = channel.url;
        if (channelUrl == null || channelUrl.isEmpty())
            return;

        // Each call replaces whatever fragment videoContainer holds with the object returned by
        // Global.getLivePlayer().
        playerFragment = Global.getLivePlayer();
        getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.videoContainer, (Fragment) playerFragment)
                .commit();
        playerFragment.setSource(1, channel.url);
        playerFragment.onResume();

        // The shown number is 1-based: index 0 displays "1".
        channelIndex.setText(String.valueOf(index + 1));
        channelName.setText(Global.stripTitle(channel.title));
        // If the logo fails to load, default_stream is shown, so a previous channel's logo does
        // not stay on screen.
        Glide.with(LivePlayer.this)
                .load(channel.image)
                .error(R.drawable.default_stream)
                .into(channelLogo);
        currentIndex = index;

        int progress = 0;
        ProgressBar epgProgress = findViewById(R.id.epg_progress);
        TextView currentTitle = findViewById(R.id.epg_current_title);
        TextView currentStart = findViewById(R.id.epg_current_time);
        TextView currentEnd = findViewById(R.id.epg_current_delay);
        TextView nextTitle = findViewById(R.id.epg_next_title);
        TextView nextStart = findViewById(R.id.epg_next_time);
        TextView nextEnd = findViewById(R.id.epg_next_delay);
        // Every EPG field is reset first so that a channel without EPG does not keep the previous
        // channel's titles, times or progress.
        epgProgress.setProgress(0);
        currentTitle.setText("No epg available");
        currentStart.setText("");
        currentEnd.setText("");
        nextTitle.setText("");
        nextStart.setText("");
        nextEnd.setText("");
        // EPG values are Unix seconds, so they are multiplied by 1000 for Date. They are shown
        // only when the start is positive and the end comes after it.
        if (channel.start_current > 0 && channel.end_current > channel.start_current) {
            ((ProgressBar) findViewById(R.id.epg_progress)).setProgress(0);
            ((TextView) findViewById(R.id.epg_current_title)).setText(channel.current);
            ((TextView) findViewById(R.id.epg_current_time)).setText(timeFormat.format(new Date(channel.start_current * 1000)));
            ((TextView) findViewById(R.id.epg_current_delay)).setText(timeFormat.format(new Date(channel.end_current * 1000)));

            // For example, with start 1000, end 2000 and now 1500: progress = (500 × 100) / 1000 =
            // 50. Before the start it stays 0, and at or after the end it is 100.
            long now = System.currentTimeMillis() / 1000L;
            if (now < channel.start_current) {
            } else if (now >= channel.end_current) {
                progress = 100;
            } else {
                long duration = channel.end_current - channel.start_current;
                if (duration > 0) {
                    progress = (int) (((now - channel.start_current) * 100) / duration);
                }
            }
            ((ProgressBar) findViewById(R.id.epg_progress)).setProgress(progress);

            // The next programme has its own range check; if that check fails, the next fields
            // stay blank.
            if (channel.start_next > 0 && channel.end_next > channel.start_next) {
                ((TextView) findViewById(R.id.epg_next_title)).setText(channel.next);
                ((TextView) findViewById(R.id.epg_next_time)).setText(timeFormat.format(new Date(channel.start_next * 1000)));
                ((TextView) findViewById(R.id.epg_next_delay)).setText(timeFormat.format(new Date(channel.end_next * 1000)));
            }
        }
    }

    /**
     * Cancels any pending hide before showing the bar again. The player is resized to the full
     * display size while the half-width left menu is hidden.
     */
    public final void showInfoBar() {
        hideTimer.cancel();
        if (playerFragment != null) {
            playerFragment.onSizeChanged(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            leftMenu.setVisibility(View.GONE);
            infoBar.setVisibility(View.VISIBLE);
            hideTimer.start();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_player);

        videoContainer = findViewById(R.id.videoContainer);
        leftMenu = findViewById(R.id.left_menu);
        channelList = findViewById(R.id.list_chn);
        infoBar = findViewById(R.id.info_bar);
        categoryName = findViewById(R.id.cat_name);
        channelName = findViewById(R.id.chn_name);
        channelIndex = findViewById(R.id.chn_index);
        channelLogo = findViewById(R.id.chn_logo);

        // Thiết lập chiều rộng cho leftMenu chiếm 50% màn hình
        ViewGroup.LayoutParams params = leftMenu.getLayoutParams();
        // On a 1920-pixel-wide display, the menu becomes 960 pixels wide.
        params.width = getResources().getDisplayMetrics().widthPixels / 2;
        leftMenu.setLayoutParams(params);

        // Created before any key or list handler can call showInfoBar, which cancels and restarts
        // this timer.
        hideTimer = new LiveTimer(this, 4400L, 400L, 0);

        channelAdapter = new ChannelListAdapter(this);

        // On API 33 and later the category is read through IntentExtras; older versions read the
        // serializable "CATEGORY" extra directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            category = (Category) IntentExtras.getCategory(getIntent());
        else
            category = (Category)getIntent().getSerializableExtra("CATEGORY");
        // finish() only schedules closing. The rest of onCreate still runs, with an empty channel
        // list.
        if (category == null) {
            finish();
        }
        else {
            // id > 0 is a real category loaded by LoadChannelsTask, 0 is the favorites list, and
            // any negative id closes the screen. Provider types other than 1 and 2 start no task.
            if (category.id > 0) {
                categoryName.setText(category.title);
                switch (Global.provider.type) {
                    case 1:
                        new LoadChannelsTask(this, 0).execute();
                        break;

                    case 2:
                        new LoadChannelsTask(this, 1).execute();
                        break;
                }
            }
            else if (category.id == 0) {
                categoryName.setText(R.string.favorites_live);
                // Favorites are added synchronously, so the autoplay check below can already see
                // them.
                channelAdapter.channels.addAll(Global.db.getChannels());
            }
            else {
                finish();
            }
        }
        // The adapter is attached after any synchronous fill, so the list shows those channels at
        // once.
        channelList.setAdapter(channelAdapter);
        channelList.setOnItemClickListener(new ListItemClickListener(this, 0));
        channelList.setOnKeyListener(new ViewKeyListener(this, 2));
        channelList.setOnItemLongClickListener(new ListItemLongClickListener(this));

        videoContainer.setOnClickListener(new ClickHandler(this, 0));

        //region Set up VOLUME and BRIGHTNESS
        operationView = findViewById(R.id.operation_volume_brightness);
        operationPercent = findViewById(R.id.operation_percent);
        operationBg = findViewById(R.id.operation_bg);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The stream maximum and current volume are read once here; later gesture handling starts
        // from these values.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = 0.5f;

        gestureDetector = new GestureDetector(LivePlayer.this, new PlayerGestureListener(LivePlayer.this, 1));

        overlayTimer = new LiveTimer(LivePlayer.this, 1500, 500, 1);

        videoContainer.setOnTouchListener(new TouchHandler(this, 1));
        //endregion

        leftMenu.setVisibility(View.VISIBLE);
        infoBar.setVisibility(View.GONE);
        channelList.requestFocus();

        // The first channel is selected and played only if channels are already present at this
        // point, as on the favorites path.
        if (!channelAdapter.channels.isEmpty()) {
            channelList.setSelection(0);
            channelList.setItemChecked(0, true);
            channelList.smoothScrollToPositionFromTop(0, 0, 100);
            playChannel(0);
        }
        // Mode-2 timer: after 300 ms it gives the channel list the focus, separate from the hide
        // and overlay timers.
        new LiveTimer(this, 300L, 300L, 2).start();
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // These keys are consumed (true) even when the left menu is visible and nothing else
        // happens; any other key goes to the default handling.
        switch (event.getKeyCode()) {
            // DPAD_DOWN moves to the previous list position. At position 0, or with no selection
            // (-1), nothing new plays but the info bar is still shown.
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (leftMenu.getVisibility() != View.VISIBLE) {
                    int position = channelList.getSelectedItemPosition();
                    if (position > 0) {
                        position--;
                        channelList.setSelection(position);
                        channelList.setItemChecked(position, true);
                        channelList.smoothScrollToPositionFromTop(position, 0, 100);
                        playChannel(position);
                    }
                    showInfoBar();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (leftMenu.getVisibility() != View.VISIBLE) {
                    // With no selection (-1), the increment gives 0, so the first channel plays.
                    // On the last channel, position equals count and nothing changes.
                    int count = channelList.getCount();
                    int position = channelList.getSelectedItemPosition();
                    position++;
                    if (position < count) {
                        channelList.setSelection(position);
                        channelList.setItemChecked(position, true);
                        channelList.smoothScrollToPositionFromTop(position, 0, 100);
                        playChannel(position);
                    }
                    showInfoBar();
                }
                return true;
            // With the menu visible, showInfoBar hides it, but only if a player exists. With the
            // menu hidden, the menu reopens and the pending hide is cancelled so the menu is not
            // left half-configured.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MENU:
                if (leftMenu.getVisibility() == View.VISIBLE) {
                    showInfoBar();
                } else {
                    hideTimer.cancel();
                    leftMenu.setVisibility(View.VISIBLE);
                    infoBar.setVisibility(View.GONE);
                    leftMenu.requestFocus();
                }
                return true;
            case KeyEvent.KEYCODE_INFO:
                showInfoBar();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
