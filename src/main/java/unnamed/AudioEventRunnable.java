/*
 * Runnable that passes its stored int and two longs to underrun on an event dispatcher from one of
 * two player libraries.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable implements Runnable {
    public final Object target;
    public final int rendererIndex;
    public final long positionUs;
    public final long elapsedUs;
    public final int kind;

    /**
     * Kind comes last in the argument list even though it is stored first.
     */
    public AudioEventRunnable(Object target, int rendererIndex, long positionUs, long elapsedUs, int kind) {
        this.kind = kind;
        this.target = target;
        this.rendererIndex = rendererIndex;
        this.positionUs = positionUs;
        this.elapsedUs = elapsedUs;
    }

    @Override
    public final void run() {
        Object dispatcher = this.target;
        // Kind 0 casts target to the media3 EventDispatcher and any other kind to the exoplayer2
        // one; a target of the other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((AudioRendererEventListener.EventDispatcher) dispatcher).underrun(this.rendererIndex, this.positionUs, this.elapsedUs);
                break;
            default:
                ((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) dispatcher).underrun(this.rendererIndex, this.positionUs, this.elapsedUs);
                break;
        }
    }
}
