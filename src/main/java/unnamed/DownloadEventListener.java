package unnamed;

import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

/**
 * One listener type for two roles: target must be a ProgressiveDownloader for progress callbacks
 * and a DownloadManager for requirement changes, or the cast fails.
 */
public final class DownloadEventListener implements RequirementsWatcher.Listener, CacheWriter.ProgressListener {

    public final Object target;

    public DownloadEventListener(Object obj) {
        this.target = obj;
    }

    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public final void onProgress(long j4, long j5, long j6) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, j4, j5, j6);
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, i);
    }
}
