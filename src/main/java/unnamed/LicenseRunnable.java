package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

public final class LicenseRunnable implements Runnable {

    public final int type;
    public final Object helper;
    public final int licenseMode;
    public final byte[] keySetId;
    public final SettableFuture future;
    public final Object format;

    /**
     * type 0 runs the androidx.media3 helper; any other type runs the
     * com.google.android.exoplayer2 helper.
     */
    public LicenseRunnable(Object helper, int licenseMode, byte[] keySetId, SettableFuture settableFuture, Object format, int type) {
        this.type = type;
        this.helper = helper;
        this.licenseMode = licenseMode;
        this.keySetId = keySetId;
        this.future = settableFuture;
        this.format = format;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // helper and format must be the media3 types, or the casts throw.
                OfflineLicenseHelper.B((OfflineLicenseHelper) this.helper, this.licenseMode, this.keySetId, this.future, (Format) this.format);
                return;
            default:
                // Here the casts require the exoplayer2 types instead.
                com.google.android.exoplayer2.drm.OfflineLicenseHelper.c((com.google.android.exoplayer2.drm.OfflineLicenseHelper) this.helper,
                        this.licenseMode, this.keySetId, this.future, (com.google.android.exoplayer2.Format) this.format);
                return;
        }
    }
}
