package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.syrerix.iplex.MainActivity;

/**
 * The update prompt's buttons: 0 cancels, 1 downloads and installs the new version.
 */
public final class UpdateButtonClickListener implements View.OnClickListener {
    public final UpdateCheckTask task;
    public final AlertDialog dialog;
    public final int button;

    public UpdateButtonClickListener(UpdateCheckTask task, AlertDialog dialog, int button) {
        this.task = task;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Either button closes the dialog before anything else runs.
        dialog.dismiss();
        if (button == 1) {
            // The home screen asks for the right to install packages before the download starts.
            if (task.activity instanceof MainActivity) {
                ((MainActivity) task.activity).requestInstallPermission();
            }
            // The download starts on every screen, and only MainActivity asks for the install
            // right first.
            new UpdateInstaller(task.activity).downloadAndInstall(task.versionLink, task.versionName + ".apk");
        }
    }
}
