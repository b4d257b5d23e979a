/*
 * Click handler whose target and config objects take their types from action. For 0 and 1 they are
 * a NavController and an AppBarConfiguration, passed to NavigationUI.navigateUp. Otherwise config
 * is a click listener that runs first, and target is a Snackbar that is then dismissed.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.snackbar.Snackbar;

public final class NavigationClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public final Object config;

    /**
     * The casts in onClick throw ClassCastException if the stored objects do not match the action
     * they were paired with.
     */
    public NavigationClickListener(int action, Object target, Object config) {
        this.action = action;
        this.target = target;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        Object config = this.config;
        Object target = this.target;
        switch (this.action) {
            case 0:
                // The boolean returned by navigateUp is ignored, so a failed navigation goes
                // unnoticed.
                NavigationUI.navigateUp((NavController) target, (AppBarConfiguration) config);
                break;
            case 1:
                NavigationUI.navigateUp((NavController) target, (AppBarConfiguration) config);
                break;
            default:
                ((View.OnClickListener) config).onClick(view);
                // The action dismiss event is protected; dismiss() reports a manual dismiss.
                ((Snackbar) target).dismiss();
                break;
        }
    }

}
