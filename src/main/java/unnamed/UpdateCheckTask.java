/*
 * Checks for a newer app version off the main thread and, back on it, offers the update in a
 * dialog. doInBackground calls checkForUpdate, which fetches and parses update JSON and stores the
 * version fields on this task. onPostExecute then passes the Boolean result to showUpdateDialog,
 * which reads versionName from those fields. The variant picks both the data source and the
 * activity cast: variants 0 and 1 need a MainActivity, and any other value needs a
 * ProviderActivity. Only variant 1 does anything when there is no update.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.JsonUtils;
import com.syrerix.iplex.MainActivity;
import com.syrerix.iplex.ProviderActivity;
import com.syrerix.iplex.R;

import org.json.JSONObject;

public final class UpdateCheckTask extends AsyncTask {
    /**
     * Fixed at construction; 1 uses Global.getUpdate directly, and every other value passes
     * Global.getUpdate2 through JsonUtils.getJsonString.
     */
    public final int variant;
    public final AppCompatActivity activity;
    /**
     * Written by checkForUpdate once versionCode parses, even when the result turns out false.
     */
    public int updateVersionCode;
    public int minimumVersionCode;
    /**
     * Set only when an update is found, so it stays null after a false result; the dialog text
     * reads it.
     */
    public String versionName;
    public String versionLink;

    public UpdateCheckTask(AppCompatActivity activity, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;
    }


    /**
     * Returns false for null JSON, unparsable text, a missing or non-integer key, or a versionCode
     * of 13 or less. For example, versionCode 14 with both strings present gives true, while 13
     * gives false and leaves versionName untouched.
     */
    public Boolean checkForUpdate() {
        switch (variant) {
            case 0:
                String json2 = JsonUtils.getJsonString(Global.getUpdate2());
                if (json2 == null) {
                    return false;
                }
                try {
                    JSONObject obj = new JSONObject(json2);
                    this.updateVersionCode = obj.getInt("versionCode");
                    this.minimumVersionCode = obj.getInt("minimumCode");
                    // Both versionCode and minimumCode are read before this test, so a missing
                    // minimumCode yields false even when versionCode is high.
                    if (this.updateVersionCode > 13) {
                        this.versionName = obj.getString("versionName");
                        this.versionLink = obj.getString("versionLink");
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    return false;
                }
            case 1:
                // Unlike the other branches, the value from Global.getUpdate is parsed as JSON
                // directly, without passing through JsonUtils.
                String json = Global.getUpdate();
                if (json == null) {
                    return false;
                }
                try {
                    JSONObject obj = new JSONObject(json);
                    updateVersionCode = obj.getInt("versionCode");
                    minimumVersionCode = obj.getInt("minimumCode");
                    if (updateVersionCode > 13) {
                        versionName = obj.getString("versionName");
                        versionLink = obj.getString("versionLink");
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    return false;
                }
            default:
                String json3 = JsonUtils.getJsonString(Global.getUpdate2());
                if (json3 == null) {
                    return false;
                }
                try {
                    JSONObject obj = new JSONObject(json3);
                    this.updateVersionCode = obj.getInt("versionCode");
                    this.minimumVersionCode = obj.getInt("minimumCode");
                    if (this.updateVersionCode > 13) {
                        this.versionName = obj.getString("versionName");
                        this.versionLink = obj.getString("versionLink");
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    return false;
                }
        }
    }

    /**
     * Builds and shows a dialog, so it must run on the UI thread; onPostExecute meets this.
     */
    public void showUpdateDialog(Boolean updateAvailable) {
        switch (variant) {
            case 0:
                if (updateAvailable) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder((MainActivity) activity);

                    LayoutInflater inflater = ((MainActivity) activity).getLayoutInflater();
                    // Inflated with a null root because the view becomes the dialog's content
                    // through setView.
                    View dialogView = inflater.inflate(R.layout.update_dialog, null);

                    TextView updateMessage = dialogView.findViewById(R.id.message);
                    updateMessage.setText("A new version is available '" + versionName + "', do you want to update your application");

                    alertDialog.setView(dialogView);

                    // The dialog is created before the buttons are wired so that each listener
                    // receives this dialog instance.
                    final AlertDialog dialog = alertDialog.create();

                    Button cancelButton = dialogView.findViewById(R.id.update_cancel);
                    // Cancel gets mode 0 and OK gets mode 1, and both listeners also receive this
                    // task.
                    cancelButton.setOnClickListener(new UpdateButtonClickListener(this, dialog, 0));

                    Button okButton = dialogView.findViewById(R.id.update_ok);
                    okButton.setOnClickListener(new UpdateButtonClickListener(this, dialog, 1));


                    dialog.show();
                }
                break;
            case 1:
                if (updateAvailable) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder((MainActivity) activity);

                    LayoutInflater inflater = ((MainActivity) activity).getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.update_dialog, null);

                    TextView updateMessage = dialogView.findViewById(R.id.message);
                    updateMessage.setText("A new version is available '" + versionName + "', do you want to update your application");

                    alertDialog.setView(dialogView);

                    final AlertDialog dialog = alertDialog.create();

                    Button cancelButton = dialogView.findViewById(R.id.update_cancel);
                    cancelButton.setOnClickListener(new UpdateButtonClickListener(this, dialog, 0));

                    Button okButton = dialogView.findViewById(R.id.update_ok);
                    okButton.setOnClickListener(new UpdateButtonClickListener(this, dialog, 1));

                    dialog.show();
                } else {
                    // Only here does a false result lead anywhere: a TimerAction built with 5000L,
                    // 1000L and mode 3 is started. Variant 0 and the default variant do nothing in
                    // that case.
                    new TimerAction(this, 5000L, 1000L, 3).start();
                }
                break;
            default:
                if (updateAvailable) {
                    // The default variant builds the same dialog but requires the activity to be a
                    // ProviderActivity.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder((ProviderActivity) activity);

                    LayoutInflater inflater = ((ProviderActivity) activity).getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.update_dialog, null);

                    TextView updateMessage = dialogView.findViewById(R.id.message);
                    updateMessage.setText("A new version is available '" + versionName + "', do you want to update your application");

                    alertDialog.setView(dialogView);

                    final AlertDialog dialog = alertDialog.create();

                    Button cancelButton = dialogView.findViewById(R.id.update_cancel);
                    cancelButton.setOnClickListener(new UpdateButtonClickListener(this, dialog, 0));

                    Button okButton = dialogView.findViewById(R.id.update_ok);
                    okButton.setOnClickListener(new UpdateButtonClickListener(this, dialog, 1));

                    dialog.show();
                }
                break;
        }
    }

    /**
     * Ignores params and returns the boxed Boolean from checkForUpdate for every variant,
     * including values above 2.
     */
    @Override
    public Object doInBackground(Object[] params) {
        // Only the variant's stored state drives the check.
        switch (variant) {
            case 0:
            case 1:
            case 2:
                return checkForUpdate();
            default:
                return checkForUpdate();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (variant) {
            case 0:
                showUpdateDialog((Boolean) result);
                break;
            case 1:
                showUpdateDialog((Boolean) result);
                break;
            default:
                showUpdateDialog((Boolean) result);
                break;
        }
    }
}
