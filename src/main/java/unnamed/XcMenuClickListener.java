package unnamed;

import android.content.Intent;
import android.view.View;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.MenuActivity;
import com.syrerix.iplex.XcMainActivity;

/**
 * Buttons of the Xtream home: kinds 0 to 2 open the live, movies or series menu, kinds 3 to 5 the
 * live, movies or series favorites.
 */
public final class XcMenuClickListener implements View.OnClickListener {
    public final XcMainActivity activity;
    public final int kind;

    public XcMenuClickListener(XcMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind < 3) {
            // Kinds 0, 1 and 2 are Global.BQT_LIVE, BQT_MOVIES and BQT_SERIES.
            Intent intent = new Intent(activity, MenuActivity.class);
            // The kind indexes Global.bouquets directly, so its first three entries must keep this
            // order.
            intent.putExtra("BOUQUET", Global.bouquets.get(kind));
            activity.startActivity(intent);
            return;
        }
        // Kinds 3 to 5 become favourites kinds 0 to 2, keeping the live, movies, series order.
        new FavoritesClickListener(activity, kind - 3).onClick(view);
    }
}
