/*
 * Shows one bouquet's categories as a swipeable carousel and opens whichever category is centred
 * when the D-pad centre key is pressed. onCreate reads the bouquet from the intent and finishes at
 * once if there is none. It then picks a background image and starts a load task chosen by the
 * provider type. dispatchKeyEvent maps the pager's current page to the same index in categories. A
 * category with children opens the sub-menu, and a leaf opens the player, movie or series screen
 * for its type. The pager is a static field, so it is shared by every instance of this activity.
 */
package com.syrerix.iplex;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Bouquet;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

import unnamed.IntentExtras;
import unnamed.LogoutTask;
import unnamed.MenuLoadTask;
import unnamed.DepthPageTransformer;
import unnamed.TouchHandler;

public class MenuActivity extends AppCompatActivity
{

    /**
     * Indexed by pager page: dispatchKeyEvent reads the entry at viewPager.getCurrentItem(), so
     * the list order must match the pages shown.
     */
    public final ArrayList<Category> categories = new ArrayList<>();
    public Bouquet bouquet = null;
    public ImageView backgroundView;
    public ImageView logoView;
    /**
     * Static, so it holds the pager of the most recently created MenuActivity; dispatchKeyEvent
     * reads it through this field.
     */
    public static ViewPager viewPager;
    
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only key-down is intercepted; key-up and other actions always reach super.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) 
            {
                int position = viewPager.getCurrentItem();
                // An empty list has no page to open, so the key goes to super.
                Category cat = position < categories.size() ? categories.get(position) : null;
                if (cat != null) 
                {
                    Intent intent = null;
                    // A leaf category, with no child categories, opens a content screen chosen by
                    // its type.
                    if (cat.categories.isEmpty()) 
                    {
                        // 1: live, 2: movies, 3: series
                        switch(cat.type) 
                        {
                            case 1:
                            intent = new Intent(this, LivePlayer.class);
                            break;	
                            case 2:
                            intent = new Intent(this, MovieActivity.class);
                            break;	
                            case 3:
                            intent = new Intent(this, SerieActivity.class);
                            break;
                            default:
                            // Returns false without calling super, so a leaf with an unknown type
                            // starts nothing and the key is not passed on.
                            return false;
                        }
                    } 
                    else
                    {
                        intent = new Intent(this, SubMenuActivity.class);
                    }
                    // The target screen gets both the bouquet and the chosen category, and opens
                    // without a transition animation.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("BOUQUET", bouquet);
                    intent.putExtra("CATEGORY", cat);
                    startActivity(intent);
                    return true;
                }
            }

        }
        return super.dispatchKeyEvent(event);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Read Extras from intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bouquet = (Bouquet) IntentExtras.getBouquet(getIntent());
        } else {
            bouquet = (Bouquet) getIntent().getSerializableExtra("BOUQUET");
        }
        // Finishes before the layout is set; the return keeps the rest of onCreate from using a
        // null bouquet.
        if (bouquet == null) {
            finish();
            return;
        }
        setContentView(R.layout.swipe_layout);

        backgroundView = findViewById(R.id.background);
        // Background fallback order: bouquet background, then Global.bg_main, then the provider's
        // back image; when all are empty, nothing is loaded.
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

        logoView.setOnTouchListener(new TouchHandler(this, 3));
        ((TextView) findViewById(R.id.title)).setText(bouquet.title);
        

        MenuActivity.viewPager = findViewById(R.id.viewpager);

        // Provider type 1 runs LogoutTask with code 3 and type 2 runs MenuLoadTask; any other type
        // starts no task here.
        switch(Global.provider.type) 
        {
            case 1:
            new LogoutTask(this, 3).execute();
            break;
            case 2:
            new MenuLoadTask(this).execute();
            break;
        }

        // Set the number of off-screen pages to cache
        viewPager.setOffscreenPageLimit(10);
        viewPager.setClipToPadding(false);
        
        int width = getResources().getDisplayMetrics().widthPixels;
        // Keeps the middle fifth for the current page, e.g. width 1080 gives padding 432 on each
        // side and a 216 px page; with clipToPadding off, neighbouring pages show in the padding.
        int padding = (2 * width / 5);
        viewPager.setPadding(padding, 0, padding, 0);
        
        boolean reverseDrawingOrder = false;
        // False keeps the normal child drawing order while DepthPageTransformer animates pages.
        viewPager.setPageTransformer(reverseDrawingOrder, new DepthPageTransformer());

    }
}
