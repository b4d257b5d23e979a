package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.Global;
import com.syrerix.iplex.model.Episode;

/**
 * EpisodePlayer's resume dialog: kind 1 resumes at the saved position, kind 0 starts over. Either
 * way the dialog is the only route to playback, so both play.
 */
public final class ResumeDialogListener implements View.OnClickListener {
    public final EpisodePlayer activity;
    public final Episode episode;
    public final AlertDialog dialog;
    public final int kind;

    public ResumeDialogListener(EpisodePlayer activity, Episode episode, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before playback is built.
        dialog.dismiss();
        // The fragment is attached by now, so onResume builds the player at once and the seek
        // reaches it.
        activity.player.setSource(3, episode.url);
        activity.player.onResume();
        // Kind 1 seeks to the saved stop position. Any other kind, not just 0, starts from the
        // beginning.
        if (kind == 1) {
            activity.player.setPosition(Global.getEpisodeStopped(episode.id));
        }
    }
}
