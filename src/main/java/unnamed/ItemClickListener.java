/*
 * Single click handler shared by many lists, choosing its behavior from kind. Each case casts
 * target to an adapter, view holder or activity and payload to a model object, then either updates
 * selection state or builds an Intent that carries that model and starts the next screen. Kind and
 * the runtime types of target and payload must match, because a mismatched pair fails with
 * ClassCastException only when the row is clicked. Any kind without its own case, not just 14,
 * falls through to the video branch at the end and opens YtPlayer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrerix.iplex.BouquetActivity;
import com.syrerix.iplex.CategoryAdapter;
import com.syrerix.iplex.ChannelPlayer;
import com.syrerix.iplex.Global;
import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.LoginActivity;
import com.syrerix.iplex.MainActivity;
import com.syrerix.iplex.MainCategoryAdapter;
import com.syrerix.iplex.MenuActivity;
import com.syrerix.iplex.MovieActivity;
import com.syrerix.iplex.MovieDetailsActivity;
import com.syrerix.iplex.SerieActivity;
import com.syrerix.iplex.SerieDetailsActivity;
import com.syrerix.iplex.XcLoginActivity;
import com.syrerix.iplex.YtChannelActivity;
import com.syrerix.iplex.YtPlayer;
import com.syrerix.iplex.YtPlaylistActivity;
import com.syrerix.iplex.YtVideosActivity;
import com.syrerix.iplex.model.Bouquet;
import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Channel;
import com.syrerix.iplex.model.Latest;
import com.syrerix.iplex.model.Movie;
import com.syrerix.iplex.model.Serie;
import com.syrerix.iplex.model.Video;

public final class ItemClickListener implements View.OnClickListener {

    // kind selects which list the click came from and how target and payload are read
    public final int kind;
    /**
     * The adapter, view holder or activity that supplies the Context for the next screen; which
     * class it must be depends on kind.
     */
    public final Object target;
    /**
     * The clicked model object (Latest, Bouquet, Category, Movie, Serie, Channel or Video); kinds
     * 0, 1 and 7 ignore it and read the row position from the holder instead.
     */
    public final Object payload;

    public ItemClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CategoryViewHolder holder = (CategoryViewHolder) target;
                // The clicked row is stored as the adapter's selection first, because the lookup
                // below reads adapter.selectedPosition rather than the holder.
                holder.adapter.selectedPosition = holder.getBindingAdapterPosition();
                CategoryAdapter adapter = holder.adapter;
                BouquetActivity activity = adapter.activity;
                int position = adapter.selectedPosition;
                // The parent category is whichever row is selected in the main list, and position
                // then indexes that parent's child categories, so both adapters must reflect the
                // current screen.
                Category category = (Category) activity.categories.get(activity.mainAdapter.selectedPosition);
                if (category != null) {
                    Category subcategory = category.categories.get(position);
                    if (subcategory != null) {
                        Intent intent;
                        // Category type picks the screen: 1 opens the live player, 2 the movie
                        // list and 3 the series list; any other type returns without navigating.
                        switch (subcategory.type) {
                            case 1:
                                intent = new Intent(activity, LivePlayer.class);
                                break;
                            case 2:
                                intent = new Intent(activity, MovieActivity.class);
                                break;
                            case 3:
                                intent = new Intent(activity, SerieActivity.class);
                                break;
                            default:
                                return;
                        }
                        // The new screen opens without a transition.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // Unlike kinds 4 and 5, this path passes the bouquet along with the chosen
                        // category.
                        intent.putExtra("BOUQUET", activity.bouquet);
                        intent.putExtra("CATEGORY", subcategory);
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                MainCategoryViewHolder holder = (MainCategoryViewHolder) target;
                MainCategoryAdapter adapter = holder.adapter;
                // The old row is refreshed before the selection changes and the new row after it,
                // so both rebind with the updated selectedPosition; moving from row 2 to row 5
                // refreshes 2, then 5, then reports 5 to the callback.
                adapter.notifyItemChanged(adapter.selectedPosition);
                int position = holder.getBindingAdapterPosition();
                adapter.selectedPosition = position;
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.callback.onItemSelected(adapter.selectedPosition);
                return;
            }
            case 2: {
                Latest latest = (Latest) payload;
                int type = latest.type;
                // Latest rows are dispatched by type: 1 is a channel, 2 a movie, 3 a series; any
                // other type does nothing.
                if (type == 1) {
                    LatestAdapter latestAdapter = (LatestAdapter) target;
                    // Channels go straight to the player with id, title, image and url as separate
                    // extras instead of a model object.
                    Intent intent = new Intent(latestAdapter.context, ChannelPlayer.class);
                    intent.putExtra("id", latest.id);
                    intent.putExtra("title", latest.title);
                    intent.putExtra("image", latest.image);
                    intent.putExtra("url", latest.url);
                    latestAdapter.context.startActivity(intent);
                    return;
                } else if (type == 2) {
                    // A Movie is rebuilt from the Latest row with only id, title, image and url
                    // set, so the details screen gets the same extra type as a movie list click.
                    Movie movie = new Movie();
                    movie.id = latest.id;
                    movie.title = latest.title;
                    movie.image = latest.image;
                    movie.url = latest.url;
                    LatestAdapter latestAdapter = (LatestAdapter) target;
                    Intent intent = new Intent(latestAdapter.context, MovieDetailsActivity.class);
                    intent.putExtra("MOVIE", movie);
                    latestAdapter.context.startActivity(intent);
                    return;
                } else if (type == 3) {
                    // The Serie copy carries id, title and image but no url, unlike the Movie copy
                    // above.
                    Serie serie = new Serie();
                    serie.id = latest.id;
                    serie.title = latest.title;
                    serie.image = latest.image;
                    LatestAdapter latestAdapter = (LatestAdapter) target;
                    Intent intent = new Intent(latestAdapter.context, SerieDetailsActivity.class);
                    intent.putExtra("SERIE", serie);
                    latestAdapter.context.startActivity(intent);
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                // When the current provider's id is 3, a bouquet whose screen is MenuActivity is
                // sent to BouquetActivity instead; every other bouquet opens its own cls.
                // Global.provider must already be set before this click.
                Intent intent = (Global.provider.id == 3 && ((Bouquet) payload).cls == MenuActivity.class) ? new Intent((MainActivity) target, BouquetActivity.class) : new Intent((MainActivity) target, ((Bouquet) payload).cls);
                intent.putExtra("BOUQUET", (Bouquet) payload);
                ((MainActivity) target).startActivity(intent);
                return;
            }
            case 4: {
                Category category = (Category) payload;
                Intent intent;
                // Same type-to-screen mapping as kind 0, started from the bouquet adapter's
                // activity and without a bouquet extra.
                switch (category.type) {
                    case 1:
                        intent = new Intent(((BouquetAdapter) target).activity, LivePlayer.class);
                        break;
                    case 2:
                        intent = new Intent(((BouquetAdapter) target).activity, MovieActivity.class);
                        break;
                    case 3:
                        intent = new Intent(((BouquetAdapter) target).activity, SerieActivity.class);
                        break;
                    default:
                        return;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("CATEGORY", category);
                ((BouquetAdapter) target).activity.startActivity(intent);
                return;
            }
            case 5: {
                Category category = (Category) payload;
                Intent intent;
                // Same mapping again, started from the favorites adapter's context; again no
                // bouquet extra is sent.
                switch (category.type) {
                    case 1:
                        intent = new Intent(((FavoriteCategoryAdapter) target).context, LivePlayer.class);
                        break;
                    case 2:
                        intent = new Intent(((FavoriteCategoryAdapter) target).context, MovieActivity.class);
                        break;
                    case 3:
                        intent = new Intent(((FavoriteCategoryAdapter) target).context, SerieActivity.class);
                        break;
                    default:
                        return;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("CATEGORY", category);
                ((FavoriteCategoryAdapter) target).context.startActivity(intent);
                return;
            }
            case 6: {
                MovieAdapter adapter = (MovieAdapter) target;
                // Movie rows open the details screen with the clicked Movie as the only extra.
                Intent intent = new Intent(adapter.activity, MovieDetailsActivity.class);
                intent.putExtra("MOVIE", (Movie) payload);
                adapter.activity.startActivity(intent);
                return;
            }
            case 7: {
                ProviderViewHolder holder = (ProviderViewHolder) target;
                // As in kind 0, the position is stored on the adapter before it is read back.
                holder.adapter.selectedPosition = holder.getBindingAdapterPosition();
                ProviderAdapter adapter = holder.adapter;
                Context context = adapter.activity;
                int position = adapter.selectedPosition;
                // Dereferences the activity so that a null context fails here, before the shared
                // Global.provider is replaced.
                context.getClass();
                // Replaces the app-wide Global.provider, which kind 3 later consults; position
                // must be a valid index into Global.providers.
                Global.provider = Global.providers.get(position);
                int type = Global.provider.type;
                // Provider type 1 opens LoginActivity and type 2 opens XcLoginActivity; any other
                // type keeps the new provider but stays on this screen.
                if (type == 1) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                } else if (type != 2) {
                    return;
                } else {
                    context.startActivity(new Intent(context, XcLoginActivity.class));
                    return;
                }
            }
            case 8: {
                ChannelAdapter adapter = (ChannelAdapter) target;
                // Uses the same four extras as a type 1 Latest row, so the channel list and the
                // latest list start ChannelPlayer in the same way.
                Intent intent = new Intent(adapter.context, ChannelPlayer.class);
                Channel channel = (Channel) payload;
                intent.putExtra("id", channel.id);
                intent.putExtra("title", channel.title);
                intent.putExtra("image", channel.image);
                intent.putExtra("url", channel.url);
                adapter.context.startActivity(intent);
                return;
            }
            case 9: {
                MovieSearchAdapter adapter = (MovieSearchAdapter) target;
                // Search results take their Context from the adapter's context field rather than
                // an activity; otherwise this matches kind 6.
                Intent intent = new Intent(adapter.context, MovieDetailsActivity.class);
                intent.putExtra("MOVIE", (Movie) payload);
                adapter.context.startActivity(intent);
                return;
            }
            case 10: {
                SerieAdapter serieAdapter = (SerieAdapter) target;
                // Series rows mirror kind 6, with a Serie extra and SerieDetailsActivity.
                Intent intent = new Intent(serieAdapter.activity, SerieDetailsActivity.class);
                intent.putExtra("SERIE", (Serie) payload);
                serieAdapter.activity.startActivity(intent);
                return;
            }
            case 11: {
                SerieSearchAdapter serieSearchAdapter = (SerieSearchAdapter) target;
                Intent intent = new Intent(serieSearchAdapter.context, SerieDetailsActivity.class);
                intent.putExtra("SERIE", (Serie) payload);
                serieSearchAdapter.context.startActivity(intent);
                return;
            }
            case 12: {
                Category category = (Category) payload;
                // This is the CategoryAdapter in this package, not the imported one that kind 0
                // works with.
                unnamed.CategoryAdapter adapter = (unnamed.CategoryAdapter) target;
                // A category with no children lists its videos directly and without a transition;
                // one with children opens the playlist screen with the default transition.
                if (category.categories.isEmpty()) {
                    Intent intent = new Intent(adapter.activity, YtVideosActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    YtChannelActivity activity = adapter.activity;
                    intent.putExtra("BOUQUET", activity.bouquet);
                    intent.putExtra("CATEGORY", category);
                    activity.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(adapter.activity, YtPlaylistActivity.class);
                YtChannelActivity activity = adapter.activity;
                intent.putExtra("BOUQUET", activity.bouquet);
                intent.putExtra("CATEGORY", category);
                activity.startActivity(intent);
                return;
            }
            case 13: {
                CategoryListAdapter adapter = (CategoryListAdapter) target;
                // Playlist entries always open the video list, carrying the bouquet of the
                // playlist screen they were clicked on.
                Intent intent = new Intent(adapter.activity, YtVideosActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                YtPlaylistActivity activity = adapter.activity;
                intent.putExtra("BOUQUET", activity.bouquet);
                intent.putExtra("CATEGORY", (Category) payload);
                activity.startActivity(intent);
                return;
            }
            default: {
                // Reached by every kind without its own case, so target must be a VideoListAdapter
                // and payload a Video here.
                VideoListAdapter adapter = (VideoListAdapter) target;
                Intent intent = new Intent(adapter.context, YtPlayer.class);
                intent.putExtra("VIDEO", (Video) payload);
                adapter.context.startActivity(intent);
                return;
            }
        }
    }
}
