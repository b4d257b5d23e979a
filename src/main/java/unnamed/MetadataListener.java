package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.metadata.MetadataOutput;

/**
 * Ignores every metadata event, as DefaultRendererCapabilitiesList.Factory's no-op output does.
 */
public final class MetadataListener implements MetadataOutput {
    @Override
    public final void onMetadata(Metadata metadata) {
    }
}
