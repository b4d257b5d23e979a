/*
 * Row holder whose image and title views stay null until assigned from outside. The constructor
 * only passes the item view up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
   public ImageView imageView;
   public TextView titleView;

   public ImageTextViewHolder(View itemView) {
      super(itemView);
   }
}
