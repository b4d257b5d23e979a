/*
 * RecyclerView adapter listing Channel objects with a title, an image and a favourite marker.
 * context and channels are public fields with no constructor, so both must be set before the
 * RecyclerView asks for counts or views; a null channels makes getItemCount throw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.Global;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Channel;

import java.util.ArrayList;

public final class ChannelAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList channels;

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder always returning a ChannelHolder.
        ChannelHolder channelHolder = (ChannelHolder) holder;
        Channel channel = (Channel) this.channels.get(position);
        channelHolder.titleView.setText(channel.title);
        Glide.with(channelHolder.itemView).load(channel.image).into(channelHolder.imageView);
        channelHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position, 2));
        channelHolder.itemView.setFocusable(true);
        // This focus listener is built with kind 1 alone, carrying no holder or adapter.
        channelHolder.itemView.setOnFocusChangeListener(new ItemFocusListener(1));
        channelHolder.itemView.setOnClickListener(new ItemClickListener(8, this, channel));
        // Favourite state is read from Global.db on each bind, so the marker only changes when the
        // row is bound again.
        if (Global.db.isChannelFavorite(channel)) {
            channelHolder.favView.setVisibility(View.VISIBLE);
        } else {
            channelHolder.favView.setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChannelHolder(LayoutInflater.from(this.context).inflate(R.layout.item_search_live, viewGroup, false));
    }
}
