/*
 * Runs repeatedly on a Timer thread. Each run queries DownloadManager for one download id and
 * reads the bytes done, the total size and the status. The percentage is computed on the timer
 * thread and posted to the UI thread, which updates the bar and the message. On success or
 * failure, the timer is cancelled here and the dialog is dismissed on the UI thread after the last
 * update.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.database.Cursor;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Polls the update's download and shows its progress; stops the timer and closes the dialog once
 * the download has succeeded or failed.
 */
public final class DownloadProgressTask extends TimerTask {
    public final UpdateInstaller installer;
    public final long downloadId;
    public final DownloadManager downloadManager;
    public final Timer timer;
    public final AlertDialog dialog;
    public final TextView messageView;
    public final ProgressBar progressBar;

    public DownloadProgressTask(UpdateInstaller installer, long downloadId, DownloadManager downloadManager, Timer timer,
                                AlertDialog dialog, TextView messageView, ProgressBar progressBar) {
        this.installer = installer;
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
        this.timer = timer;
        this.dialog = dialog;
        this.messageView = messageView;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        // An empty cursor ends only this run; the timer keeps polling.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
        cursor.close();
        // Any total of zero or less, such as the -1 reported before the size is known, shows 0%.
        // For 2,500 of 10,000 bytes, 2,500 * 100 / 10,000 gives 25.
        int percent = total > 0 ? (int) (done * 100 / total) : 0;
        boolean finished = status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED;
        // Cancelling stops later runs, but this run still posts its final update.
        if (finished) {
            timer.cancel();
        }
        ((Activity) installer.activity).runOnUiThread(() -> {
            progressBar.setProgress(percent);
            messageView.setText("Downloading Update... " + percent + "%");
            if (finished) {
                dialog.dismiss();
            }
        });
    }
}
