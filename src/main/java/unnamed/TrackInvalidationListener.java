package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * Ignores track selector invalidation, as DownloadHelper's no-op listener does; capability changes
 * use the shared default handling.
 */
public final class TrackInvalidationListener implements TrackSelector.InvalidationListener {
    @Override
    public final void onTrackSelectionsInvalidated() {
    }

    @Override
    public final void onRendererCapabilitiesChanged(Renderer renderer) {
        TrackSelector.InvalidationListener.super.onRendererCapabilitiesChanged(renderer);
    }
}
