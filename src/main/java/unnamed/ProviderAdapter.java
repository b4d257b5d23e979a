/*
 * RecyclerView adapter that shows each Provider in providers as an inflated provider_item row with
 * its title and a Glide-loaded logo, and copies the provider's back value onto the row's holder.
 * Rows are focusable both normally and in touch mode and are drawn at 0.9 alpha. The list is
 * filled from outside, and both the count and the binding read it directly, so any change to it
 * needs the usual adapter notify call before rows reflect it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.ProviderActivity;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Provider;

import java.util.ArrayList;

public final class ProviderAdapter extends RecyclerView.Adapter  {
    public final ArrayList<Provider> providers = new ArrayList<>();
    public final Context context;
    public int selectedPosition;
    public final ProviderActivity activity;


    public ProviderAdapter(ProviderActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.selectedPosition=0;
    }
    @Override
    public int getItemCount() {
        return providers.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false because RecyclerView attaches the row itself.
        final View view= LayoutInflater.from(context).inflate(R.layout.provider_item, parent, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setAlpha(0.9f);
        return new ProviderViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProviderViewHolder providerViewHolder = (ProviderViewHolder) holder;
        // The position indexes straight into providers, so it must lie within the current list
        // size.
        final Provider provider = this.providers.get(position);
        providerViewHolder.back=provider.back;
        providerViewHolder.titleView.setText(provider.title);
        Glide.with(providerViewHolder.itemView).load(provider.logo).into(providerViewHolder.logoView);
    }
}
