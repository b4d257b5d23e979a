/*
 * Static wrappers around TrackOutput.sampleData that pass 0 as the trailing sample data part
 * argument. writeSampleData copies length bytes from data, and readSampleData reads up to length
 * bytes from the DataReader and returns sampleData's result.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public abstract class TrackOutputHelper {
    public static void writeSampleData(TrackOutput output, ParsableByteArray data, int length) {
        output.sampleData(data, length, 0);
    }

    public static int readSampleData(TrackOutput output, DataReader data, int length, boolean allowEndOfInput) throws IOException {
        return output.sampleData(data, length, allowEndOfInput, 0);
    }
}
