/*
 * Builds item_movie cards for SerieActivity's series grid and fills each one through
 * SerieSearchAdapter.bind. It then attaches long-click, focus and click listeners tagged with this
 * adapter's own kind numbers (4, 2 and 10). Both items and activity are read without null checks,
 * so both must be set before the RecyclerView asks for a count or a view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.R;
import com.syrerix.iplex.SerieActivity;
import com.syrerix.iplex.model.Serie;

import java.util.ArrayList;

/**
 * The series grid of SerieActivity; the activity sets items and activity before the grid is shown.
 */
public final class SerieAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public SerieActivity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieCardViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieCardViewHolder item = (MovieCardViewHolder) holder;
        Serie serie = (Serie) items.get(position);
        SerieSearchAdapter.bind(item, serie);

        // Listeners are replaced on every bind, so a recycled card carries the new serie and
        // position rather than the old ones.
        item.itemView.setOnLongClickListener(new ItemLongClickListener(this, position, 4));
        item.itemView.setFocusable(true);
        item.itemView.setOnFocusChangeListener(new ItemFocusListener(2));
        item.itemView.setOnClickListener(new ItemClickListener(10, this, serie));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
