/*
 * Static counterparts of the six DefaultLifecycleObserver callbacks, giving a no-op default for
 * each lifecycle event. Every one rejects a null owner through Checks and does nothing else. The
 * observer argument is never read.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleObserverHooks {

    /**
     * The same shape repeats below: only owner is checked, and no lifecycle state changes.
     */
    public static void onCreate(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
        Checks.checkNotNullParameter(owner, "owner");
    }

    public static void onStart(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
        Checks.checkNotNullParameter(owner, "owner");
    }

    public static void onResume(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
        Checks.checkNotNullParameter(owner, "owner");
    }

    public static void onPause(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
        Checks.checkNotNullParameter(owner, "owner");
    }

    public static void onStop(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
        Checks.checkNotNullParameter(owner, "owner");
    }

    public static void onDestroy(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
        Checks.checkNotNullParameter(owner, "owner");
    }

}
