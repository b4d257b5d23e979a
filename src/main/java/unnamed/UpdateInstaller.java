/*
 * Installs an app update package. If the named file is already in the app's external downloads
 * folder, it launches the system installer on that file. Otherwise it registers downloadReceiver
 * for download completion and queues the file with DownloadManager into that same folder. It then
 * shows a progress dialog and runs DownloadProgressTask every second. Both fields are typed
 * Object: the first constructor stores an activity and a DownloadCompleteReceiver, the second an
 * OwnerEntry and a ValueEntry.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.syrerix.iplex.R;

import java.io.File;
import java.util.Timer;

public final class UpdateInstaller {

    public final Object activity;

    public final Object downloadReceiver;

    public UpdateInstaller(AppCompatActivity activity) {
        // The receiver is built around this installer and is registered only when a download is
        // started.
        this.downloadReceiver = new DownloadCompleteReceiver(this);
        this.activity = activity;
    }

    public void downloadAndInstall(String downloadUrl, String fileName) {
        // A null URL makes the call do nothing, even when the file is already on disk.
        if (downloadUrl != null) {
            Activity activity = (Activity) this.activity;
            // This path matches the destination set with setDestinationInExternalFilesDir below,
            // so a finished earlier download is found here and installed without downloading
            // again.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
            if (file.exists()) {
                Intent intent;
                if (Build.VERSION.SDK_INT >= 24) {
                    // From API 24 a file URI cannot be handed to another app, so a FileProvider
                    // content URI is used. The authority must match a provider declared as the
                    // package name plus ".provider". FLAG_GRANT_READ_URI_PERMISSION lets the
                    // installer read it.
                    Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                    intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                    intent.setData(fileUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    Uri fileUri = Uri.fromFile(file);
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    // Older versions open the plain file URI as a package archive. NEW_TASK lets
                    // the installer start in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // When no app handles the intent, the user gets a toast and nothing is
                    // downloaded.
                    Toast.makeText(activity, activity.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            Uri downloadUri = Uri.parse(downloadUrl);
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the export flag is passed at registration. RECEIVER_EXPORTED lets
                // broadcasts from outside the app, such as the download manager's completion
                // broadcast, reach the receiver.
                ContextCompat.registerReceiver(activity, (BroadcastReceiver) this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), ContextCompat.RECEIVER_EXPORTED);
            } else {
                activity.registerReceiver((BroadcastReceiver) this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
            }

            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setMimeType("application/vnd.android.package-archive");
            request.setTitle(fileName);
            request.setDescription("Downloading Update...");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);

            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            // The returned id identifies this download and is handed to the progress task along
            // with the manager.
            long downloadId = downloadManager.enqueue(request);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Because the dialog is not cancelable, back presses and outside taps cannot close it.
            builder.setCancelable(false);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.update_progress, null);
            ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.loader);
            TextView loadingMessage = (TextView) dialogView.findViewById(R.id.loading_msg);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            dialog.show();

            Timer timer = new Timer();
            // The first run happens at once and later runs follow every 1000 ms. The timer itself,
            // the dialog and its message and progress views are all passed to the task.
            timer.schedule(new DownloadProgressTask(this, downloadId, downloadManager, timer, dialog, loadingMessage, progressBar), 0L, 1000L);
        }
    }

    /**
     * Fills the same two Object fields with an OwnerEntry and a ValueEntry instead of an activity
     * and a receiver.
     */
    public UpdateInstaller(OwnerEntry owner, ValueEntry value) {
        this.activity = owner;
        this.downloadReceiver = value;
    }

}
