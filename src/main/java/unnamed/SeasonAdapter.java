/*
 * Backs an AdapterView with the items list. Count and item come straight from the list, and the
 * row position serves as the id. A recycled row view is reused when given, so each call only
 * rebinds the title text.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Season;

import java.util.ArrayList;

/**
 * EpisodePlayer's season list: "ALL", then one row per season.
 */
public final class SeasonAdapter extends BaseAdapter {
    public final EpisodePlayer activity;
    public final ArrayList<Season> items = new ArrayList<>();

    public SeasonAdapter(EpisodePlayer activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflating without attaching to parent leaves it to the AdapterView to add the row
        // itself.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_season, parent, false);
        }
        ((TextView) view.findViewById(R.id.text)).setText(items.get(position).title);
        return view;
    }
}
