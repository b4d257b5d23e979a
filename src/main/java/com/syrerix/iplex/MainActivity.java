/*
 * Builds the provider's home screen: it picks one of three layouts by provider id, loads the
 * background and logo, and attaches click listeners to bouquet buttons, favorites buttons and a
 * horizontal list of categories from the favorites database. The favorites list is filled in
 * onResume rather than onCreate, so it is rebuilt each time the screen comes back to the front.
 */
package com.syrerix.iplex;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Bouquet;

import java.util.ArrayList;
import java.util.Random;

import unnamed.BouquetAdapter;
import unnamed.FavoriteCategoryAdapter;
import unnamed.FavoritesClickListener;
import unnamed.ItemClickListener;
import unnamed.TimerAction;
import unnamed.TouchHandler;

public class MainActivity extends AppCompatActivity {
    public ImageView backgroundView, logoView;
    public RecyclerView bouquetList, favoriteList;

    /**
     * Below Android O it does nothing. From O on, it opens the unknown-sources settings page for
     * this package only while installs are not yet allowed.
     */
    public final void requestInstallPermission() {
        // Yêu cầu quyền cài đặt APK nếu cần
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load layout theo provider
        if (Global.provider.id == 1) {
            setContentView(R.layout.activity_foxtv);
        }
        else if (Global.provider.id == 3) {
            setContentView(R.layout.activity_zodiac);
        }
        else { // Mặc định
            setContentView(R.layout.activity_main);
        }

        backgroundView = findViewById(R.id.background);
        // A non-empty bg_main takes priority over the provider's own background.
        if ((Global.bg_main != null) && (!Global.bg_main.isEmpty()))
            Glide.with(MainActivity.this).load(Global.bg_main).into(backgroundView);
        else if (!Global.provider.back.isEmpty())
            Glide.with(MainActivity.this).load(Global.provider.back).into(backgroundView);

        logoView = findViewById(R.id.app_logo);
        if (!Global.provider.logo.isEmpty())
            Glide.with(MainActivity.this).load(Global.provider.logo).into(logoView);

        logoView.setOnTouchListener(new TouchHandler(this, 2));

        ((TextView) findViewById(R.id.main_message)).setText(Global.msg);

        // Thiết lập sự kiện click cho các bouquet
        for (Bouquet bouquet : Global.bouquets) {
            // Bouquet buttons that are not in the chosen layout are skipped, because findViewById
            // returns null for them.
            ImageButton button = findViewById(bouquet.resource_id);
            if (button != null) {
                button.setOnClickListener(new ItemClickListener(3, this, bouquet));
                // Clip view to its outline
                button.setClipToOutline(true);

                // Set random image for bouquet
                if (bouquet.images != null) {
                    Random rand = new Random();
                    // A new image is chosen at random on each onCreate, so rotating or reopening
                    // the screen can change it.
                    int index = rand.nextInt(bouquet.images.length);
                    button.setImageResource(bouquet.images[index]);
                }
            }
        }

        findViewById(R.id.fav_live).setOnClickListener(new FavoritesClickListener(this, 0));
        findViewById(R.id.fav_movies).setOnClickListener(new FavoritesClickListener(this, 1));
        findViewById(R.id.fav_series).setOnClickListener(new FavoritesClickListener(this, 2));

        // Thiết lập RecyclerView cho danh sách bouquet
        bouquetList = findViewById(R.id.bqt_list);
        // One span with HORIZONTAL orientation gives a single scrolling row.
        bouquetList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        // A separate list is built so the adapter holds its own copy of the categories.
        ArrayList categories = Global.db.getCategories();
        BouquetAdapter bouquetAdapter = new BouquetAdapter();
        bouquetAdapter.items = new ArrayList<>();
        bouquetAdapter.items.addAll(categories);
        bouquetAdapter.activity = this;
        bouquetList.setAdapter(bouquetAdapter);

        // Thiết lập RecyclerView cho danh sách favorite
        favoriteList = findViewById(R.id.fav_list);
        favoriteList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));

        // Focus vào nút LIVE
        findViewById(R.id.btn_live).requestFocus();

        // Khởi động TimerAction
        TimerAction timerAction = new TimerAction(this, 500, 500, 2);
        timerAction.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cập nhật danh sách favorite
        Cursor cursor = Global.db.database.rawQuery("select * from fav_categories limit 1", null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            // Categories are reloaded from the database on every resume, so changes made on other
            // screens show up here.
            favoriteList.setAdapter(new FavoriteCategoryAdapter(MainActivity.this, Global.db.getCategories()));
        } else {
            favoriteList.setAdapter(null);
        }
        cursor.close();
    }

}
