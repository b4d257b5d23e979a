/*
 * View holder that looks up a grid item's year, text, image, rating, favourite and eye views once,
 * in its constructor, so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.R;

public final class GridItemHolder extends RecyclerView.ViewHolder {
    public final TextView yearView;
    public final TextView textView;
    public final ImageView imageView;
    public final TextView ratingView;
    public final ImageView favView;
    public final ImageView eyeView;

    /**
     * The view needs all six ids; findViewById returns null for a missing one and that field stays
     * null.
     */
    public GridItemHolder(View view) {
        super(view);
        this.yearView = (TextView) view.findViewById(R.id.year);
        this.textView = (TextView) view.findViewById(R.id.text);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.ratingView = (TextView) view.findViewById(R.id.rating);
        this.favView = (ImageView) view.findViewById(R.id.grid_fav);
        this.eyeView = (ImageView) view.findViewById(R.id.grid_eye);
    }
}
