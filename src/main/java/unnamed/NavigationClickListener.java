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

    public NavigationClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.config = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.config;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                NavigationUI.navigateUp((NavController) obj2, (AppBarConfiguration) obj);
                break;
            case 1:
                NavigationUI.navigateUp((NavController) obj2, (AppBarConfiguration) obj);
                break;
            default:
                ((View.OnClickListener) obj).onClick(view);
                // The action dismiss event is protected; dismiss() reports a manual dismiss.
                ((Snackbar) obj2).dismiss();
                break;
        }
    }

}
