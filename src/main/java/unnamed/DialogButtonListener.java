package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.MoviePlayer;

/**
 * MoviePlayer's resume dialog: kind 0 resumes at the saved position, kind 1 starts over. Either
 * way the dialog is the only route to playback, so both play.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final MoviePlayer activity;
    public final AlertDialog dialog;
    public final int kind;

    public DialogButtonListener(MoviePlayer activity, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes first on either button.
        dialog.dismiss();
        // The fragment is attached by now, so onResume builds the player at once and the seek
        // reaches it.
        activity.playerControl.setSource(2, activity.movie.url);
        activity.playerControl.onResume();
        if (kind == 0) {
            // Only kind 0 seeks, to the position saved for this movie's id; any other kind plays
            // from the start.
            activity.playerControl.setPosition(Global.getMovieStopped(activity.movie.id));
        }
    }
}
