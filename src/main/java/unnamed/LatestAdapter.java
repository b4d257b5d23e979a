/*
 * Shows one item_latest cell per Latest: holders are inflated with their text and image views
 * looked up once, and each bind fills in the title, loads the image through Glide with
 * default_stream on failure, and sets a click listener for that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Latest;

import java.util.ArrayList;

/**
 * Row of a bouquet's latest items; a click opens the channel, movie or serie (ItemClickListener 2).
 */
public final class LatestAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Latest> items;

    public LatestAdapter(Context context, ArrayList<Latest> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_latest, parent, false);
        ImageTextViewHolder holder = new ImageTextViewHolder(view);
        // Looked up here, once per holder, so binding a recycled holder skips findViewById.
        holder.titleView = (TextView) view.findViewById(R.id.text);
        holder.imageView = (ImageView) view.findViewById(R.id.image);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageTextViewHolder item = (ImageTextViewHolder) holder;
        Latest latest = items.get(position);
        item.titleView.setText(latest.title);
        Glide.with(item.itemView).load(latest.image).error(R.drawable.default_stream).into(item.imageView);
        // Replaced on every bind because the holder may be reused for another position; the
        // listener carries this row's Latest.
        item.itemView.setOnClickListener(new ItemClickListener(2, this, latest));
    }
}
