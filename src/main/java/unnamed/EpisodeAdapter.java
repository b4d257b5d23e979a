/*
 * Binds the activity's items list of episodes to list rows, inflating a row only when no recycled
 * view is passed in. Every getView call sets the title and starts a Glide load of the episode
 * image, so a recycled row gets a fresh load for its new episode. Unlike the channel list, no
 * error image is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Episode;

import java.util.ArrayList;

/**
 * EpisodePlayer's episode list: one row per episode with its image and title.
 */
public final class EpisodeAdapter extends BaseAdapter {
    public final EpisodePlayer activity;
    public final ArrayList<Episode> items = new ArrayList<>();

    public EpisodeAdapter(EpisodePlayer activity) {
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
        // Ids are positions, so they change when items is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflating against parent without attaching keeps the parent's layout params; the list
        // attaches the row itself.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_episode, parent, false);
        }
        Episode episode = items.get(position);
        ((TextView) view.findViewById(R.id.text)).setText(episode.title);
        Glide.with(activity).load(episode.image).into((ImageView) view.findViewById(R.id.image));
        return view;
    }
}
