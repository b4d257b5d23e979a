/*
 * No-op defaults for a MenuProvider's create and prepare callbacks: both ignore the menu.
 */
package unnamed;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public abstract class MenuProviderDefaults {

    public static void onPrepareMenu(MenuProvider _this, Menu menu) {
        return;
    }

    public static void onCreateMenu(MenuProvider _this, Menu menu) {
        return;
    }
}
