package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One runnable standing in for several posted callbacks; type selects which static helper gets
 * target, argument and index.
 */
public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;
    public final int index;
    public final Object argument;

    @Override
    public void run() {
        switch (type) {
            case 0:
                // Types 0 and 4 expect target to be the listener set's CopyOnWriteArraySet and
                // argument a ListenerSet.Event of the matching library package.
                ListenerSet.a((CopyOnWriteArraySet) target, index, (ListenerSet.Event) argument);
                return;
            case 1:
                // Types 1 and 3 pass index last, unlike the other branches.
                DrmSessionEventListener.EventDispatcher.b((DrmSessionEventListener.EventDispatcher) target,
                        (DrmSessionEventListener) argument, index);
                return;
            case 2:
                DeviceProfileWriter.a((DeviceProfileWriter) target, index, argument);
                return;
            case 3:
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.B((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) target, (com.google.android.exoplayer2.drm.DrmSessionEventListener) argument, index);
                return;
            // Every type outside 0 to 3 falls here, so unknown values act as type 4.
            default:
                com.google.android.exoplayer2.util.ListenerSet.a((CopyOnWriteArraySet) target, index, (com.google.android.exoplayer2.util.ListenerSet.Event) argument);
                return;
        }
    }

    /**
     * The two constructors differ only in where index sits; pick by argument order, since the
     * fields end the same.
     */
    public DispatchTask(Object object, int index, Object argument, int type) {
        this.type = type;
        this.target = object;
        this.index = index;
        this.argument = argument;
    }
    public DispatchTask(Object object, Object argument, int index, int type) {
        this.type = type;
        this.target = object;
        this.argument = argument;
        this.index = index;
    }
}
