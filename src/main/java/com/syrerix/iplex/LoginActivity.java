/*
 * Runs the activation-code login for the selected provider and gathers device identifiers used by
 * the login. initLogin opens the provider-specific favorites database and preferences, loads the
 * saved code, then works out a MAC address, serial and model through a chain of fallbacks and
 * stores them in Global. A MAC or serial saved in preferences overrides the detected value.
 * checkNetworkAndCode switches the screen between the form, an error with a retry button, and a
 * waiting state, and returns whether LoginTask may start. On Android M and later, initLogin runs
 * only after the permission request returns.
 */
package com.syrerix.iplex;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import unnamed.FavoritesDatabase;
import unnamed.LoginClickListener;
import unnamed.LoginTask;

public class LoginActivity extends AppCompatActivity {
    public LinearLayout loginForm;
    public LinearLayout statusLayout;
    public Button okButton;
    public Button restoreButton;
    public Button retryButton;
    public ProgressBar progressBar;
    public TextView messageView;
    public EditText codeInput;


    /**
     * Reads the whole file into a string in 4 KB chunks until read() returns -1. I/O errors reach
     * the caller, which in this class always catches and ignores them.
     */
    public static String readFile(String path) throws IOException {
        Reader reader = new FileReader(path);
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4 * 1024];
        int read = reader.read(buffer);
        while (read >= 0) {
            builder.append(buffer, 0, read);
            read = reader.read(buffer);
        }
        String content = builder.toString();
        reader.close();
        return content;
    }


    /**
     * The order below matters: Global.db and the preferences must exist before loadPreferences and
     * the read of active_code.
     */
    public final void initLogin() {
        loginForm = findViewById(R.id.login_form);
        statusLayout = findViewById(R.id.login_status);
        okButton = findViewById(R.id.login_ok);
        restoreButton = findViewById(R.id.login_restore);
        retryButton = findViewById(R.id.login_retry);
        progressBar = findViewById(R.id.login_progress);
        messageView = findViewById(R.id.login_message);
        codeInput = findViewById(R.id.login_code);

        messageView.setText(R.string.login_activation_code);

        okButton.setOnClickListener(new LoginClickListener(this, 0));
        restoreButton.setOnClickListener(new LoginClickListener(this, 1));
        retryButton.setOnClickListener(new LoginClickListener(this, 2));

        Glide.with(LoginActivity.this).load(Global.provider.logo).into((ImageView) findViewById(R.id.app_logo));
        Glide.with(LoginActivity.this).load(Global.provider.back).into((ImageView) findViewById(R.id.background));

        // Each provider gets its own database and preferences file; provider id 3 gives
        // "favorites_3.db" and "Provider3".
        Global.db = new FavoritesDatabase(LoginActivity.this, "favorites_" + Global.provider.id + ".db");

        Global.spGlobal = getSharedPreferences("Provider" + Global.provider.id, MODE_PRIVATE);
        Global.edGlobal = Global.spGlobal.edit();
        Global.loadPreferences();

        Global.code = Global.spGlobal.getString("active_code", "");



        //region Gán Mac, SN and Model của thiết bị
        String mac = null;
        // The system property is read through reflection because SystemProperties.get is not
        // public API. Any failure just leaves mac null.
        try {
            // Thử lấy MAC từ các thuộc tính hệ thống
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class);
            String smac = (String) get.invoke(props, "ro.boot.mac");
            if (smac != null && !smac.isEmpty() && !smac.equals("unknown")) {
                mac = smac;
            }
        } catch (Exception ignored) {}

        // Nếu không lấy được MAC từ hệ thống, thì xử lý riêng cho từng dòng máy
        if (mac == null || mac.isEmpty() || mac.equals("unknown")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                try {
                    final String path = "/sys/class/net/eth0/address";
                    String smac = LoginActivity.readFile(path);
                    // 17 is the length of six hex pairs with five colons (6 × 2 + 5).
                    if (smac.length() == 17) {
                        mac = smac.toUpperCase();
                    }
                }
                catch (Exception ignored) {}
            }

            // Nếu cách trên không hoạt động, thử phương pháp khác
            if (mac == null || mac.length() != 17) {
                mac = null;
                try {
                    List<NetworkInterface> nlist = Collections.list(NetworkInterface.getNetworkInterfaces());
                    for (NetworkInterface nif : nlist) {
                        if (nif.getName().equalsIgnoreCase("eth0")) {
                            byte[] macBytes = nif.getHardwareAddress();
                            if (macBytes != null) {
                                // %02X on a Java byte prints it as unsigned, so -1 becomes "FF".
                                // Indices 0 to 5 assume a six-byte hardware address.
                                mac = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                                        macBytes[0],
                                        macBytes[1],
                                        macBytes[2],
                                        macBytes[3],
                                        macBytes[4],
                                        macBytes[5]);
                            }
                        }
                    }
                }
                catch (Exception ignored) {}
                // Any result that is not 17 characters, or that equals the all-zero-style address
                // also used as the final fallback, is discarded so the wlan0 paths are tried.
                if (mac == null || mac.length() != 17 || mac.equalsIgnoreCase("02:00:00:00:00:00")) {
                    mac = null;
                }
            }

            if (mac == null || mac.isEmpty() || mac.equals("unknown")) {
                // The sysfs file and WifiManager MAC reads are tried only below Android M. From M
                // on, only the NetworkInterface lookup for wlan0 remains.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    try {
                        final String path = "/sys/class/net/wlan0/address";
                        String smac = LoginActivity.readFile(path);
                        if (smac.length() == 17) {
                            mac = smac.toUpperCase();
                        }
                    }
                    catch (Exception ignored) {
                    }

                    if (mac == null || mac.length() != 17) {
                        try {
                            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            mac = wifiInfo.getMacAddress();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mac == null || mac.length() != 17 || mac.equalsIgnoreCase("02:00:00:00:00:00")) {
                            mac = null;
                        }
                    }
                }

                if (mac == null) {
                    try {
                        List<NetworkInterface> nlist = Collections.list(NetworkInterface.getNetworkInterfaces());
                        for (NetworkInterface nif : nlist) {
                            if (nif.getName().equalsIgnoreCase("wlan0")) {
                                byte[] macBytes = nif.getHardwareAddress();
                                if (macBytes != null) {
                                    mac = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                                            macBytes[0],
                                            macBytes[1],
                                            macBytes[2],
                                            macBytes[3],
                                            macBytes[4],
                                            macBytes[5]);
                                }
                            }
                        }
                    }
                    catch (Exception ignored) {}
                    if (mac == null || mac.length() != 17 || mac.equalsIgnoreCase("02:00:00:00:00:00")) {
                        mac = null;
                    }
                }
            }

            // When every source fails, this fixed address is used so Global.mac is never null
            // unless preferences hold a null.
            if (mac == null || mac.isEmpty() || mac.equals("unknown")) {
                mac = "02:00:00:00:00:00";
            }
        }
        // The detected MAC is only the default; a stored "device_mac" value replaces it.
        Global.mac = Global.spGlobal.getString("device_mac", mac);



        String sn = "";

        // Thử lấy từ Build.SERIAL
        String serial = Build.SERIAL;
        // Sources are tried in order: Build.SERIAL, then the listed system properties, then the
        // phone ID below Android Q, then ANDROID_ID. Each later source runs only while sn is still
        // empty.
        if (serial != null && !serial.isEmpty() && !serial.equals("unknown")) {
            sn = serial;
        } else {
            // Thử lấy từ các thuộc tính hệ thống
            try {
                Class<?> props = Class.forName("android.os.SystemProperties");
                Method get = props.getMethod("get", String.class);
                String[] sysProps = {
                        "gsm.sn1",
                        "ril.serialnumber",
                        "ro.serialno",       // Thuộc tính hệ thống
                        "ro.boot.serialno",  // Serial từ bootloader
                        "sys.serialno",      // Serial hệ thống
                        "sys.serialnumber",  // Serial khác
                        "persist.sys.sn"     // Serial lưu trữ lâu dài
                };

                // The first property that is non-empty and not "unknown" wins. A reflection
                // failure leaves sn empty for the next fallbacks.
                for (String prop : sysProps) {
                    String val = (String) get.invoke(props, prop);
                    if (val != null && !val.isEmpty() && !val.equals("unknown")) {
                        sn = val;
                        break;
                    }
                }
            } catch (Exception ignored) {}

            // Nếu không tìm được, thử lấy IMEI (chỉ dùng tạm nếu chưa có serial)
            if (sn.isEmpty()) {
                // TelephonyManager.getDeviceId() đã deprecated, chỉ dùng cho Android < 10
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // Android 10 = API 29
                    try {
                        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                        String imei = tm.getDeviceId();
                        if (imei != null && !imei.isEmpty() && !imei.equals("unknown")) {
                            sn = imei;
                        }
                    } catch (Exception ignored) {}
                }
            }

            // Cuối cùng, lấy Android ID nếu chưa có
            if (sn.isEmpty()) {
                // If this also yields nothing, sn stays "" and is used as the preference default.
                String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                if (androidId != null && !androidId.isEmpty() && !androidId.equals("unknown")) {
                    sn = androidId;
                }
            }
        }
        // As with the MAC, a stored "device_serial" value takes precedence.
        Global.sn = Global.spGlobal.getString("device_serial", sn);



        String model = Build.MODEL;
        // Build reports "unknown" when the model is not set, so the product name is used instead.
        if (model.equalsIgnoreCase("unknown"))
            model = Build.PRODUCT;
        Global.model = model;
        //endregion



        statusLayout.setVisibility(View.GONE);
        loginForm.setVisibility(View.VISIBLE);
        // A saved code is filled in and submitted at once, but only if checkNetworkAndCode allows
        // it. Without a saved code, the user types one.
        if (!Global.code.isEmpty()) {
            codeInput.setText(Global.code);
            if (checkNetworkAndCode(true))
                new LoginTask(this, 1).execute();
        }
        else
            codeInput.requestFocus();
    }

    /**
     * No active connected network shows the connection error and returns false. With isCode, a
     * Global.code shorter than 4 characters, such as "12", shows invalid_code and returns false.
     * Without isCode, Global.code is cleared. Every passing case shows the waiting state and
     * returns true.
     */
    public final boolean checkNetworkAndCode(boolean isCode) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if ((connectivityManager.getActiveNetworkInfo() != null)
                && (connectivityManager.getActiveNetworkInfo().isConnected())) {
            if (isCode) {
                // Global.code is checked here, not the text field, so callers must copy the input
                // into Global.code first.
                if (Global.code.length() < 4) {
                    loginForm.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    messageView.setText(R.string.invalid_code);
                    retryButton.setVisibility(View.VISIBLE);
                    return false;
                }
            }
            else
                Global.code = "";
            loginForm.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            messageView.setText(R.string.would_you_wait);
            retryButton.setVisibility(View.INVISIBLE);
            return true;
        }
        loginForm.setVisibility(View.GONE);
        statusLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        messageView.setText(R.string.check_internet_connection);
        retryButton.setVisibility(View.VISIBLE);
        return false;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Below Android M, permissions are granted at install, so login starts directly. From Q
        // on, READ_PHONE_STATE is not requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ActivityCompat.requestPermissions(LoginActivity.this, new String[]{
                            Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.RECEIVE_BOOT_COMPLETED
                    }, 1);
                } else {
                    ActivityCompat.requestPermissions(LoginActivity.this, new String[]{
                            Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.RECEIVE_BOOT_COMPLETED,
                            Manifest.permission.READ_PHONE_STATE
                    }, 1);
                }
        }
        else {
            initLogin();
        }
    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // Only the first result decides, which is INTERNET in both request arrays. Other
                // permissions may be refused and login still proceeds, while a refused or empty
                // result closes the activity.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
                    initLogin();
                else
                    finish();
                break;
            }
        }
    }


}
