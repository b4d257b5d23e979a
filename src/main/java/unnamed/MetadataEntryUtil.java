/*
 * Defaults for a Metadata.Entry: no Format, no raw bytes, and no changes to the MediaMetadata
 * builder.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public abstract class MetadataEntryUtil {

    /**
     * Returns null for every entry, so callers must handle a missing Format.
     */
    public static Format toFormat(Metadata.Entry _this) {
        return null;
    }

    public static byte[] getData(Metadata.Entry _this) {
        return null;
    }

    public static void populateMediaMetadata(Metadata.Entry _this, MediaMetadata.Builder builder) {
    }
}
