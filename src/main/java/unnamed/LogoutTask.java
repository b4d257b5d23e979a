/*
 * Runs one of two background jobs, chosen by mode. Mode 3 loads a MenuActivity's bouquet
 * categories into a tree and sets a new pager adapter. Mode 0 restores this device's account
 * through LoginTask.readAccount and opens the home screen on success. On failure it shows the
 * message and starts a timer.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.LoginActivity;
import com.syrerix.iplex.MenuActivity;
import com.syrerix.iplex.model.Category;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * From a LoginActivity, restores the account of this device; with mode 3, loads a MenuActivity's
 * bouquet categories.
 */
public final class LogoutTask extends AsyncTask {
    /**
     * Holds either activity; each constructor fixes the mode, and the LoginActivity one always
     * uses mode 0.
     */
    public final AppCompatActivity activity;
    public final int mode;

    public LogoutTask(LoginActivity activity) {
        this.activity = activity;
        this.mode = 0;
    }

    public LogoutTask(MenuActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * A category with its children ("list"), as the provider's categories answer gives it.
     */
    public static Category readCategory(JSONObject obj) throws Exception {
        // Recursive: each entry of list becomes a child, so the tree is as deep as the nesting;
        // for example, {"id":1,"name":"A","list":[{"id":2,"name":"B"}]} gives category 1 with one
        // child, 2, which has no children.
        Category category = new Category();
        category.id = obj.getInt("id");
        category.title = obj.getString("name");
        // Icon, background and type are optional, and missing values give optString's empty string
        // and optInt's 0; id and name throw when missing.
        category.image = obj.optString("icon");
        category.background = obj.optString("background");
        category.type = obj.optInt("type");
        JSONArray list = obj.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            category.categories.add(readCategory(list.getJSONObject(i)));
        }
        return category;
    }

    @Override
    public Object doInBackground(Object[] params) {
        switch (mode) {
            case 3:
                MenuActivity menuActivity = (MenuActivity) activity;
                // The bouquet id is sent as a string.
                String data = Global.getBqtCategories(String.valueOf(menuActivity.bouquet.id));
                if (data == null) {
                    return Boolean.FALSE;
                }
                try {
                    // Cleared before parsing, so an exception partway leaves only the categories
                    // read so far.
                    menuActivity.categories.clear();
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        menuActivity.categories.add(readCategory(jsonArray.getJSONObject(i)));
                    }
                    return Boolean.TRUE;
                } catch (Exception e) {
                    return Boolean.FALSE;
                }
            default:
                return LoginTask.readAccount(Global.getRestore());
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (mode) {
            case 3:
                // The adapter is set whatever the result, so it shows what categories holds at
                // that point.
                MenuActivity.viewPager.setAdapter(new CategoryPagerAdapter(activity, 0));
                break;
            default:
                LoginActivity loginActivity = (LoginActivity) activity;
                if ((Boolean) result) {
                    LoginTask.openMain(loginActivity);
                } else {
                    // The message stays for three seconds, then the code form comes back.
                    loginActivity.progressBar.setVisibility(View.INVISIBLE);
                    loginActivity.messageView.setText(Global.msg);
                    new TimerAction(this, 3000L, 1000L, 1).start();
                }
                break;
        }
    }
}
