package unnamed;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceHeaderFragmentCompat;

/**
 * Only a committed back stack change does work; every other callback forwards to the default
 * handlers.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final PreferenceHeaderFragmentCompat headerFragment;

    public BackStackListener(PreferenceHeaderFragmentCompat owner) {
        this.headerFragment = owner;
    }

    @Override
    public final void onBackStackChangeCancelled() {
        BackStackChangeDefaults.onBackStackChangeCancelled(this);
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
        BackStackChangeDefaults.onBackStackChangeCommitted(this, fragment, pop);
    }

    @Override
    public final void onBackStackChangeProgressed(BackEventCompat backEvent) {
        BackStackChangeDefaults.onBackStackChangeProgressed(this, backEvent);
    }

    @Override
    public final void onBackStackChangeStarted(Fragment fragment, boolean pop) {
        BackStackChangeDefaults.onBackStackChangeStarted(this, fragment, pop);
    }

    @Override
    public final void onBackStackChanged() {
        // Forwards the change to the header fragment through C.
        PreferenceHeaderFragmentCompat.C(this.headerFragment);
    }
}
