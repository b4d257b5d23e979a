package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

/**
 * Runs one of two ProfileInstallerInitializer steps with the stored context; mode 0 runs A and
 * every other mode runs a.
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
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0: {
                ProfileInstallerInitializer.A(context);
                return;
            }
            // Any mode other than 0 lands here.
            default: {
                ProfileInstallerInitializer.a(context);
            }
        }
    }
}
