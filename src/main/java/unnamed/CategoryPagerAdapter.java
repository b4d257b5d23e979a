/*
 * Builds a page for each category on demand: an item_page view with title and image, a
 * CategoryClickListener carrying position and kind, and a long-press listener. The page object is
 * the view itself. instantiateItem adds and returns it, isViewFromObject compares by identity, and
 * destroyItem removes it. The count follows the activity's list, so the pager must be notified
 * when that list changes.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.MenuActivity;
import com.syrerix.iplex.R;
import com.syrerix.iplex.SubMenuActivity;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

/**
 * Pages of the menu carousels: kind 0 shows a MenuActivity's categories, any other kind a
 * SubMenuActivity's.
 */
public final class CategoryPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final int kind;
    public final ArrayList<Category> categories;

    public CategoryPagerAdapter(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        // The activity's own list, so a page position is also its index there.
        this.categories = kind == 0 ? ((MenuActivity) activity).categories : ((SubMenuActivity) activity).categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Category category = categories.get(position);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_page, container, false);
        ((TextView) view.findViewById(R.id.text)).setText(category.title);
        Glide.with(view).load(category.image).error(R.drawable.default_category).into((ImageView) view.findViewById(R.id.image));
        // Position and kind let the listener find the category in the right activity's list.
        view.setOnClickListener(new CategoryClickListener(this, position, kind));
        // Long press offers "Add to / Remove from Main Menu".
        view.setOnLongClickListener(new ItemLongClickListener(this, position, kind == 0 ? 0 : 6));
        // A PagerAdapter adds the page view to the container itself before returning it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
