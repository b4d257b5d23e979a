/*
 * Binds the activity's channels list to list rows, inflating a row only when no recycled view is
 * passed in. Every getView call fills the row completely: a one-based number with the stripped
 * title, a logo loaded by Glide with a default image on error, and the star from a database
 * lookup. Nothing here notifies the list when channels changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.Global;
import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Channel;

import java.util.ArrayList;

/**
 * LivePlayer's channel list: one row per channel with its number, logo, title and a star for
 * favourites.
 */
public final class ChannelListAdapter extends BaseAdapter {
    public final LivePlayer activity;
    public final ArrayList<Channel> channels = new ArrayList<>();

    public ChannelListAdapter(LivePlayer activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when channels is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_channel, parent, false);
        }
        Channel channel = channels.get(position);
        ((TextView) view.findViewById(R.id.text)).setText((position + 1) + "  " + Global.stripTitle(channel.title));
        Glide.with(activity).load(channel.image).error(R.drawable.default_stream).into((ImageView) view.findViewById(R.id.image));
        // The favourite flag is read from the database on every bind, so a toggle shows once the
        // row is drawn again.
        view.findViewById(R.id.grid_fav).setVisibility(Global.db.isChannelFavorite(channel) ? View.VISIBLE : View.GONE);
        return view;
    }
}
