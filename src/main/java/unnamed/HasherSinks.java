/*
 * Static helpers that each forward one value to the matching put method of a Guava Hasher and
 * return that call's result as a PrimitiveSink, so a Hasher can be fed through plain static calls.
 */
package unnamed;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class HasherSinks {
    public static PrimitiveSink putBooleanSink(Hasher hasher, boolean value) {
        return hasher.putBoolean(value);
    }

    /**
     * Feeds the buffer's remaining bytes, leaving its position at its limit.
     */
    public static PrimitiveSink putBufferSink(Hasher hasher, ByteBuffer byteBuffer) {
        return hasher.putBytes(byteBuffer);
    }

    public static PrimitiveSink putByteSink(Hasher hasher, byte value) {
        return hasher.putByte(value);
    }

    public static PrimitiveSink putBytesRangeSink(Hasher hasher, byte[] bytes, int offset, int length) {
        return hasher.putBytes(bytes, offset, length);
    }

    public static PrimitiveSink putBytesSink(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    public static PrimitiveSink putCharSink(Hasher hasher, char value) {
        return hasher.putChar(value);
    }

    /**
     * Guava hashes a double through its raw long bit pattern.
     */
    public static PrimitiveSink putDoubleSink(Hasher hasher, double value) {
        return hasher.putDouble(value);
    }

    public static PrimitiveSink putFloatSink(Hasher hasher, float value) {
        return hasher.putFloat(value);
    }

    public static PrimitiveSink putIntSink(Hasher hasher, int value) {
        return hasher.putInt(value);
    }

    public static PrimitiveSink putLongSink(Hasher hasher, long value) {
        return hasher.putLong(value);
    }

    public static PrimitiveSink putShortSink(Hasher hasher, short value) {
        return hasher.putShort(value);
    }

    /**
     * The charset decides which bytes the text contributes, so the same text in different charsets
     * hashes differently.
     */
    public static PrimitiveSink putStringSink(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.putString(charSequence, charset);
    }

    /**
     * Feeds each char of the sequence in order without encoding it through a charset.
     */
    public static PrimitiveSink putUnencodedCharsSink(Hasher hasher, CharSequence charSequence) {
        return hasher.putUnencodedChars(charSequence);
    }
}
