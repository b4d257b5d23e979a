/*
 * Lists the subcategories of one category as ViewPager pages and opens the centred page on the
 * D-pad centre key. onCreate needs both a bouquet and a category extra, copies category.categories
 * into the categories list, and attaches CategoryPagerAdapter only when that list is non-empty.
 * dispatchKeyEvent maps the pager's current index to that list. It starts LivePlayer,
 * MovieActivity or SerieActivity for category type 1, 2 or 3, passing the bouquet and the chosen
 * category under the BOUQUET and CATEGORY keys.
 */
package com.syrerix.iplex;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Bouquet;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

import unnamed.CategoryPagerAdapter;
import unnamed.DepthPageTransformer;
import unnamed.IntentExtras;

public class SubMenuActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate; the pager's current item index is used as an index into this list.
     */
    public final ArrayList<Category> categories = new ArrayList<>();

    public ImageView backgroundView;
    public ImageView logoView;

    /**
     * Static, so it is shared by every instance and holds the pager set by the latest onCreate.
     */
    public static ViewPager viewPager;

    public Category category = null;
    public Bouquet bouquet = null;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events of DPAD_CENTER are handled here; key-up and all other keys go to
        // super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
            int position = viewPager.getCurrentItem();
            Intent intent;
            // An empty list has no page to open, so the key goes to super.
            Category curCategory = position < categories.size() ? categories.get(position) : null;
            if (curCategory != null) {
                switch (curCategory.type) {
                    case 1:
                        intent = new Intent(this, LivePlayer.class);
                        break;
                    case 2:
                        intent = new Intent(this, MovieActivity.class);
                        break;
                    case 3:
                        intent = new Intent(this, SerieActivity.class);
                        break;
                    // Other types return false without calling super, so the key is reported as
                    // unhandled and no view receives it.
                    default:
                        return false;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("BOUQUET", bouquet);
                intent.putExtra("CATEGORY", curCategory);
                startActivity(intent);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipe_layout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bouquet = (Bouquet) IntentExtras.getBouquet(getIntent());
            category = (Category) IntentExtras.getCategory(getIntent());
        } else {
            bouquet = (Bouquet) getIntent().getSerializableExtra("BOUQUET");
            category = (Category) getIntent().getSerializableExtra("CATEGORY");
        }
        if (bouquet == null || category == null) {
            finish();
            return;
        }

        backgroundView = findViewById(R.id.background);
        if (bouquet.background != null && !bouquet.background.isEmpty()) {
            Glide.with(this).load(bouquet.background).into(backgroundView);
        } else if (Global.bg_main != null && !Global.bg_main.isEmpty()) {
            Glide.with(this).load(Global.bg_main).into(backgroundView);
        } else if (!Global.provider.back.isEmpty()) {
            Glide.with(this).load(Global.provider.back).into(backgroundView);
        }
        logoView = findViewById(R.id.app_logo);
        if (!Global.provider.logo.isEmpty()) {
            Glide.with(this).load(Global.provider.logo).into(logoView);
        }
        // Only ACTION_DOWN closes the screen, and returning true consumes every touch on the logo.
        logoView.setOnTouchListener((view, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            finish();
            return true;
        });

        final TextView titleView = findViewById(R.id.title);
        titleView.setText(category.title);
        categories.addAll(category.categories);
        viewPager = findViewById(R.id.viewpager);
        // Up to 10 pages on each side of the current one stay created.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setClipToPadding(false);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Padding of two fifths of the width on each side leaves the middle fifth for the current
        // page. A 1920 px screen gives 768 px on each side and a 384 px page, and with
        // clipToPadding off the neighbouring pages show in the padding.
        int padding = width * 2 / 5;
        viewPager.setPadding(padding, 0, padding, 0);
        // false keeps the normal drawing order of the pages.
        viewPager.setPageTransformer(false, new DepthPageTransformer());

        // With no subcategories no adapter is set, and the size check in dispatchKeyEvent then
        // keeps the key from indexing the empty list.
        if (!categories.isEmpty()) {
            viewPager.setAdapter(new CategoryPagerAdapter(this, 1));
            viewPager.requestFocus();
        }
    }
}
