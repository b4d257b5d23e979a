package unnamed;

import android.os.AsyncTask;

/**
 * Starts a download at a quality ("medium") for the download dialog. The app holds no more of it
 * than its arguments, so it carries them and does no further work.
 */
public final class DownloadTask extends AsyncTask {
    public final Object owner;
    public final String quality;

    public DownloadTask(Object owner, String quality) {
        this.owner = owner;
        this.quality = quality;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return null;
    }
}
