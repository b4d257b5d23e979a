/*
 * Static helpers that pass a media3 ImageDecoder's input and output buffers through as Object.
 * queueInputBuffer casts its argument to DecoderInputBuffer, so an argument of any other type
 * throws ClassCastException before the decoder sees it.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;

public abstract class ImageDecoderHelper {

    public static void queueInputBuffer(ImageDecoder imageDecoder, Object inputBuffer) throws ImageDecoderException {
        imageDecoder.queueInputBuffer((DecoderInputBuffer) inputBuffer);
    }

    /**
     * The decoder's output is returned typed as Object, so callers must cast it back before using
     * it.
     */
    public static Object dequeueOutputBuffer(ImageDecoder imageDecoder) throws ImageDecoderException {
        return imageDecoder.dequeueOutputBuffer();
    }
}
