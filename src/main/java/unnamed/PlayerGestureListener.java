/*
 * Turns touch gestures on a player activity into playback and display changes, with kind choosing
 * the activity class: 0 is EpisodePlayer, 1 is LivePlayer and any other value is MoviePlayer.
 * Flings step through the activity's list and play the adjacent entry. Vertical scrolls near the
 * screen edges adjust stream volume or window brightness, show a percentage bar and restart
 * overlayTimer. Single taps toggle the side menu, the info bar or the controls. The listener reads
 * and writes the activity's public fields directly, so those views, timers and counters must exist
 * before gestures arrive.
 */
package unnamed;

import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.MoviePlayer;
import com.syrerix.iplex.R;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Must agree with the activity's class, because every gesture casts activity according to this
     * value and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public PlayerGestureListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        // Accepting every down event marks each touch sequence as handled by this listener.
        return true;
    }

    // A horizontal swipe longer than a quarter of the screen width switches to the next or previous item.
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.kind) {
            case 0: {
                EpisodePlayer episodePlayer = (EpisodePlayer) this.activity;
                DisplayMetrics displayMetrics = episodePlayer.getBaseContext().getResources().getDisplayMetrics();
                float dy = e2.getY() - e1.getY();
                float dx = e2.getX() - e1.getX();
                // The fling is refused when no episode is current (index -1), when it is more
                // vertical than horizontal, or when the horizontal speed in pixels per second does
                // not exceed the horizontal distance in pixels; e.g. dx 400 with velocityX 300 is
                // ignored.
                if (episodePlayer.currentIndex == -1 || Math.abs(dx) <= Math.abs(dy) || Math.abs(velocityX) <= Math.abs(dx)) {
                    return false;
                }
                // On a screen 1080 pixels wide the threshold is 270, so only dx above 270 or below
                // -270 switches entries.
                float minDistance = displayMetrics.widthPixels / 4.0f;
                // A rightward swipe (positive dx) advances to the following entry.
                if (dx > minDistance) {
                    int count = episodePlayer.episodeList.getCount();
                    int current = episodePlayer.currentIndex;
                    // At the last entry there is nothing to advance to; e.g. with 10 entries and
                    // index 9, next would be 10 and the fling returns false.
                    if (current + 1 >= count) {
                        return false;
                    }
                    int next = current + 1;
                    // Selection, checked row and playback all use the same index, so the list
                    // shows the entry that starts playing.
                    episodePlayer.episodeList.setSelection(next);
                    episodePlayer.episodeList.setItemChecked(next, true);
                    episodePlayer.playEpisode(next);
                    episodePlayer.showControls(true);
                } else if (dx >= (-minDistance) || episodePlayer.currentIndex <= 0) {
                    return false;
                } else {
                    int current = episodePlayer.currentIndex;
                    episodePlayer.episodeList.setSelection(current - 1);
                    episodePlayer.episodeList.setItemChecked(current - 1, true);
                    episodePlayer.playEpisode(current - 1);
                    episodePlayer.showControls(true);
                }
                // True marks the fling as consumed; each refusal above returns false instead.
                return true;
            }
            case 1: {
                LivePlayer livePlayer = (LivePlayer) this.activity;
                DisplayMetrics displayMetrics = livePlayer.getBaseContext().getResources().getDisplayMetrics();
                float dy = e2.getY() - e1.getY();
                float dx = e2.getX() - e1.getX();
                // Unlike the episode case, a missing current channel is checked only on the
                // forward path.
                if (Math.abs(dx) <= Math.abs(dy) || Math.abs(velocityX) <= Math.abs(dx)) {
                    return false;
                }
                float minDistance = displayMetrics.widthPixels / 4.0f;
                if (dx > minDistance) {
                    int count = livePlayer.channelList.getCount();
                    int current = livePlayer.currentIndex;
                    // Index -1 means no channel is current; without this check next would be 0 and
                    // a forward fling would start the first channel.
                    if (current == -1) {
                        return false;
                    }
                    int next = current + 1;
                    if (next >= count) {
                        return false;
                    }
                    livePlayer.channelList.setSelection(next);
                    livePlayer.channelList.setItemChecked(livePlayer.currentIndex + 1, true);
                    livePlayer.playChannel(livePlayer.currentIndex + 1);
                    livePlayer.showInfoBar();
                } else if (dx >= (-minDistance) || livePlayer.currentIndex <= 0) {
                    return false;
                } else {
                    livePlayer.channelList.setSelection(livePlayer.currentIndex - 1);
                    livePlayer.channelList.setItemChecked(livePlayer.currentIndex - 1, true);
                    livePlayer.playChannel(livePlayer.currentIndex - 1);
                    livePlayer.showInfoBar();
                }
                return true;
            }
            default:
                // For any other kind, flings get the superclass result, which
                // SimpleOnGestureListener makes false.
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    // A vertical drag on the right quarter of the screen changes the volume, on the left quarter the brightness.
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only scrolls that move more vertically than horizontally are handled; distanceX and
        // distanceY are the movement since the previous scroll event, with distanceY positive when
        // the finger moves up.
        if (Math.abs(distanceX) < Math.abs(distanceY)) {
            // The zone is chosen from the starting point e1, so a drag that drifts sideways keeps
            // acting on the side where it began.
            float x = e1.getX();
            switch (this.kind) {
                case 0: {
                    EpisodePlayer episodePlayer = (EpisodePlayer) this.activity;
                    DisplayMetrics displayMetrics = episodePlayer.getBaseContext().getResources().getDisplayMetrics();
                    // The right quarter begins past three quarters of the width, e.g. beyond x 810
                    // on a 1080-pixel screen.
                    if (x > (displayMetrics.widthPixels * 3.0d) / 4.0d) {
                        // One volume step spans half the screen height divided by maxVolume, in
                        // integer division; e.g. height 2000 with maxVolume 15 gives 1000 / 15 =
                        // 66 pixels. maxVolume must be non-zero, or this integer division throws
                        // ArithmeticException.
                        int step = displayMetrics.heightPixels / 2 / episodePlayer.maxVolume;
                        float dy = e2.getY() - e1.getY();
                        // The change is the difference between the truncated step counts of dy -
                        // distanceY and dy. E.g. with step 66, an upward move with dy -140 and
                        // distanceY 80 gives -3 and -2, so delta is +1 and the volume rises. A
                        // downward move with dy 140 and distanceY -80 gives 3 and 2, so delta is
                        // -1.
                        int previous = (int) ((dy - distanceY) / step);
                        int current = (int) (dy / step);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                episodePlayer.currentVolume += delta;
                                int volume = episodePlayer.currentVolume;
                                int maxVolume = episodePlayer.maxVolume;
                                // The new volume is clamped to 0 through maxVolume before it is
                                // applied, so a long drag stops at either end.
                                if (volume > maxVolume) {
                                    episodePlayer.currentVolume = maxVolume;
                                } else if (volume < 0) {
                                    episodePlayer.currentVolume = 0;
                                }
                                // The overlay shows the volume icon; cancelling and then starting
                                // overlayTimer at the end restarts its timing from this change.
                                episodePlayer.operationBg.setImageResource(R.drawable.video_volumn_bg);
                                episodePlayer.operationOverlay.setVisibility(View.VISIBLE);
                                // Flag 0 means no system volume UI.
                                episodePlayer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, episodePlayer.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams = episodePlayer.operationPercent.getLayoutParams();
                                // The bar width is the full bar's layout width scaled by
                                // currentVolume / maxVolume. Multiplying first keeps integer
                                // precision; e.g. width 300 with volume 5 of 15 gives 100.
                                layoutParams.width = (episodePlayer.findViewById(R.id.operation_full).getLayoutParams().width * episodePlayer.currentVolume) / episodePlayer.maxVolume;
                                episodePlayer.operationPercent.setLayoutParams(layoutParams);
                                episodePlayer.overlayTimer.cancel();
                                episodePlayer.overlayTimer.start();
                            }
                        }
                        // Returns true even when no step boundary was crossed, so every vertical
                        // scroll that starts on the right edge is consumed.
                        return true;
                    } else if (x < displayMetrics.widthPixels / 4.0d) {
                        int height = displayMetrics.heightPixels;
                        float dy = e2.getY() - e1.getY();
                        // Brightness uses a fixed scale of 200 units over the screen height, each
                        // unit worth 0.01. E.g. at height 2000, dy -50 with distanceY 20 gives -7
                        // and -5, so delta is +2 and brightness rises by 0.02.
                        int previous = (int) ((dy - distanceY) * 200.0f / height);
                        int current = (int) (dy * 200.0f / height);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                episodePlayer.brightness += 0.01f * delta;
                                // Brightness is kept between 0.01 and 1.0, so it never reaches 0
                                // however far the drag goes.
                                if (episodePlayer.brightness > 1.0f) {
                                    episodePlayer.brightness = 1.0f;
                                } else if (episodePlayer.brightness < 0.01f) {
                                    episodePlayer.brightness = 0.01f;
                                }
                                episodePlayer.operationBg.setImageResource(R.drawable.video_brightness_bg);
                                episodePlayer.operationOverlay.setVisibility(View.VISIBLE);
                                // The value is applied only to this activity's window, and the
                                // changed attributes must be set back on the window to take
                                // effect.
                                WindowManager.LayoutParams attributes = episodePlayer.getWindow().getAttributes();
                                attributes.screenBrightness = episodePlayer.brightness;
                                episodePlayer.getWindow().setAttributes(attributes);
                                ViewGroup.LayoutParams layoutParams = episodePlayer.operationPercent.getLayoutParams();
                                // The bar width is the full bar width times brightness, truncated;
                                // e.g. 300 times 0.45 gives 135.
                                layoutParams.width = (int) (episodePlayer.findViewById(R.id.operation_full).getLayoutParams().width * episodePlayer.brightness);
                                episodePlayer.operationPercent.setLayoutParams(layoutParams);
                                episodePlayer.overlayTimer.cancel();
                                episodePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    }
                    // Vertical drags that start in the middle half leave the switch and reach the
                    // superclass call.
                    break;
                }
                // The live player uses the same volume and brightness arithmetic as the episode
                // case, but its overlay view is operationView.
                case 1: {
                    LivePlayer livePlayer = (LivePlayer) this.activity;
                    DisplayMetrics displayMetrics = livePlayer.getBaseContext().getResources().getDisplayMetrics();
                    if (x > (displayMetrics.widthPixels * 3.0d) / 4.0d) {
                        int step = displayMetrics.heightPixels / 2 / livePlayer.maxVolume;
                        float dy = e2.getY() - e1.getY();
                        int previous = (int) ((dy - distanceY) / step);
                        int current = (int) (dy / step);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                livePlayer.currentVolume += delta;
                                int volume = livePlayer.currentVolume;
                                int maxVolume = livePlayer.maxVolume;
                                if (volume > maxVolume) {
                                    livePlayer.currentVolume = maxVolume;
                                } else if (volume < 0) {
                                    livePlayer.currentVolume = 0;
                                }
                                livePlayer.operationBg.setImageResource(R.drawable.video_volumn_bg);
                                livePlayer.operationView.setVisibility(View.VISIBLE);
                                livePlayer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, livePlayer.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams = livePlayer.operationPercent.getLayoutParams();
                                layoutParams.width = (livePlayer.findViewById(R.id.operation_full).getLayoutParams().width * livePlayer.currentVolume) / livePlayer.maxVolume;
                                livePlayer.operationPercent.setLayoutParams(layoutParams);
                                livePlayer.overlayTimer.cancel();
                                livePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    } else if (x < displayMetrics.widthPixels / 4.0d) {
                        int height = displayMetrics.heightPixels;
                        float dy = e2.getY() - e1.getY();
                        int previous = (int) ((dy - distanceY) * 200.0f / height);
                        int current = (int) (dy * 200.0f / height);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                livePlayer.brightness += 0.01f * delta;
                                if (livePlayer.brightness > 1.0f) {
                                    livePlayer.brightness = 1.0f;
                                } else if (livePlayer.brightness < 0.01f) {
                                    livePlayer.brightness = 0.01f;
                                }
                                livePlayer.operationBg.setImageResource(R.drawable.video_brightness_bg);
                                livePlayer.operationView.setVisibility(View.VISIBLE);
                                WindowManager.LayoutParams attributes = livePlayer.getWindow().getAttributes();
                                attributes.screenBrightness = livePlayer.brightness;
                                livePlayer.getWindow().setAttributes(attributes);
                                ViewGroup.LayoutParams layoutParams = livePlayer.operationPercent.getLayoutParams();
                                layoutParams.width = (int) (livePlayer.findViewById(R.id.operation_full).getLayoutParams().width * livePlayer.brightness);
                                livePlayer.operationPercent.setLayoutParams(layoutParams);
                                livePlayer.overlayTimer.cancel();
                                livePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    }
                    break;
                }
                // Any other kind is cast to MoviePlayer and given the same volume and brightness
                // handling.
                default: {
                    MoviePlayer moviePlayer = (MoviePlayer) this.activity;
                    DisplayMetrics displayMetrics = moviePlayer.getBaseContext().getResources().getDisplayMetrics();
                    if (x > (displayMetrics.widthPixels * 3.0d) / 4.0d) {
                        int step = displayMetrics.heightPixels / 2 / moviePlayer.maxVolume;
                        float dy = e2.getY() - e1.getY();
                        int previous = (int) ((dy - distanceY) / step);
                        int current = (int) (dy / step);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                moviePlayer.currentVolume += delta;
                                int volume = moviePlayer.currentVolume;
                                int maxVolume = moviePlayer.maxVolume;
                                if (volume > maxVolume) {
                                    moviePlayer.currentVolume = maxVolume;
                                } else if (volume < 0) {
                                    moviePlayer.currentVolume = 0;
                                }
                                moviePlayer.operationBg.setImageResource(R.drawable.video_volumn_bg);
                                moviePlayer.operationView.setVisibility(View.VISIBLE);
                                moviePlayer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, moviePlayer.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams = moviePlayer.operationPercent.getLayoutParams();
                                layoutParams.width = (moviePlayer.findViewById(R.id.operation_full).getLayoutParams().width * moviePlayer.currentVolume) / moviePlayer.maxVolume;
                                moviePlayer.operationPercent.setLayoutParams(layoutParams);
                                moviePlayer.overlayTimer.cancel();
                                moviePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    } else if (x < displayMetrics.widthPixels / 4.0d) {
                        int height = displayMetrics.heightPixels;
                        float dy = e2.getY() - e1.getY();
                        int previous = (int) ((dy - distanceY) * 200.0f / height);
                        int current = (int) (dy * 200.0f / height);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                moviePlayer.brightness += 0.01f * delta;
                                if (moviePlayer.brightness > 1.0f) {
                                    moviePlayer.brightness = 1.0f;
                                } else if (moviePlayer.brightness < 0.01f) {
                                    moviePlayer.brightness = 0.01f;
                                }
                                moviePlayer.operationBg.setImageResource(R.drawable.video_brightness_bg);
                                moviePlayer.operationView.setVisibility(View.VISIBLE);
                                WindowManager.LayoutParams attributes = moviePlayer.getWindow().getAttributes();
                                attributes.screenBrightness = moviePlayer.brightness;
                                moviePlayer.getWindow().setAttributes(attributes);
                                ViewGroup.LayoutParams layoutParams = moviePlayer.operationPercent.getLayoutParams();
                                layoutParams.width = (int) (moviePlayer.findViewById(R.id.operation_full).getLayoutParams().width * moviePlayer.brightness);
                                moviePlayer.operationPercent.setLayoutParams(layoutParams);
                                moviePlayer.overlayTimer.cancel();
                                moviePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    }
                    break;
                }
            }
        }
        // Reached by horizontal-leaning scrolls and by middle-zone drags; SimpleOnGestureListener
        // returns false here.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * Fires only once a tap is known not to start a double tap, so a double tap never triggers
     * these menu and info-bar toggles.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                EpisodePlayer episodePlayer = (EpisodePlayer) this.activity;
                // The episode player splits the screen at half its width: a tap on the left half
                // handles the side menu, a tap on the right half handles the info bar.
                if (episodePlayer.getBaseContext().getResources().getDisplayMetrics().widthPixels / 2.0f > motionEvent.getX()) {
                    // With the menu already open, a left tap shows the controls; otherwise
                    // infoTimer is cancelled, the info bar is removed and the menu opens with
                    // focus.
                    if (episodePlayer.leftMenu.getVisibility() == View.VISIBLE) {
                        episodePlayer.showControls(true);
                    } else {
                        episodePlayer.infoTimer.cancel();
                        episodePlayer.infoBar.setVisibility(View.GONE);
                        episodePlayer.leftMenu.setVisibility(View.VISIBLE);
                        episodePlayer.leftMenu.requestFocus();
                    }
                } else if (episodePlayer.infoBar.getVisibility() == View.VISIBLE) {
                    episodePlayer.hideInfoBar();
                } else {
                    episodePlayer.showControls(true);
                }
                return true;
            case 1:
                LivePlayer livePlayer = (LivePlayer) this.activity;
                // The live player ignores tap position; with the menu open, the info bar appears
                // only if a player fragment exists.
                if (livePlayer.leftMenu.getVisibility() == View.VISIBLE) {
                    if (livePlayer.playerFragment != null) {
                        livePlayer.showInfoBar();
                    }
                } else {
                    // hideTimer is cancelled before the info bar is removed and the menu opens.
                    livePlayer.hideTimer.cancel();
                    livePlayer.infoBar.setVisibility(View.GONE);
                    livePlayer.leftMenu.setVisibility(View.VISIBLE);
                    livePlayer.leftMenu.requestFocus();
                }
                // Each branch reports the tap as consumed, even when nothing changed.
                return true;
            default:
                ((MoviePlayer) this.activity).toggleControls();
                return true;
        }
    }
}
