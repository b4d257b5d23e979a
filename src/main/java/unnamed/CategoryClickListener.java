/*
 * Opens a screen for the category at a fixed position when a pager item is clicked. Kind 0 reads
 * the category from a MenuActivity, where a category with child categories opens SubMenuActivity
 * and the type decides otherwise. Any other kind reads from a SubMenuActivity and goes by type
 * alone. Type 1 opens LivePlayer, 2 MovieActivity and 3 SerieActivity. Each intent carries the
 * activity's bouquet and the Category as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.MenuActivity;
import com.syrerix.iplex.MovieActivity;
import com.syrerix.iplex.SerieActivity;
import com.syrerix.iplex.SubMenuActivity;
import com.syrerix.iplex.model.Category;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * 0 expects the adapter's activity to be a MenuActivity, and any other value a
     * SubMenuActivity; a mismatch throws ClassCastException on click.
     */
    public final int kind;
    public final PagerAdapter adapter;
    public final int position;

    public CategoryClickListener(PagerAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (kind) {
            case 0:
                final CategoryPagerAdapter menuPager = (CategoryPagerAdapter) adapter;
                final MenuActivity menuActivity = (MenuActivity) menuPager.activity;
                Category category = (Category) menuActivity.categories.get(position);
                // A null entry ends the click with no effect.
                if (category != null) {
                    // Children take priority over type: a type 2 category with two children opens
                    // SubMenuActivity, not MovieActivity.
                    if (category.categories.isEmpty()) {
                        int type = category.type;
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    // Any type other than 1, 2 or 3, such as 0 or 4, returns
                                    // before an intent is built.
                                    return;
                                }
                                intent = new Intent(menuActivity, SerieActivity.class);
                            } else {
                                intent = new Intent(menuActivity, MovieActivity.class);
                            }
                        } else {
                            intent = new Intent(menuActivity, LivePlayer.class);
                        }
                    } else {
                        intent = new Intent(menuActivity, SubMenuActivity.class);
                    }
                    // Starts the target screen without a transition animation.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("BOUQUET", menuActivity.bouquet);
                    intent.putExtra("CATEGORY", category);
                    menuActivity.startActivity(intent);
                    return;
                }
                return;
            default:
                // Child categories are not checked here, so a category that has children still
                // opens by its type.
                final CategoryPagerAdapter subMenuPager = (CategoryPagerAdapter) adapter;
                final SubMenuActivity subMenuActivity = (SubMenuActivity) subMenuPager.activity;
                Category category2 = (Category) subMenuActivity.categories.get(position);
                if (category2 != null) {
                    int type = category2.type;
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                // Unknown types return without starting anything, as in the kind 0
                                // branch.
                                return;
                            }
                            intent = new Intent(subMenuActivity, SerieActivity.class);
                        } else {
                            intent = new Intent(subMenuActivity, MovieActivity.class);
                        }
                    } else {
                        intent = new Intent(subMenuActivity, LivePlayer.class);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("BOUQUET", subMenuActivity.bouquet);
                    intent.putExtra("CATEGORY", category2);
                    subMenuActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
