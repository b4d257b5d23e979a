/*
 * Login screen that can sign in automatically with saved credentials. onCreate opens a favourites
 * database and SharedPreferences named after the provider id and loads the global preferences. It
 * reads xc_host, xc_user and xc_pass with empty defaults. When all three are set, they go into the
 * fields and, if a network is connected, XcLoginTask runs with mode 2. Otherwise the host field
 * gets focus for manual entry. The login button uses ClickHandler mode 7.
 */
package com.syrerix.iplex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import unnamed.ClickHandler;
import unnamed.FavoritesDatabase;
import unnamed.XcLoginTask;

public class XcLoginActivity extends AppCompatActivity {

    public EditText hostField, userField, passField;
    public TextView messageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xc_login);

        hostField = findViewById(R.id.xc_host);
        userField = findViewById(R.id.xc_user);
        passField = findViewById(R.id.xc_pass);
        messageView = findViewById(R.id.xc_message);
        messageView.setText("");

        findViewById(R.id.xc_login).setOnClickListener(new ClickHandler(this, 7));
        Glide.with(this).load(Global.provider.logo).into((ImageView) findViewById(R.id.app_logo));
        Glide.with(this).load(Global.provider.back).into((ImageView) findViewById(R.id.background));

        // Files are per provider: provider id 3 uses favorites_3.db and the preferences Provider3.
        // Both are set before loadPreferences and before any login task starts.
        Global.db = new FavoritesDatabase(this, "favorites_" + Global.provider.id + ".db");

        Global.spGlobal = getSharedPreferences("Provider" + Global.provider.id, MODE_PRIVATE);
        Global.edGlobal = Global.spGlobal.edit();
        Global.loadPreferences();
        Global.xc_host = Global.spGlobal.getString("xc_host", "");
        Global.xc_user = Global.spGlobal.getString("xc_user", "");
        Global.xc_pass = Global.spGlobal.getString("xc_pass", "");

        // A missing key reads as empty, so a single unsaved value is enough to skip the automatic
        // login.
        if (Global.xc_host.isEmpty() || Global.xc_user.isEmpty() || Global.xc_pass.isEmpty()) {
            hostField.requestFocus();
        } else {
            hostField.setText(Global.xc_host);
            userField.setText(Global.xc_user);
            passField.setText(Global.xc_pass);

            if (checkConnection()) {
                new XcLoginTask(XcLoginActivity.this, 2).execute();
            }
        }
    }

    public final boolean checkConnection() {
        ConnectivityManager mConnection = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network reports itself connected; in either case the
        // message view is set to a wait text or a connection hint.
        if (mConnection.getActiveNetworkInfo() != null && mConnection.getActiveNetworkInfo().isConnected()) {
            messageView.setText(R.string.would_you_wait);
            return true;
        } else {
            messageView.setText(R.string.check_internet_connection);
            return false;
        }
    }
}
