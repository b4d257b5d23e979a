/*
 * Looks up the text, logo and favourite-star views of one row when the holder is made, so binding
 * a recycled row reuses them instead of searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.R;

/**
 * Holds the views of one live search result (item_search_live), looked up once.
 */
public final class ChannelHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView imageView;
    public final ImageView favView;

    public ChannelHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.text);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        // The star's visibility is left to whatever binds the row.
        this.favView = (ImageView) view.findViewById(R.id.grid_fav);
    }
}
