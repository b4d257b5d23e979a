/*
 * Main menu reached after login, with six buttons and a horizontal row of favourite categories.
 * Each button gets an XcMenuClickListener with index 0 to 5, in the order live, movies, series and
 * their three favourite views. Global.msg is shown as the main message and the live button takes
 * the first focus. The favourites row is rebuilt in every onResume from Global.db, which must
 * already be open, as XcLoginActivity opens it.
 */
package com.syrerix.iplex;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import unnamed.FavoriteCategoryAdapter;
import unnamed.XcMenuClickListener;

public class XcMainActivity extends AppCompatActivity {

    public ImageView backgroundView;
    public ImageView logoView;

    public RecyclerView favList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xc);

        backgroundView = findViewById(R.id.background);
        // There is no bouquet here, so the background comes from Global.bg_main or else from the
        // provider background.
        if(Global.bg_main != null && !Global.bg_main.isEmpty()) {
            Glide.with(this).load(Global.bg_main).into(backgroundView);
        } else if(!Global.provider.back.isEmpty()) {
            Glide.with(this).load(Global.provider.back).into(backgroundView);
        }
        logoView = findViewById(R.id.app_logo);
        if (!Global.provider.logo.isEmpty()) {
            Glide.with(this).load(Global.provider.logo).into(logoView);
        }

        // Only ACTION_DOWN finishes the screen, and returning true consumes every touch on the
        // logo.
        logoView.setOnTouchListener((view, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                finish();
            return true;
        });

        ((TextView)findViewById(R.id.main_message)).setText(Global.msg);

        findViewById(R.id.btn_live).setOnClickListener(new XcMenuClickListener(this, 0));

        findViewById(R.id.btn_movies).setOnClickListener(new XcMenuClickListener(this, 1));

        findViewById(R.id.btn_series).setOnClickListener(new XcMenuClickListener(this, 2));

        findViewById(R.id.fav_live).setOnClickListener(new XcMenuClickListener(this, 3));

        findViewById(R.id.fav_movies).setOnClickListener(new XcMenuClickListener(this, 4));

        findViewById(R.id.fav_series).setOnClickListener(new XcMenuClickListener(this, 5));

        favList = findViewById(R.id.fav_list);
        // A single row laid out horizontally, so favourites scroll sideways.
        favList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));

        findViewById(R.id.btn_live).requestFocus();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // limit 1 only tests whether any favourite category exists; the full list comes from
        // getCategories.
        Cursor cursor = Global.db.database.rawQuery("select * from fav_categories limit 1", null);
        cursor.moveToFirst();
        // With no favorites the adapter from an earlier resume is removed.
        if(cursor.getCount() > 0) {
            favList.setAdapter(new FavoriteCategoryAdapter(this, Global.db.getCategories()));
        } else {
            favList.setAdapter(null);
        }
        cursor.close();
    }
}
