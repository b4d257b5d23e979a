/*
 * On each layout change of the watched view, sets the VLC player's aspect ratio and window size
 * from the screen's display metrics and switches it to best-fit surface scaling.
 */
package unnamed;

import android.view.View;

import org.videolan.libvlc.MediaPlayer;

public final class VideoLayoutListener implements View.OnLayoutChangeListener {
    public final VlcFragment videoFragment;

    public VideoLayoutListener(VlcFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        VlcFragment vlcFragment = this.videoFragment;
        // Display pixels are used, not the view's new bounds, so the ratio follows the screen,
        // e.g. 1920 by 1080 gives 1920:1080.
        int width = vlcFragment.getResources().getDisplayMetrics().widthPixels;
        int height = vlcFragment.getResources().getDisplayMetrics().heightPixels;
        vlcFragment.mediaPlayer.setAspectRatio(width + ":" + height);
        // A scale of 0 makes the player scale automatically instead of using a fixed factor.
        vlcFragment.mediaPlayer.setScale(0.0f);
        vlcFragment.mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
        vlcFragment.mediaPlayer.getVLCVout().setWindowSize(vlcFragment.getResources().getDisplayMetrics().widthPixels, vlcFragment.getResources().getDisplayMetrics().heightPixels);
    }
}
