/*
 * Defaults for RendererCapabilities. It packs the format, adaptive, tunneling, hardware
 * acceleration and decoder support values into one int by OR-ing them, and reads each field back
 * with its mask. The listener and release hooks do nothing.
 */
package unnamed;

import com.google.android.exoplayer2.RendererCapabilities;

public abstract class RendererCapabilitiesDefaults {

    public static void setListener(RendererCapabilities _this, RendererCapabilities.Listener listener) {
    }

    /**
     * Each getter masks out one field of the packed support flags, for example
     * ADAPTIVE_SUPPORT_MASK for adaptive support.
     */
    public static int getAdaptiveSupport(int supportFlags) {
        return supportFlags & RendererCapabilities.ADAPTIVE_SUPPORT_MASK;
    }

    public static void release(RendererCapabilities _this) {
    }

    /**
     * Hardware acceleration is fixed to HARDWARE_ACCELERATION_NOT_SUPPORTED and the decoder to
     * DECODER_SUPPORT_PRIMARY.
     */
    public static int combineSupport(int formatSupport, int adaptiveSupport, int tunnelingSupport) {
        return combineFlags(formatSupport, adaptiveSupport, tunnelingSupport, RendererCapabilities.HARDWARE_ACCELERATION_NOT_SUPPORTED, RendererCapabilities.DECODER_SUPPORT_PRIMARY);
    }

    public static int getTunnelingSupport(int supportFlags) {
        return supportFlags & RendererCapabilities.TUNNELING_SUPPORT_MASK;
    }

    /**
     * The format support is packed with adaptive and tunneling support both set to 0.
     */
    public static int createSupport(int formatSupport) {
        return combineSupport(formatSupport, 0, 0);
    }

    public static int getDecoderSupport(int supportFlags) {
        return supportFlags & RendererCapabilities.MODE_SUPPORT_MASK;
    }

    public static int combineFlags(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport, int decoderSupport) {
        // The getters can only recover a value if it stays within its own mask. A value with bits
        // outside its field would change what another getter returns.
        return ((formatSupport | adaptiveSupport) | tunnelingSupport) | hardwareAccelerationSupport | decoderSupport;
    }

    public static int getFormatSupport(int supportFlags) {
        return supportFlags & RendererCapabilities.FORMAT_SUPPORT_MASK;
    }

    public static int getHardwareAccelerationSupport(int supportFlags) {
        return supportFlags & RendererCapabilities.HARDWARE_ACCELERATION_SUPPORT_MASK;
    }
}
