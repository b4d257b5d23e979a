package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

public final class LicenseRequestTask implements Runnable {

    public final int action;
    public final OfflineLicenseHelper helper;
    public final DrmSession session;
    public final SettableFuture future;

    /**
     * This constructor always selects action 1.
     */
    public LicenseRequestTask(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture) {
        this.action = 1;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.future = settableFuture;
    }

    public LicenseRequestTask(OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture, DrmSession drmSession, int action) {
        this.action = action;
        this.helper = offlineLicenseHelper;
        this.future = settableFuture;
        this.session = drmSession;
    }

    @Override
    public final void run() {
        // Action 0 calls c, action 1 calls a, and every other value falls through to b.
        switch (this.action) {
            case 0:
                OfflineLicenseHelper.c(this.session, this.helper, this.future);
                return;
            case 1:
                OfflineLicenseHelper.a(this.session, this.helper, this.future);
                return;
            default:
                OfflineLicenseHelper.b(this.session, this.helper, this.future);
                return;
        }
    }
}
