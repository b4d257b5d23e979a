/*
 * Calls TrackOutput.sampleData with 0 as the final sample-data-part argument, leaving the track
 * output to store the bytes.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public abstract class SampleDataWriter {
    public static void writeSampleData(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int length) {
        // Consumes length bytes from the ParsableByteArray, so its position moves on by that
        // amount.
        trackOutput.sampleData(parsableByteArray, length, 0);
    }

    /**
     * Returns the number of bytes appended, or C.RESULT_END_OF_INPUT when allowEndOfInput is true
     * and the input has ended.
     */
    public static int appendSampleData(TrackOutput trackOutput, DataReader dataReader, int length, boolean allowEndOfInput) throws IOException {
        return trackOutput.sampleData(dataReader, length, allowEndOfInput, 0);
    }
}
