package stubs;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part for video views: Robolectric's SurfaceView holder has no Surface, so libVLC's
 * video output could not attach to it, and ExoPlayer reads its frame. This holder has a Surface
 * and a full HD frame (nothing is ever drawn on it).
 */
@Implements(SurfaceView.class)
public class SurfaceViewShadow extends ShadowSurfaceView {
    private final Holder holder = new Holder();

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public static final class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
        private final Surface surface = new Surface(new SurfaceTexture(false));

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            // Fixed 1920x1080, unlike Android, where the frame follows the surface.
            return new Rect(0, 0, 1920, 1080);
        }
    }
}
