package unnamed;

import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;

/**
 * Function that switches on kind: 0 modifies a media3 track, 1 modifies an exoplayer2 track,
 * anything else escapes a string.
 */
public final class TrackModifier implements Function {
    public final int kind;
    public final Object target;

    public TrackModifier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        Object target = this.target;
        // input, and target for the escaper, must match the types of the chosen kind, or the casts fail.
        switch (this.kind) {
            // FragmentedMp4Extractor.modifyTrack is protected; its base implementation returns the
            // track unchanged.
            case 0:
                return (Track) input;
            case 1:
                return (com.google.android.exoplayer2.extractor.mp4.Track) input;
            default:
                return ((Escaper) target).escape((String) input);
        }
    }
}
