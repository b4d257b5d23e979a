package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

/**
 * When the update's download succeeds, runs the installer again with the same link and file name
 * (the download's title), which now finds the file and installs it.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final UpdateInstaller installer;

    public DownloadCompleteReceiver(UpdateInstaller installer) {
        this.installer = installer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((Activity) installer.activity).unregisterReceiver(this);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A missing extra gives -1, which matches no download, so the cursor is empty.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)));
        // A failed or unfinished download is ignored; the cursor is closed either way.
        if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
            installer.downloadAndInstall(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)));
        }
        cursor.close();
    }
}
