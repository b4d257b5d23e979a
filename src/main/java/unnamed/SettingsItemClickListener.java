/*
 * Maps the tapped position in the settings menu to a newly built fragment and swaps it into the
 * activity's fragment_content container, so one settings page fills that area at a time.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.syrerix.iplex.R;
import com.syrerix.iplex.SettingsActivity;

/**
 * Shows the settings page of the clicked menu item, in the order of SettingsActivity's list.
 */
public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsItemClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new AccountSettingsFragment();
                break;
            case 1:
                fragment = new PlayerSettingsFragment();
                break;
            case 2:
                fragment = new SettingsGridFragment();
                break;
            case 3:
                fragment = new XtreamSettingsFragment();
                break;
            // Every position past 3 falls to the about page, so a longer menu list would show it
            // for each extra entry.
            default:
                fragment = new AboutFragment();
                break;
        }
        // replace drops the fragment the container held before, and with no addToBackStack call,
        // Back does not return to the previous page.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commit();
    }
}
