package unnamed;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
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
        int kind = this.kind;
        Object obj = this.target;
        // target and input must match the types of the chosen kind, or the casts fail.
        switch (kind) {
            case 0:
                return ((FragmentedMp4Extractor) obj).modifyTrack((Track) input);
            case 1:
                return ((com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor) obj)
                        .modifyTrack((com.google.android.exoplayer2.extractor.mp4.Track) input);
            default:
                return ((Escaper) obj).escape((String) input);
        }
    }
}
