package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * Reacts to track selector invalidation by calling DownloadHelper.B; capability changes use the
 * shared default handling.
 */
public final class TrackInvalidationListener implements TrackSelector.InvalidationListener {
    @Override
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.B();
    }

    @Override
    public final void onRendererCapabilitiesChanged(Renderer renderer) {
        InvalidationListenerDefaults.onRendererCapabilitiesChanged(this, renderer);
    }
}
