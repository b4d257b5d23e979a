package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of two ProfileInstallerInitializer steps with the stored context; mode 0 writes the
 * profile and every other mode writes it in the background.
 */
public final class ProfileInstallTask implements Runnable {
    public final int mode;
    public final Context context;

    public ProfileInstallTask(Context context, int mode) {
        super();
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void run() {
        Context context = this.context;
        switch (this.mode) {
            case 0: {
                ProfileInstaller.writeProfile(context);
                return;
            }
            // Any mode other than 0 lands here.
            default: {
                // ProfileInstallerInitializer.writeInBackground: mode 0 on a one-thread executor.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                        .execute(new ProfileInstallTask(context, 0));
            }
        }
    }
}
