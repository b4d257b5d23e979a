/*
 * Finds the row's title and logo views and hooks its click and focus listeners. The back URL is
 * read only when focus arrives, so the binder must set back before the row can be focused.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.R;

/**
 * A provider row; a focused row shows its back image as the screen background.
 */
public final class ProviderViewHolder extends RecyclerView.ViewHolder {
    public final ProviderAdapter adapter;
    public String back;
    public final TextView titleView;
    public final ImageView logoView;

    public ProviderViewHolder(ProviderAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.text);
        logoView = itemView.findViewById(R.id.image);
        itemView.setOnClickListener(new ItemClickListener(7, this, null));
        itemView.setOnFocusChangeListener((view, hasFocus) -> {
            // Losing focus leaves the background unchanged; only gaining focus starts a Glide load
            // into it.
            if (hasFocus) Glide.with(view).load(back).into(adapter.activity.backgroundView);
        });
    }
}
