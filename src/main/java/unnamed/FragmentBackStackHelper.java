/*
 * Static methods with the signatures of FragmentManager.OnBackStackChangedListener callbacks, each
 * taking the listener as its first argument. Every body is empty, so a call does nothing and the
 * listener is never notified.
 */
package unnamed;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentBackStackHelper {

    public static void onBackStackChanged(FragmentManager.OnBackStackChangedListener onBackStackChangedListener) {}

    public static void onBackStackChangeCommitted(FragmentManager.OnBackStackChangedListener onBackStackChangedListener, Fragment fragment, boolean isPop) {}

    public static void onBackProgressed(FragmentManager.OnBackStackChangedListener onBackStackChangedListener, BackEventCompat backEventCompat) {}

    public static void onBackStackChangeStarted(FragmentManager.OnBackStackChangedListener onBackStackChangedListener, Fragment fragment, boolean isPop) {}
}
