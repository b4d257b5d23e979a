/*
 * Holds the title, poster, year, rating and favorite-icon views of one movie card. Each view is
 * looked up once by id when the holder is created, so binding code can set them directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.R;

public final class MovieCardViewHolder extends RecyclerView.ViewHolder {
   public final TextView titleView;
   public final ImageView posterView;
   public final TextView yearView;
   public final TextView ratingView;
   public final ImageView favoriteIcon;

   public MovieCardViewHolder(View itemView) {
      super(itemView);
      // findViewById returns null for an id missing from the layout, so the item layout needs all
      // five ids used here.
      this.yearView = (TextView) itemView.findViewById(R.id.year);
      this.titleView = (TextView) itemView.findViewById(R.id.text);
      this.posterView = (ImageView) itemView.findViewById(R.id.image);
      this.ratingView = (TextView) itemView.findViewById(R.id.rating);
      this.favoriteIcon = (ImageView) itemView.findViewById(R.id.grid_fav);
   }
}
