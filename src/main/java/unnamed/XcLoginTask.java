/*
 * Logs in to an Xtream server in the background and acts on a three-way result. doInBackground
 * sends Global's host, user and password to the player API and reads user_info. It gives null when
 * there is no answer, FALSE when the account is refused, and TRUE when it is accepted.
 * onPostExecute then saves the account and moves on, or shows a message. Global.xc_host, xc_user
 * and xc_pass must be set before execute.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.JsonUtils;
import com.syrerix.iplex.R;
import com.syrerix.iplex.XcLoginActivity;
import com.syrerix.iplex.XcMainActivity;

import org.json.JSONObject;

/**
 * Checks the Xtream account in Global.xc_* against the server; an accepted account is saved and
 * opens the Xtream home.
 */
public final class XcLoginTask extends AsyncTask {
    public final XcLoginActivity activity;
    public final int mode;

    public XcLoginTask(XcLoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object doInBackground(Object[] params) {
        String data = JsonUtils.getJsonString(Global.xc_host + "/player_api.php?username=" + Global.xc_user + "&password=" + Global.xc_pass);
        // No answer gives null, a refused or inactive account false.
        if (data == null) {
            return null;
        }
        try {
            JSONObject userInfo = new JSONObject(data).getJSONObject("user_info");
            // auth must be 1 and status exactly "Active"; a missing auth key throws, and the catch
            // below also turns that into false.
            if (userInfo.getInt("auth") != 1 || !"Active".equals(userInfo.optString("status"))) {
                return Boolean.FALSE;
            }
            // The message, expiry and status reach Global only for an accepted account; the check
            // above makes Global.status always 1 here.
            Global.msg = userInfo.optString("message");
            Global.expire = userInfo.optString("exp_date");
            Global.status = "Active".equals(userInfo.optString("status")) ? 1 : 0;
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // Comparing by identity works because doInBackground returns only the Boolean.TRUE or
        // Boolean.FALSE constants, or null.
        if (result == Boolean.TRUE) {
            Global.edGlobal.putString("xc_host", Global.xc_host);
            Global.edGlobal.putString("xc_user", Global.xc_user);
            Global.edGlobal.putString("xc_pass", Global.xc_pass);
            // apply writes the preferences asynchronously, so the next screen can start without
            // waiting for the disk.
            Global.edGlobal.apply();
            activity.startActivity(new Intent(activity, XcMainActivity.class));
            // finish removes the login screen, so Back from the Xtream home does not return to it.
            activity.finish();
        } else if (result == null) {
            activity.messageView.setText(R.string.check_internet_connection);
        } else {
            activity.messageView.setText("Compte Xtream invalide");
        }
    }
}
