package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Applies an option ("small") in the background for the options dialog. The app holds no more of
 * it than its arguments, so it carries them and does no further work.
 */
public final class OptionApplyTask extends AsyncTask {
    public final Context context;
    public final String option;

    public OptionApplyTask(Context context, String option) {
        this.context = context;
        this.option = option;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return null;
    }
}
