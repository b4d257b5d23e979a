/*
 * Holds the title and thumbnail views of one list row, found once when the holder is created so
 * binding needs no further lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView thumbnail;

    public VideoViewHolder(View itemView) {
        super(itemView);
        // findViewById gives null if the row layout lacks this id.
        title = itemView.findViewById(R.id.text);
        thumbnail = itemView.findViewById(R.id.image);
    }
}
