package unnamed;

import com.google.android.exoplayer2.RendererCapabilities;

public abstract class RendererCapabilitiesDefaults {

    public static void setListener(RendererCapabilities _this, RendererCapabilities.Listener listener) {
    }

    /**
     * Each getter masks out one field of the packed support flags, for example 24 for decoder
     * support.
     */
    public static int getDecoderSupport(int i) {
        return i & 24;
    }

    public static void release(RendererCapabilities _this) {
    }

    public static int combineSupport(int i, int i2, int i3) {
        // Bit 128 is always set on top of the three inputs.
        return combineFlags(i, i2, i3, 0, 128);
    }

    public static int getAdaptiveSupport(int i) {
        return i & 32;
    }

    public static int createSupport(int i) {
        return combineSupport(i, 0, 0);
    }

    public static int getHardwareSupport(int i) {
        // The mask 384 covers bits 128 and 256, so the bit that combineSupport always sets is
        // included.
        return i & 384;
    }

    public static int combineFlags(int i, int i2, int i3, int i4, int i5) {
        return ((i | i2) | i3) | i4 | i5;
    }

    public static int getFormatSupport(int i) {
        return i & 7;
    }

    public static int getTunnelingSupport(int i) {
        return i & 64;
    }
}
