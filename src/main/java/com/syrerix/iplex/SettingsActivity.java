/*
 * Settings screen made of a menu list beside a fragment area. onCreate needs a bouquet extra and
 * finishes without one, then sets the background from the bouquet, Global.bg_main or the provider,
 * and loads the logo. It fills the list with five entries whose clicks go to
 * SettingsItemClickListener mode 1. The fragment area starts with AccountSettingsFragment, which
 * matches the Account entry preselected at position 0.
 */
package com.syrerix.iplex;

import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Bouquet;

import unnamed.AccountSettingsFragment;
import unnamed.IntentExtras;
import unnamed.SettingsItemClickListener;

public class SettingsActivity extends AppCompatActivity {

    public ImageView backgroundView;
    public ImageView logoView;

    public Bouquet bouquet = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // From API 33 the bouquet is read through IntentExtras; older versions read the BOUQUET
        // key directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bouquet = (Bouquet) IntentExtras.getBouquet(getIntent());
        } else {
            bouquet = (Bouquet) getIntent().getSerializableExtra("BOUQUET");
        }
        if (bouquet == null) {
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
        logoView.setOnClickListener(view -> finish());

        // The order of these labels fixes the positions 0 to 4 that the click listener receives.
        String[] menuItems = new String[]{"Account", "Media Player", "Grid Size", "Xtream", "About"};


        ListView lvMenu = findViewById(R.id.setting_list);
        lvMenu.setAdapter(new ArrayAdapter<>(this, R.layout.setting_list_item, menuItems));
        // Single choice with item 0 checked highlights Account. Being focusable in touch mode and
        // calling requestFocus lets D-pad keys act on the list at once.
        lvMenu.setFocusableInTouchMode(true);
        lvMenu.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvMenu.setItemsCanFocus(true);
        lvMenu.setSelection(0);
        lvMenu.setItemChecked(0, true);
        lvMenu.requestFocus();


        lvMenu.setOnItemClickListener(new SettingsItemClickListener(this, 1));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace() runs on every onCreate, so after recreation the account page replaces the
        // restored fragment instead of overlapping it.
        fragmentTransaction.replace(R.id.fragment_content, new AccountSettingsFragment());
        // commit() only schedules the transaction, so the fragment is attached after this call
        // rather than during it.
        fragmentTransaction.commit();
    }
}
