package unnamed;

import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.MoviePlayer;
import com.syrerix.iplex.R;

/**
 * Gesture handler shared by three player screens; kind 0 is EpisodePlayer, 1 is LivePlayer,
 * anything else MoviePlayer, and the activity must match.
 */
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final AppCompatActivity activity;

    public PlayerGestureListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true claims the down event, without which the detector would not report the
        // later fling, scroll or tap.
        return true;
    }

    // A horizontal swipe longer than a quarter of the screen width switches to the next or previous item.
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f3, float f4) {
        switch (this.kind) {
            case 0:
                EpisodePlayer episodePlayer = (EpisodePlayer) this.activity;
                DisplayMetrics displayMetrics = episodePlayer.getBaseContext().getResources().getDisplayMetrics();
                float y2 = motionEvent2.getY() - motionEvent.getY();
                float x2 = motionEvent2.getX() - motionEvent.getX();
                // Only mainly horizontal flings whose horizontal velocity exceeds the distance
                // travelled count; no current episode also ignores the gesture.
                if (episodePlayer.currentIndex == -1 || Math.abs(x2) <= Math.abs(y2) || Math.abs(f3) <= Math.abs(x2)) {
                    return false;
                }
                // On a 1080-pixel-wide screen the swipe must travel more than 270 pixels.
                float f5 = displayMetrics.widthPixels / 4.0f;
                if (x2 > f5) {
                    int count = episodePlayer.episodeList.getCount();
                    int i = episodePlayer.currentIndex;
                    // At the last episode a forward swipe does nothing rather than wrap.
                    if (i + 1 >= count) {
                        return false;
                    }
                    int i2 = i + 1;
                    episodePlayer.episodeList.setSelection(i2);
                    episodePlayer.episodeList.setItemChecked(i2, true);
                    episodePlayer.playEpisode(i2);
                    episodePlayer.showControls(true);
                } else if (x2 >= (-f5) || episodePlayer.currentIndex <= 0) {
                    return false;
                } else {
                    int i3 = episodePlayer.currentIndex;
                    episodePlayer.episodeList.setSelection(i3 - 1);
                    episodePlayer.episodeList.setItemChecked(i3 - 1, true);
                    episodePlayer.playEpisode(i3 - 1);
                    episodePlayer.showControls(true);
                }
                return true;
            case 1:
                LivePlayer livePlayer = (LivePlayer) this.activity;
                DisplayMetrics displayMetrics2 = livePlayer.getBaseContext().getResources().getDisplayMetrics();
                float y3 = motionEvent2.getY() - motionEvent.getY();
                float x3 = motionEvent2.getX() - motionEvent.getX();
                if (Math.abs(x3) <= Math.abs(y3) || Math.abs(f3) <= Math.abs(x3)) {
                    return false;
                }
                float f6 = displayMetrics2.widthPixels / 4.0f;
                if (x3 > f6) {
                    int count2 = livePlayer.channelList.getCount();
                    int i4 = livePlayer.currentIndex;
                    // Forward swipe is ignored when no channel is playing.
                    if (i4 == -1) {
                        return false;
                    }
                    int i5 = i4 + 1;
                    if (i5 >= count2) {
                        return false;
                    }
                    livePlayer.channelList.setSelection(i5);
                    livePlayer.channelList.setItemChecked(livePlayer.currentIndex + 1, true);
                    livePlayer.playChannel(livePlayer.currentIndex + 1);
                    livePlayer.showInfoBar();
                } else if (x3 >= (-f6) || livePlayer.currentIndex <= 0) {
                    return false;
                } else {
                    livePlayer.channelList.setSelection(livePlayer.currentIndex - 1);
                    livePlayer.channelList.setItemChecked(livePlayer.currentIndex - 1, true);
                    livePlayer.playChannel(livePlayer.currentIndex - 1);
                    livePlayer.showInfoBar();
                }
                return true;
            default:
                // MoviePlayer has no fling handling and falls back to the default.
                return super.onFling(motionEvent, motionEvent2, f3, f4);
        }
    }

    // A vertical drag on the right quarter of the screen changes the volume, on the left quarter the brightness.
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f3, float f4) {
        // Only mainly vertical scrolls are handled; others go to the default handler.
        if (Math.abs(f3) < Math.abs(f4)) {
            float x2 = motionEvent.getX();
            motionEvent.getY();
            motionEvent2.getRawY();
            switch (this.kind) {
                case 0:
                    EpisodePlayer episodePlayer = (EpisodePlayer) this.activity;
                    DisplayMetrics displayMetrics = episodePlayer.getBaseContext().getResources().getDisplayMetrics();
                    if (x2 > (displayMetrics.widthPixels * 3.0d) / 4.0d) {
                        // Half the screen height spans the full volume range; 1920 pixels high and
                        // maxVolume 15 gives a step of 64 pixels. maxVolume 0 would divide by
                        // zero.
                        int step = displayMetrics.heightPixels / 2 / episodePlayer.maxVolume;
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        // The distance before this scroll event is the total minus this event's
                        // share, so delta counts only the step boundaries crossed in this event.
                        int previous = (int) ((dy - f4) / step);
                        int current = (int) (dy / step);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                episodePlayer.currentVolume += delta;
                                int volume = episodePlayer.currentVolume;
                                int maxVolume = episodePlayer.maxVolume;
                                // Keeps the volume between 0 and maxVolume.
                                if (volume > maxVolume) {
                                    episodePlayer.currentVolume = maxVolume;
                                } else if (volume < 0) {
                                    episodePlayer.currentVolume = 0;
                                }
                                episodePlayer.operationBg.setImageResource(R.drawable.video_volumn_bg);
                                episodePlayer.operationOverlay.setVisibility(0);
                                // Stream 3 is the music stream; flag 0 means no system volume UI.
                                episodePlayer.audioManager.setStreamVolume(3, episodePlayer.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams = episodePlayer.operationPercent.getLayoutParams();
                                // The fill bar width is the full bar width scaled by the volume
                                // fraction.
                                layoutParams.width = (episodePlayer.findViewById(R.id.operation_full).getLayoutParams().width * episodePlayer.currentVolume) / episodePlayer.maxVolume;
                                episodePlayer.operationPercent.setLayoutParams(layoutParams);
                                episodePlayer.overlayTimer.cancel();
                                // Restarting the timer keeps the overlay up while the drag
                                // continues.
                                episodePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    } else if (x2 < displayMetrics.widthPixels / 4.0d) {
                        int height = displayMetrics.heightPixels;
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        // The full screen height spans 200 units of 0.01 brightness, so a drag of
                        // half the height changes brightness by 1.0.
                        int previous = (int) ((dy - f4) * 200.0f / height);
                        int current = (int) (dy * 200.0f / height);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                episodePlayer.brightness += 0.01f * delta;
                                if (episodePlayer.brightness > 1.0f) {
                                    episodePlayer.brightness = 1.0f;
                                } else if (episodePlayer.brightness < 0.01f) {
                                    episodePlayer.brightness = 0.01f;
                                }
                                episodePlayer.operationBg.setImageResource(R.drawable.video_brightness_bg);
                                episodePlayer.operationOverlay.setVisibility(0);
                                WindowManager.LayoutParams attributes = episodePlayer.getWindow().getAttributes();
                                attributes.screenBrightness = episodePlayer.brightness;
                                episodePlayer.getWindow().setAttributes(attributes);
                                ViewGroup.LayoutParams layoutParams2 = episodePlayer.operationPercent.getLayoutParams();
                                layoutParams2.width = (int) (episodePlayer.findViewById(R.id.operation_full).getLayoutParams().width * episodePlayer.brightness);
                                episodePlayer.operationPercent.setLayoutParams(layoutParams2);
                                episodePlayer.overlayTimer.cancel();
                                episodePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    }
                    // A drag in the middle half of the screen falls through to the default
                    // handler.
                    break;
                case 1:
                    LivePlayer livePlayer = (LivePlayer) this.activity;
                    DisplayMetrics displayMetrics2 = livePlayer.getBaseContext().getResources().getDisplayMetrics();
                    if (x2 > (displayMetrics2.widthPixels * 3.0d) / 4.0d) {
                        int step = displayMetrics2.heightPixels / 2 / livePlayer.maxVolume;
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        int previous = (int) ((dy - f4) / step);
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
                                livePlayer.operationView.setVisibility(0);
                                livePlayer.audioManager.setStreamVolume(3, livePlayer.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams3 = livePlayer.operationPercent.getLayoutParams();
                                layoutParams3.width = (livePlayer.findViewById(R.id.operation_full).getLayoutParams().width * livePlayer.currentVolume) / livePlayer.maxVolume;
                                livePlayer.operationPercent.setLayoutParams(layoutParams3);
                                livePlayer.overlayTimer.cancel();
                                livePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    } else if (x2 < displayMetrics2.widthPixels / 4.0d) {
                        int height = displayMetrics2.heightPixels;
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        int previous = (int) ((dy - f4) * 200.0f / height);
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
                                livePlayer.operationView.setVisibility(0);
                                WindowManager.LayoutParams attributes2 = livePlayer.getWindow().getAttributes();
                                attributes2.screenBrightness = livePlayer.brightness;
                                livePlayer.getWindow().setAttributes(attributes2);
                                ViewGroup.LayoutParams layoutParams4 = livePlayer.operationPercent.getLayoutParams();
                                layoutParams4.width = (int) (livePlayer.findViewById(R.id.operation_full).getLayoutParams().width * livePlayer.brightness);
                                livePlayer.operationPercent.setLayoutParams(layoutParams4);
                                livePlayer.overlayTimer.cancel();
                                livePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    }
                    break;
                default:
                    MoviePlayer moviePlayer = (MoviePlayer) this.activity;
                    DisplayMetrics displayMetrics3 = moviePlayer.getBaseContext().getResources().getDisplayMetrics();
                    if (x2 > (displayMetrics3.widthPixels * 3.0d) / 4.0d) {
                        int step = displayMetrics3.heightPixels / 2 / moviePlayer.maxVolume;
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        int previous = (int) ((dy - f4) / step);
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
                                moviePlayer.operationView.setVisibility(0);
                                moviePlayer.audioManager.setStreamVolume(3, moviePlayer.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams5 = moviePlayer.operationPercent.getLayoutParams();
                                layoutParams5.width = (moviePlayer.findViewById(R.id.operation_full).getLayoutParams().width * moviePlayer.currentVolume) / moviePlayer.maxVolume;
                                moviePlayer.operationPercent.setLayoutParams(layoutParams5);
                                moviePlayer.overlayTimer.cancel();
                                moviePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    } else if (x2 < displayMetrics3.widthPixels / 4.0d) {
                        int height = displayMetrics3.heightPixels;
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        int previous = (int) ((dy - f4) * 200.0f / height);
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
                                moviePlayer.operationView.setVisibility(0);
                                WindowManager.LayoutParams attributes3 = moviePlayer.getWindow().getAttributes();
                                attributes3.screenBrightness = moviePlayer.brightness;
                                moviePlayer.getWindow().setAttributes(attributes3);
                                ViewGroup.LayoutParams layoutParams6 = moviePlayer.operationPercent.getLayoutParams();
                                layoutParams6.width = (int) (moviePlayer.findViewById(R.id.operation_full).getLayoutParams().width * moviePlayer.brightness);
                                moviePlayer.operationPercent.setLayoutParams(layoutParams6);
                                moviePlayer.overlayTimer.cancel();
                                moviePlayer.overlayTimer.start();
                            }
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onScroll(motionEvent, motionEvent2, f3, f4);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                EpisodePlayer episodePlayer = (EpisodePlayer) this.activity;
                // EpisodePlayer: a tap on the left half opens the left menu or, if it is shown,
                // the controls; a tap on the right half toggles the info bar.
                if (episodePlayer.getBaseContext().getResources().getDisplayMetrics().widthPixels / 2.0f > motionEvent.getX()) {
                    if (episodePlayer.leftMenu.getVisibility() == 0) {
                        episodePlayer.showControls(true);
                    } else {
                        episodePlayer.infoTimer.cancel();
                        episodePlayer.infoBar.setVisibility(8);
                        episodePlayer.leftMenu.setVisibility(0);
                        episodePlayer.leftMenu.requestFocus();
                    }
                } else if (episodePlayer.infoBar.getVisibility() == 0) {
                    episodePlayer.hideInfoBar();
                } else {
                    episodePlayer.showControls(true);
                }
                return true;
            case 1:
                LivePlayer livePlayer = (LivePlayer) this.activity;
                if (livePlayer.leftMenu.getVisibility() == 0) {
                    // The info bar is shown only once a player fragment exists.
                    if (livePlayer.playerFragment != null) {
                        livePlayer.showInfoBar();
                    }
                } else {
                    livePlayer.hideTimer.cancel();
                    livePlayer.infoBar.setVisibility(8);
                    livePlayer.leftMenu.setVisibility(0);
                    livePlayer.leftMenu.requestFocus();
                }
                return true;
            default:
                ((MoviePlayer) this.activity).toggleControls();
                return true;
        }
    }
}
